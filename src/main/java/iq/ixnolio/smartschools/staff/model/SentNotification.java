/*
 * Carries one sent notification for Gson, which maps some fields to differently named JSON keys,
 * such as sender to source and topic to destination, and keeps the rest under their own names. The
 * images list sits behind a getter and setter and has no column in SentNotification_Table, so it
 * is not stored with the row.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.student.model.NotificationImage;

import java.util.List;

public class SentNotification extends BaseModel {
    public long date;
    @SerializedName("topic")
    public String destination;
    @SerializedName("isdeleted")
    public int isDeleted;
    @SerializedName("sender")
    public String source;

    public int imagenumber;
    public int seenByCount;
    public int totalReceiversCount;
    public int type;

    @SerializedName("sender_tpy")
    public long tpyId;
    @SerializedName("yearid")
    public int yearId;

    public String message;
    public String title;

    private List<NotificationImage> images;

    public void setImages(List<NotificationImage> images) {
        this.images = images;
    }

    public List<NotificationImage> getImages(){
        return images;
    }
}
