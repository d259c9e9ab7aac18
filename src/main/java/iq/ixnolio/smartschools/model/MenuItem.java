/*
 * Describes one navigation menu entry and maps numeric menu ids to drawable resources for the
 * navigation list. The long constants group the ids 1 to 19, 20 to 27, 30 to 36 and 40, and the
 * static navIcons table is filled once when the class loads so that an item's id can be looked up
 * there. Gson fills the fields from JSON, with two of them renamed through @SerializedName.
 * MenuItem_Table stores only name, state, message, place, forApp and order together with id and
 * scId, so icon and badge exist only in memory.
 */
package iq.ixnolio.smartschools.model;

import androidx.collection.LongSparseArray;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.R;

public class MenuItem extends BaseModel {

    /**
     * These ids run from 1 to 19 with no gaps, and each one gets an icon entry in the static block
     * below.
     */
    public static final long INFO = 1,
            MARKS = 2,
            ABSENCES = 3,
            VACATIONS = 4,
            MESSAGING = 5,
            NOTIFICATIONS_SCIENTIFIC = 6,
            NOTIFICATIONS_ADMINISTRATIVE = 7,
            NEWS = 8,
            TIMETABLE = 9,
            MONTHLY_TYMETABLE = 10,
            CALENDAR = 11,
            LIBRARY = 12,
            WISDOM = 13,
            SETTINGS = 14,
            LOGOUT = 15,
            ABOUT = 16,
            OLD_YEARS = 17,
            LECTURES = 18,
            QUIZZES = 19;

    /**
     * No named constant has the value 26, but the literal key 26L below still gives that id an
     * icon.
     */
    public static final long SENT_SCIENTIFIC_NOTIFICATION = 20,
            SENT_ADMINISTRATIVE_NOTIFICATION = 21,
            RECEIVED_ADMINISTRATIVE_NOTIFICATION = 22,
            TNEWS = 23,
            TMESSAGING = 24,
            SEND_SCIENTIFIC_NOTIFICATION = 25,
            TLIBRARY = 27;

    /**
     * TE_EXAMS_MARKS and TE_MY_STUDENTS have the values 35 and 36, which EXAMS_MARKS and
     * MY_STUDENTS below also use, so either name finds the same icon.
     */
    public static final long TQUIZZES = 30, HOMEWORKS_TE = 31, LECTURES_TE = 32, INFO_TE = 33, T_MONTHLY_TIMETABLE = 34, TE_EXAMS_MARKS = 35, TE_MY_STUDENTS = 36, HOMEWORKS = 40;

    /**
     * SEND_ADMINISTRATIVE_NOTIFICATION has the value 17, which OLD_YEARS also uses, so a navIcons
     * lookup with it returns the old-years drawable. The ids are plain longs and nothing keeps
     * them unique.
     */
    public static final long SEND_ADMINISTRATIVE_NOTIFICATION = 17,
            EXAMS_MARKS = 35,
            MY_STUDENTS = 36;

    /**
     * Maps a menu id to a drawable resource id. LongSparseArray.get returns null for any id that
     * has no entry, such as 37 to 39 or any id above 40, so a caller that unboxes the result needs
     * a fallback.
     */
    public static LongSparseArray<Integer> navIcons = new LongSparseArray<>();

    static {
        navIcons.put(INFO, R.drawable.ic_nav_info);
        navIcons.put(MARKS, R.drawable.ic_nav_marks);
        navIcons.put(ABSENCES, R.drawable.ic_nav_absences);
        navIcons.put(VACATIONS, R.drawable.ic_nav_vacations);
        navIcons.put(MESSAGING, R.drawable.ic_nav_messaging);
        navIcons.put(NOTIFICATIONS_SCIENTIFIC, R.drawable.ic_nav_noti);
        navIcons.put(NOTIFICATIONS_ADMINISTRATIVE, R.drawable.ic_nav_noti2);
        navIcons.put(NEWS, R.drawable.ic_news);
        navIcons.put(TIMETABLE, R.drawable.ic_nav_timetable);
        navIcons.put(MONTHLY_TYMETABLE, R.drawable.ic_nav_monthly_table);
        navIcons.put(CALENDAR, R.drawable.ic_nav_school_calendar);
        navIcons.put(LIBRARY, R.drawable.ic_nav_library);
        navIcons.put(WISDOM, R.drawable.ic_nav_wise);
        navIcons.put(SETTINGS, R.drawable.te_ic_14);
        navIcons.put(LOGOUT, R.drawable.st_ic_logout);
        navIcons.put(ABOUT, R.drawable.ic_nav_about);
        navIcons.put(OLD_YEARS, R.drawable.st_ic_old_years);
        navIcons.put(LECTURES, R.drawable.ic_menu_lectures);
        navIcons.put(QUIZZES, R.drawable.ic_menu_quiz);
        navIcons.put(HOMEWORKS, R.drawable.ic_homework);


        navIcons.put(SENT_SCIENTIFIC_NOTIFICATION, R.drawable.ic_nav_noti);
        navIcons.put(SENT_ADMINISTRATIVE_NOTIFICATION, R.drawable.ic_nav_noti2);
        navIcons.put(RECEIVED_ADMINISTRATIVE_NOTIFICATION, R.drawable.te_ic_recieved_notifications);
        navIcons.put(TNEWS, R.drawable.ic_news);
        navIcons.put(TMESSAGING, R.drawable.ic_nav_messaging);
        navIcons.put(SEND_SCIENTIFIC_NOTIFICATION, R.drawable.te_ic_send_notification);
        navIcons.put(26L, R.drawable.te_ic_26);
        navIcons.put(TLIBRARY, R.drawable.ic_nav_library);


        // The keys 28 and 29 have no named constants and reuse the absences and timetable
        // drawables.
        navIcons.put(28L, R.drawable.ic_nav_absences);
        navIcons.put(29L, R.drawable.ic_nav_timetable);
        navIcons.put(TQUIZZES, R.drawable.ic_menu_quiz);
        navIcons.put(HOMEWORKS_TE, R.drawable.ic_homework);
        navIcons.put(LECTURES_TE, R.drawable.ic_menu_lectures);
        navIcons.put(INFO_TE, R.drawable.ic_nav_info);
        navIcons.put(T_MONTHLY_TIMETABLE, R.drawable.ic_nav_monthly_table);
        navIcons.put(TE_EXAMS_MARKS, R.drawable.ic_nav_marks);
        navIcons.put(TE_MY_STUDENTS, R.drawable.ic_my_students);
    }

    /**
     * Gson fills this field from the JSON key "status", while the database column keeps the field
     * name state.
     */
    @SerializedName("status")
    private int state;
    private int place;
    private int order;
    /**
     * MenuItem_Table neither writes nor reads this field, so it holds only what is set in memory.
     * It is separate from the navIcons lookup by id.
     */
    private int icon;

    private String name;
    private String message;

    /**
     * This field is read from the JSON key "for", which is a reserved word in Java and so cannot
     * be used as the field name.
     */
    @SerializedName("for")
    private int forApp;
    /**
     * The badge starts at 0 and is not among the columns that MenuItem_Table writes or reads, so a
     * count set here is lost after a save and reload.
     */
    private long badge = 0;

    public MenuItem() {
    }

    /**
     * Builds an item that carries only its id, which is enough for equals to match it against a
     * loaded item with the same id.
     */
    public MenuItem(long id) {
        this.id = id;
    }


    /**
     * getters >>>
     ***/

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getOrder() {
        return order;
    }


    public int getPlace() {
        return place;
    }


    public int getForApp() {
        return forApp;
    }

    public void setForApp(int forApp) {
        this.forApp = forApp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public void setOrder(int order) {
        this.order = order;
    }


    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends on id alone. Two items with different names or a different scId still
        // compare equal when their ids match, even though the table's key also includes scId.
        return obj instanceof MenuItem && ((MenuItem) obj).id == this.id;
    }

    public long getBadge() {
        return badge;
    }

    public void setBadge(long badge) {
        this.badge = badge;
    }

    @Override
    public String toString() {
        // Returns the name as it is, which is null until a name is set or loaded.
        return name;
    }
}
