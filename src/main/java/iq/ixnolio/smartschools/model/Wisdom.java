package iq.ixnolio.smartschools.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import java.util.Calendar;

/**
 * Row of `Wisdom` (columns as in Wisdom_Table; JSON keys are the field names).
 */
public class Wisdom extends BaseModel {
    private String content;
    private long date;
    private int year;
    private int month;
    private int day;
    private int seen;

    public Wisdom() {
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

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    /**
     * The wisdom for today in the school: the one dated today (year, zero-based month as WisdomRepository stores
     * it, day), else the newest
     * undated one (year, month and day 0); null when there is none.
     */
    public static Wisdom getTodayWisdom(String scId) {
        Calendar now = Calendar.getInstance();
        Wisdom today = SQLite.select().from(Wisdom.class)
                .where(BaseModel.scIdOp.eq(scId))
                .and(Wisdom_Table.year.eq(now.get(Calendar.YEAR)))
                .and(Wisdom_Table.month.eq(now.get(Calendar.MONTH)))
                .and(Wisdom_Table.day.eq(now.get(Calendar.DAY_OF_MONTH)))
                .querySingle();
        if (today != null) return today;
        return SQLite.select().from(Wisdom.class)
                .where(BaseModel.scIdOp.eq(scId))
                .and(Wisdom_Table.year.eq(0)).and(Wisdom_Table.month.eq(0)).and(Wisdom_Table.day.eq(0))
                .orderBy(Wisdom_Table.date, false)
                .querySingle();
    }
}
