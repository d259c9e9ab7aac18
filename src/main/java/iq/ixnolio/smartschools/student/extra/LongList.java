/*
 * An ArrayList of Long values whose getList returns this same instance typed as a List, not a
 * copy.
 */
package iq.ixnolio.smartschools.student.extra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LongList extends ArrayList<Long> {
    public LongList() {
    }

    public LongList(Collection<? extends Long> c) {
        super(c);
    }

    public List<Long> getList() {
        return this;
    }
}
