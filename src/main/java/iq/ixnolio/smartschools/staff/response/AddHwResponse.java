/*
 * Wraps a single TeHomework in the shared SingleResponse shape, which is used as the reply to
 * adding homework.
 */
package iq.ixnolio.smartschools.staff.response;

import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.student.response.SingleResponse;

public class AddHwResponse extends SingleResponse<TeHomework> {
    public AddHwResponse() {}

    public AddHwResponse(TeHomework home) {
        super(home);
    }
}
