/*
 * Holds one school calendar entry, an occasion and its date as a long. It supplies its title and
 * formatted date through the MainViewSubItem methods, and clicking an entry does nothing.
 */
package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.view.View;

import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;

public class SchoolCalendarItem extends BaseModel implements MainViewSubItem {

    @Override
    public String getMainViewSubItemTitle() {
        return occasion;
    }

    @Override
    public String getMainViewSubItemText() {
        // The sub-item text is the date passed through DateUtils.formatDateWithDayName.
        return DateUtils.formatDateWithDayName(date);
    }

    @Override
    public void onClick(Activity activity, Session session, int position, View view) {
    }

    public String occasion;
    public long date;

    public SchoolCalendarItem() {
    }
    public SchoolCalendarItem(int id, String occasion, long date) {
        this.id = id;
        this.occasion = occasion;
        this.date = date;
    }
}
