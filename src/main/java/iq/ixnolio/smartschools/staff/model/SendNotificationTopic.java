/*
 * Holds one notification topic for Gson, whose SerializedName keys differ from the capitalised
 * field names; toString returns Title, so string conversion yields the title, or null when it is
 * unset.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

public class SendNotificationTopic {
    @SerializedName("title")
    public String Title;
    @SerializedName("topicid")
    public int TopicId;
    @SerializedName("topicname")
    public String TopicName;
    @SerializedName("aliasname")
    public String AliasName;
    @SerializedName("type")
    public int Type;
    @SerializedName("receiversCount")
    public int ReceiversCount;

    public SendNotificationTopic() {
    }

    public SendNotificationTopic(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        return Title;
    }
}
