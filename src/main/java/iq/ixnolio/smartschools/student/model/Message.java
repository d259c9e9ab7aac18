/*
 * Models a single chat message as the app's Gson-mapped model, a Parcelable and a list item, where
 * the JSON names come from the SerializedName annotations. `date` holds seconds since the epoch:
 * the header text, the subtitle text and the cached day of year are all computed from it. Setting
 * `scId` also pushes the same key to the attached MessageAttachment, so the pair shares it.
 * Parcelling carries only a subset of the fields, and the Parcel constructor must read them in the
 * same order that writeToParcel writes them.
 */
package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.extra.BooleanTypeDeserializer;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.HeaderDecoratedItem;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;
import iq.ixnolio.smartschools.student.interfaces.StudentMainCallbacks;

import java.util.Calendar;
import java.util.Locale;

public class Message extends BaseModel implements MainViewSubItem, Parcelable, HeaderDecoratedItem {

    /**
     * Values for `state`. A message starts as STATE_FINISHED unless a caller sets it to sending or
     * failed.
     */
    public static int STATE_SENDING = 1;
    public static int STATE_FINISHED = 2;
    public static int STATE_FAILED = 3;

    /**
     * Sender id. onClick passes it to the activity to open that contact.
     */
    @SerializedName("sourceid")
    private long sourceId;

    @SerializedName("destid")
    private long destId;

    private long ownerPersonId;

    private String name;

    @SerializedName("yearid")
    private int yearId;

    /**
     * Parsed through BooleanTypeDeserializer rather than Gson's default boolean handling, as is
     * `deleted` below.
     */
    @JsonAdapter(BooleanTypeDeserializer.class)
    private boolean seen = false;

    private int state = STATE_FINISHED;

    private boolean animated = true;

    private boolean showRetry = true;

    /**
     * Cache for getDayOfYear. Zero means "not computed yet", which works because
     * Calendar.DAY_OF_YEAR is always between 1 and 366.
     */
    private int dayOfYear = 0;

    private boolean doneAnimated = true;

    /**
     * Seconds since the epoch, not milliseconds; getDayOfYear multiplies it by 1000 before handing
     * it to Calendar.
     */
    private long date;

    private String text;

    @JsonAdapter(BooleanTypeDeserializer.class)
    @SerializedName("isdeleted")
    private boolean deleted;

    /**
     * Carries the same `scId` as this message, because setScId copies it across.
     */
    private MessageAttachment attachment;

    private int notificationId;

    public Message() {
    }

    /**
     * Fields not taken here (state, attachment, deleted and the animation flags) keep their field
     * initializers.
     */
    public Message(long id, long sourceid, long destId, String name, int yearId, boolean seen, long date, String text, long ownerPersonId) {
        this.id = id;
        this.sourceId = sourceid;
        this.destId = destId;
        this.name = name;
        this.yearId = yearId;
        this.seen = seen;
        this.date = date;
        this.text = text;
        this.ownerPersonId = ownerPersonId;
    }

    @Override
    public void setId(long id) {
        super.setId(id);
    }

    @Override
    public String getHeaderText() {

        // Formatted by DateUtils from the same `date` value that getDayOfYear groups by.
        return DateUtils.formatTimeOrDate(getDate());

    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public long getDestId() {
        return destId;
    }

    public void setDestId(long destId) {
        this.destId = destId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getYearId() {
        return yearId;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public long getU_date() {
        return getDate();
    }

    public void setDate(long date) {
        this.date = date;
        // Clears the cached day so that the next getDayOfYear call recomputes it from the new
        // date.
        this.dayOfYear = 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MessageAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MessageAttachment attachment) {
        this.attachment = attachment;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public int getDayOfYear() {
        if (dayOfYear == 0) {
            // Uses the default time zone, so the same timestamp can fall on different days on
            // different devices.
            Calendar mClndr = Calendar.getInstance(new Locale("Ar"));
            // Example: a date of 86400 becomes 86,400,000 ms, one day past the epoch, which is day
            // 2 in a UTC time zone.
            mClndr.setTimeInMillis(date * 1000);
            dayOfYear = mClndr.get(Calendar.DAY_OF_YEAR);
        }
        return dayOfYear;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getOwnerPersonId() {
        return ownerPersonId;
    }

    public void setOwnerPersonId(long ownerPersonId) {
        this.ownerPersonId = ownerPersonId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isShowRetry() {
        return showRetry;
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
    }

    public boolean isDoneAnimated() {
        return doneAnimated;
    }

    public void setDoneAnimated(boolean doneAnimated) {
        this.doneAnimated = doneAnimated;
    }

    @Override
    public void setScId(String scId) {
        // Keeps the attachment's `scId` in step with the message, since the attachment's table key
        // is the pair (id, scId).
        super.setScId(scId);
        if (attachment != null)
            attachment.setScId(scId);
    }

    @Override
    public String getMainViewSubItemTitle() {
        return getName();
    }

    @Override
    public String getMainViewSubItemText() {
        // Joins the formatted date and the text with " - ". A null text shows up as the word
        // "null".
        return DateUtils.formatDateTime(date) + " - " + getText();
    }

    /**
     * The activity must implement StudentMainCallbacks, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(Activity activity, Session session, int type, View view) {
        ((StudentMainCallbacks) activity).onContactClicked(sourceId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The fields not written
     * (state, showRetry, doneAnimated, deleted, attachment, notificationId) come back with their
     * initializers.
     */
    protected Message(Parcel in) {
        id = in.readLong();
        scId = in.readString();
        sourceId = in.readLong();
        destId = in.readLong();
        name = in.readString();
        yearId = in.readInt();
        seen = in.readByte() != 0;
        date = in.readLong();
        text = in.readString();
        animated = in.readByte() != 0;
        dayOfYear = in.readInt();
        ownerPersonId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(scId);
        dest.writeLong(sourceId);
        dest.writeLong(destId);
        dest.writeString(name);
        dest.writeInt(yearId);
        dest.writeByte((byte) (seen ? 1 : 0));
        dest.writeLong(date);
        dest.writeString(text);
        dest.writeByte((byte) (animated ? 1 : 0));
        // The cached day is parcelled too, so an unparcelled copy skips recomputing it unless it
        // was 0.
        dest.writeInt(dayOfYear);
        dest.writeLong(ownerPersonId);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // BaseModel's own equality must hold before the ids are compared.
        if (!super.equals(o)) return false;

        Message message = (Message) o;
        return getId() == message.getId();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. For id 5 the high
        // half is 0, so 5 is added to 31 times the base hash.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        return result;
    }
}
