/*
 * Holds one image attached to a notification, linked by notificationId, and derives a thumbnail
 * address from its url. The thumbnail address is cached in thumbUrl, which has no stored column.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

public class NotificationImage extends BaseModel {

    private String url;
    private long notificationId;
    private String thumbUrl;

    public NotificationImage() {
    }

    public NotificationImage(String url, long notificationId) {
        super();
        this.url = url;
        this.notificationId = notificationId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public String getThumbUrl() {

        if(thumbUrl == null) {
            // same path, with the file name prefixed by "thumb_"
            String[] urlarr = url.split("/");
            final String thumb = "thumb_" + urlarr[urlarr.length - 1];
            urlarr[urlarr.length - 1] = thumb;

            StringBuilder sb = new StringBuilder();

            for(String url : urlarr){
                sb.append(url);
                sb.append("/");
            }

            // Removes the separator appended after the final segment.
            sb.deleteCharAt(sb.length()-1);

            thumbUrl = sb.toString();
        }

        return thumbUrl;
    }
}
