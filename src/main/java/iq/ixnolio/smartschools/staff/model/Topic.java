/*
 * Represents a push-messaging topic tied to a tpy within an scId, and subscribes or unsubscribes
 * the device through Firebase Cloud Messaging using its topic string. The static helper walks
 * every tpy stored for a given person_id and scId. For each one it drops the device's subscription
 * and deletes the stored Topic, unless another tpy holds an equal topic or StudentDB reports the
 * topic as still in use.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.Context;
import android.util.Log;

import androidx.core.util.ObjectsCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.student.utils.StudentDB;

import java.util.ArrayList;
import java.util.List;

public class Topic extends BaseModel {

    public String name, topic;

    @SerializedName("tpyId")
    public long tpyId;

    public Topic() {
    }

    public Topic(long id, String scId, String name, String topic, long tpyId) {
        super(id, scId);
        this.name = name;
        this.topic = topic;
        this.tpyId = tpyId;
    }

    public void subscribe(Context c) {
        // Subscription is keyed by the topic string, not by name or id. The returned task is not
        // awaited, so the log line records only the request.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
        Log.e("topics", "++subscribe " + topic);
    }

    public void unsubscribe(Context c) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        Log.e("topics", "--unsubscribe " + topic);
    }

    @Override
    public boolean equals(Object o) {
        // Two topics are equal only when they are the same class, pass BaseModel's equals and have
        // equal topic strings; unSubscribeStaffFromMyTopics relies on this through List.contains.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        Topic topic1 = (Topic) o;
        return topic.equals(topic1.topic);
    }

    @Override
    public int hashCode() {
        // Combines BaseModel's hash with id.
        return ObjectsCompat.hash(super.hashCode(), id);
    }

    public static void unSubscribeStaffFromMyTopics(long person_id, String scId) {
        List<Tpy> tpies = SQLite.select()
                .from(Tpy.class)
                .where(Tpy_Table.person_id.eq(person_id))
                .and(Tpy_Table.scId.eq(scId))
                .queryList();

        // Ids of all the person's tpys, so the other-topics query leaves out every one of them,
        // not just the tpy being processed.
        List<Long> my_tpy_ids = new ArrayList<>();
        for (Tpy tpy : tpies) {
            my_tpy_ids.add(tpy.getId());
        }

        for (Tpy tpy : tpies) {

            // All of the person's tpys are excluded, so only tpys of others count as "other".
            List<Topic> all_other_topics = SQLite.select()
                    .from(Topic.class)
                    .where(Topic_Table.tpyId.notIn(my_tpy_ids))
                    .and(BaseModel.scIdOp.eq(scId))
                    .queryList();

            // Topics attached to the current tpy in the same scId; these are the candidates for
            // removal.
            List<Topic> topics_to_unsubscribe = SQLite.select()
                    .from(Topic.class)
                    .where(Topic_Table.tpyId.eq(tpy.getId()))
                    .and(BaseModel.scIdOp.eq(scId))
                    .queryList();

            // Only drop topics that no other tpy or student still relies on
            for (Topic topic : topics_to_unsubscribe) {
                // Example: the person owns tpys 5 and 7. A topic of tpy 5 that equals one held by
                // another person's tpy 9 is kept. A topic held only by 5 and 7 is unsubscribed and
                // deleted, unless StudentDB reports its id as used in this scId.
                if (!all_other_topics.contains(topic)
                        && !StudentDB.INSTANCE.isTopicUsed(topic.id, scId)) {
                    topic.unsubscribe(SchoolsApp.instance);
                    // Unsubscribing runs before the local delete and uses the topic string the
                    // object still holds.
                    topic.delete();
                }
            }
        }
    }
}
