/*
 * Holds one lecture with its page list, and also serves as a dashboard row through
 * MainViewSubItem. The dashboard shows the title and the formatted start date, and a tap hands the
 * lecture's id to the host activity. Both texts are read from the fields each time they are
 * requested, so a change made through the setters shows on the next display. The pages list is
 * stored and returned by reference and may be null when no pages were given.
 */
package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.view.View;

import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;
import iq.ixnolio.smartschools.student.interfaces.StudentMainCallbacks;
import java.util.List;

/**
 * Row of `Lecture` (columns as in Lecture_Table; JSON keys are the field names).
 */
public class Lecture extends BaseModel implements MainViewSubItem {
    private String title;
    private String content;
    /**
     * getMainViewSubItemText formats date through DateUtils.formatDateTime; endDate is stored but
     * not read anywhere in this class.
     */
    private long date;
    private long endDate;
    private String imageUrl;
    private String type;
    private long classId;
    private long courseId;
    private long spyId;
    /**
     * seen is only stored here; neither the dashboard texts nor the click read it.
     */
    private boolean seen;
    /** Pages of the lecture (not a column). */
    private List<LecturePage> pages;

    public Lecture() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public List<LecturePage> getPages() {
        return pages;
    }

    public void setPages(List<LecturePage> pages) {
        this.pages = pages;
    }

    /**
     * Returns title as it is, including null.
     */
    @Override
    public String getMainViewSubItemTitle() {
        return title;
    }

    /**
     * Shows the start date, not endDate; a date of 0 is still passed to the formatter.
     */
    @Override
    public String getMainViewSubItemText() {
        return DateUtils.formatDateTime(date);
    }

    /**
     * A lecture row on the dashboard opens that lecture; the host activity must implement
     * StudentMainCallbacks.
     */
    @Override
    public void onClick(Activity activity, Session session, int position, View view) {
        ((StudentMainCallbacks) activity).onLectureClicked(getId());
    }
}
