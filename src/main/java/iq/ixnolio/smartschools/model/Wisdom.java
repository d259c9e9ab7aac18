package iq.ixnolio.smartschools.model;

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
}
