/*
 * Holds one student notification, filled either from JSON through Gson's serialized names or
 * through the constructor, and stored with DBFlow together with its attached NotificationImage
 * rows. The images list is loaded lazily by notification id and scId and then cached. save, insert
 * and update first copy this notification's id and scId onto every image in a non-null list and
 * write it, then write the notification itself. Two display values, the age header text and the
 * day of year, are computed from u_date on first request and kept in fields. A click in the main
 * view opens a dialog and marks the stored row as seen.
 */
package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.view.View;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.extra.BooleanTypeDeserializer;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Notification extends BaseModel implements MainViewSubItem {
    /**
     * Each JSON key here differs from the field name, so Gson reads the field through the name
     * given in the annotation.
     */
    @SerializedName("topicid")
    private long topicId;
    @SerializedName("sender_tpy")
    private long tpyId;
    @SerializedName("yearid")
    private int yearId;
    @SerializedName("sender")
    private String senderName;
    @SerializedName("topic")
    private String topicName;
    private long date;
    /**
     * Seconds since the epoch: getDayOfYear multiplies it by 1000 before handing it to Calendar,
     * and getHeaderText compares it with the caller's cut-off times.
     */
    private long u_date;
    private long spyId;
    private int type;

    /**
     * Parsed through BooleanTypeDeserializer rather than Gson's default boolean handling; it stays
     * false unless set.
     */
    @JsonAdapter(BooleanTypeDeserializer.class)
    private boolean seen=false;


    private boolean has_images=false;
    private boolean trimmed=false;

    @SerializedName("imagenumber")
    private int imageNumber;


    @JsonAdapter(BooleanTypeDeserializer.class)
    @SerializedName("isdeleted")
    private boolean isDeleted=false;

    /**
     * Cache for getImages: null means not yet loaded, while an empty list counts as a loaded
     * result and is not queried again. save, insert and update skip the images while this is null.
     */
    private List<NotificationImage> images;

    /**
     * Cache for getDayOfYear. 0 means not yet computed, which works because DAY_OF_YEAR is always
     * 1 or more.
     */
    private int dayOfYear;

    private String title;

    private String message;

    /**
     * Cache for getHeaderText; null means not yet computed.
     */
    private String headerString;

    public Notification(){

    }
    /**
     * tpyId arrives as an int and is widened to the long field.
     */
    public Notification(long id, String title, String message, long topicId,
                        String topicName, int tpyId, String senderName,
                        int yearId, long date, long u_date, long spyId, int type,boolean seen) {
        super();
        this.id = id;
        this.title = title;
        this.message = message;
        this.topicId = topicId;
        this.tpyId = tpyId;
        this.topicName = topicName;
        this.senderName = senderName;
        this.yearId = yearId;
        this.date = date;
        this.u_date = u_date;
        this.spyId = spyId;
        this.type = type;
        this.seen = seen;
    }

    /**
     * Picks one of four fixed labels by comparing u_date with the three cut-offs using strict
     * greater-than, most recent first. The first call's result is cached in headerString, so later
     * calls ignore their arguments. Example: with prevWeek 1000, prev2Week 500 and prevMnt 100, a
     * u_date of 700 fails the first test and passes the second, giving the second label. A u_date
     * of exactly 1000 also gets the second label.
     */
    public String getHeaderText(long prevWeek,long prev2Week ,long prevMnt){
        if(headerString == null){
            if (this.getU_date() > prevWeek){
                headerString = "اخر اسبوع";
            }else if(this.getU_date() > prev2Week){
                headerString = "قبل اسبوع";
            }else if(this.getU_date() > prevMnt){
                headerString = "قبل اسبوعين";
            }else {
                headerString = "قبل شهر";
            }
        }

        return headerString;

    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getYearId() {
        return yearId;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    /**
     * Converts u_date from seconds to milliseconds, reads the day of year in the default time zone
     * and caches it. A later setU_date does not refresh the cached value.
     */
    public int getDayOfYear(){
        if(dayOfYear == 0){
            Calendar c = Calendar.getInstance(new Locale("Ar"));
            c.setTimeInMillis(getU_date() *1000);
            dayOfYear = c.get(Calendar.DAY_OF_YEAR);
        }

        return dayOfYear;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public long getU_date() {
        return u_date;
    }

    public void setU_date(long u_date) {
        this.u_date = u_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public boolean isHas_images() {
        return has_images;
    }

    public void setHas_images(boolean has_images) {
        this.has_images = has_images;
    }

    public boolean isTrimmed() {
        return trimmed;
    }

    public void setTrimmed(boolean trimmed) {
        this.trimmed = trimmed;
    }

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    /**
     * Selects NotificationImage rows whose notificationId equals this id and whose scId matches
     * through scIdOp, then keeps the list. id and scId must be set before the first call, and rows
     * added to the table later stay unseen until setImages replaces the cache.
     */
    public List<NotificationImage> getImages() {
        if(images ==null){
            images = SQLite.select()
                    .from(NotificationImage.class)
                    .where(NotificationImage_Table.notificationId.eq(id)).and(scIdOp.eq(scId))
                    .queryList();
        }
        return images;
    }

    public void setImages(List<NotificationImage> images) {
        this.images = images;
    }

    /**
     * Each string becomes a NotificationImage tied to the current id and is saved at once, so id
     * should be set first. scId is not set here; it is filled in only when this notification's
     * save, insert or update walks the list. A null array throws NullPointerException from the
     * loop.
     */
    public void setImagesArray(String[] imgs){
        List<NotificationImage> imgsLst = new ArrayList<>();

        for (String img:imgs){
            NotificationImage im = new NotificationImage(img,this.id);
            im.save();
            imgsLst.add(im);
        }

        setImages(imgsLst);
    }

    @Override
    public String getMainViewSubItemTitle() {
        return senderName;
    }

    @Override
    public String getMainViewSubItemText() {
        // A null title shows up as the text null, because of string concatenation.
        return DateUtils.formatDateTime(date) +" - "+title;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    @Override
    public boolean save(DatabaseWrapper databaseWrapper) {
        if(images != null) {
            for (NotificationImage image : images) {
                image.setNotificationId(id);
                image.setScId(scId);
                image.save(databaseWrapper);
            }
        }

        return super.save(databaseWrapper);
    }

    @Override
    public long insert(DatabaseWrapper databaseWrapper) {
        // As in save, images are saved under this id and scId before the notification row is
        // inserted, and super.insert's value is returned.
        if(images != null) {
            for (NotificationImage image : images) {
                image.setScId(scId);
                image.setNotificationId(id);
                image.save(databaseWrapper);
            }
        }
        return super.insert(databaseWrapper);
    }

    @Override
    public boolean update(DatabaseWrapper databaseWrapper) {
        // Unlike save and insert, each image is written with update rather than save.
        if(images != null) {
            for (NotificationImage image : images) {
                image.setScId(scId);
                image.setNotificationId(id);
                image.update(databaseWrapper);
            }
        }
        return super.update(databaseWrapper);
    }

    @Override
    public void onClick(Activity context, Session session, int subItemPos,View clickedView) {
        // The dialog gets the scId from the session's school, not this object's scId. The update
        // that follows marks only the stored row as seen and leaves the in-memory seen field
        // unchanged.
        NotificationsFragment.showDialog(context,this,session.getSchool().getScId());

        SQLite.update(getClass())
                .set(Notification_Table.seen.eq(true))
                .where(Notification_Table.id.eq(id)).and(scIdOp.eq(scId))
                .execute();


    }
}
