/*
 * Holds one notification as parsed by Gson, where SerializedName maps server keys such as sender,
 * topic and yearid onto differently named fields. The seen flag is parsed through
 * BooleanTypeDeserializer. getHeaderText buckets the notification's date against three
 * caller-supplied thresholds and caches the resulting label in headerString.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.extra.BooleanTypeDeserializer;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.student.model.NotificationImage;

import java.util.List;

public class Notification extends BaseModel {

    /**
     * Parsing of this field goes to BooleanTypeDeserializer instead of Gson's default boolean
     * handling.
     */
    @JsonAdapter(BooleanTypeDeserializer.class)
    public boolean seen = false;

    @SerializedName("sender")
    public String source;

    @SerializedName("sender_tpy")
    public long senderTpy;

    public int type;

    @SerializedName("yearid")
    public int yearId;

    @SerializedName("topicid")
    public long topicId;

    public long date;

    @SerializedName("isdeleted")
    public int isDeleted;

    @SerializedName("imagenumber")
    public int imagenumber;

    public long tpyId;

    public boolean trimmed;

    public String title;
    public String message;

    @SerializedName("topic")
    public String destination;

    /**
     * Filled by getHeaderText on its first call and reused by every later call.
     */
    public String headerString;

    private List<NotificationImage> images;

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed into the
     * primitive field.
     */
    public void setSeen(Boolean bo) {
        this.seen = bo;
    }

    public void setImages(List<NotificationImage> images) {
        this.images = images;
    }

    public List<NotificationImage> getImages() {
        return images;
    }

    /**
     * getHeaderText reads the date through this accessor rather than reading the field directly.
     */
    public long getU_date() {
        return this.date;
    }

    public void setU_date(long date) {
        this.date = date;
    }

    // Picks a section header from descending date thresholds; the result is cached.
    public String getHeaderText(long week, long week2, long month) {
        // Thresholds are expected in descending order. For example, with week=100, week2=80 and
        // month=50, a date of 60 fails the first two tests and gets the third label.
        if (headerString == null) {
            // Comparisons are strict, so a date exactly equal to week gets the second label. Once
            // set, headerString is not cleared by setU_date or by later calls with other
            // thresholds.
            if (this.getU_date() > week) {
                headerString = "اخر اسبوع";
            } else if (this.getU_date() > week2) {
                headerString = "قبل اسبوع";
            } else if (this.getU_date() > month) {
                headerString = "قبل اسبوعين";
            } else {
                headerString = "قبل شهر";

            }
        }
        return headerString;
    }

}
