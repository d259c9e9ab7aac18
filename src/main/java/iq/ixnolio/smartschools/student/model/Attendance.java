/*
 * Holds one attendance entry (a date, a detail text, a spyId link, an update timestamp and an
 * integer type) and presents it as a list sub-item through MainViewSubItem. The title shown is the
 * date with its day name followed by the details text. The sub-item has no body text, and clicks
 * do nothing.
 */
package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.view.View;

import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;

public class Attendance extends BaseModel implements MainViewSubItem {

    private long spyId;
    
    private long date;
    
    private String details;
    
    private long updateDate;
    
    private int type;

    /**
     * Filled lazily by getFormattedDate. Once set, it is not recomputed when setDate later changes
     * date.
     */
    private String formattedDate;

    public Attendance() {
    }

    public Attendance(long id, String details, long date, long spyId, long updateDate, int type) {
        setId(id);
        this.details = details;
        this.date = date;
        this.spyId = spyId;
        this.updateDate = updateDate;
        this.type = type;
    }


    public String getDetails() {
        return details;
    }

    public long getSpyId() {
        return spyId;
    }

    public long getDate() {
        return date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getFormattedDate() {
        // The first call formats date with its day name and caches the result. A value supplied
        // through setFormattedDate takes precedence and is returned as is.
        if (formattedDate == null)
            formattedDate = DateUtils.formatDateWithDayName(this.date);
        return formattedDate;
    }

    @Override
    public String toString() {
        // Formats afresh on each call instead of using the cached formattedDate. The result is an
        // Arabic day label, the formatted date, a newline, then details, which prints as "null"
        // when details is null.
        String s = "يوم " + DateUtils.formatDateWithDayName(getDate());
        s += "\n" + details;
        return s;
    }

    @Override
    public String getMainViewSubItemTitle() {
        return toString();
    }

    @Override
    public String getMainViewSubItemText() {
        return null;
    }

    @Override
    public void onClick(Activity activity, Session session, int clickType, View v) {

    }

}
