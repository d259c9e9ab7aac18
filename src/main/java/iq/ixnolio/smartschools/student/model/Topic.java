/*
 * Holds a push-notification topic tied to a person, a school year and an scId, and keeps Firebase
 * Cloud Messaging subscriptions in step with the stored Topic rows. subscribe and unsubscribe ask
 * FirebaseMessaging to join or leave the topic string, and report success through an optional
 * callback. The static unSubscribe methods query the stored topics by scId, person and sometimes
 * year. They leave a Firebase topic only when no other matching row shares its id and
 * TeacherDB.useTopic returns false, and they delete the matched rows in every case. Equality and
 * hashing use id alone, and the HashSet comparisons rely on that.
 */
package iq.ixnolio.smartschools.student.model;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.staff.TeacherDB;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Topic extends BaseModel {


    public Topic(long id, String name, String topic, int personId, int yearId,int status) {
        this.id = id;
        this.name = name;
        this.topic = topic;
        this.personId = personId;
        this.yearId = yearId;
    }

    public Topic() {

    }

    /**
     * Called after Firebase reports that a subscribe or unsubscribe succeeded. No listener is
     * attached for failure, so the callback does not run when the request fails.
     */
    public interface SubscriptionTaskResult
    {
        void onSuccess();
    }


    private String name, topic;

    private long personId;

    private int yearId;


    @Override
    public long getId() {

        return  id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public int getYearId() {
        return yearId;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }
    public void subscribe(Context context)
    {
        subscribe(context,null);
    }
    /**
     * The request is asynchronous. The log line below runs at once, before Firebase answers, and
     * the callback, when one is given, runs later and only on success.
     */
    public void subscribe( Context context ,  SubscriptionTaskResult subscriptionTaskResult )
    {
        FirebaseMessaging.getInstance().subscribeToTopic(getTopic())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (subscriptionTaskResult != null)
                        subscriptionTaskResult.onSuccess() ;
                    }
                });
        Log.d("subscribe: ++",getTopic());
    }
    public void unsubscribe(Context context)
    {
        unsubscribe(context,null);
    }
    /**
     * Works like subscribe but leaves the topic. Its log line is also written before the request
     * completes.
     */
    public void unsubscribe( Context context,  SubscriptionTaskResult subscriptionTaskResult ) {

        FirebaseMessaging.getInstance().unsubscribeFromTopic(getTopic())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (subscriptionTaskResult != null)
                        subscriptionTaskResult.onSuccess() ;
                    }
                });
        Log.d("subscribe: --",getTopic());
    }
    public static void unSubscribeStudentFromAllTopics(Context context , String scId){

        // Selects every stored topic for this scId, with no filter on person or year.
        List<Topic> topics  = SQLite.select().from(Topic.class).where(Topic_Table.scId.eq(scId)).queryList();

        // The set drops any row whose id repeats an earlier one, because equality compares id
        // alone.
        Set<Topic> topicSet = new HashSet<>(topics);

        // A null context is replaced by SchoolsApp.instance.
        if (context == null)
            context = SchoolsApp.instance;


        // Each topic is asked to leave Firebase and its row is deleted at once, without waiting
        // for the result. The row is therefore gone even if the request later fails.
        for (Topic topic : topicSet){
            topic.unsubscribe(context);
            topic.delete();
            Log.e("un  subscribe",topic.getTopic());
        }


    }
    public static void unSubscribeStudentFromMyTopics(Context context ,int  year, long personId , String scId) {

        /*
        * تعمل على حذف المواضيع التي لا ينتمي اليها المستخدم انية (في ما عدا المواضيع الاساسية الخاصة بالطالب)
        */


        List<Topic> studentTopics =
                SQLite.select().from(Topic.class).where(
                        Topic_Table.scId.eq(scId)
                ).and(
                        OperatorGroup.clause(Topic_Table.personId.notEq(personId))
                                .or(Topic_Table.yearId.notEq(year))
                ).queryList();


        // These are rows of this scId that belong to another person or another year. A topic in
        // the loop below stays subscribed when a row with the same id appears in this set.
        Set<Topic> studentTopicSet = new HashSet<>(studentTopics);

        // Rows for exactly this person, year and scId. Every one of them is deleted by the loop
        // below.
        List<Topic> otherTopics =
                SQLite.select().from(Topic.class).where(
                        Topic_Table.personId.eq(personId)
                ).and(
                        Topic_Table.yearId.eq(year)
                ).and(Topic_Table.scId.eq(scId)).queryList();

        Set<Topic> otherTopicSet = new HashSet<>(otherTopics);

        for (Topic topic : otherTopicSet){
                // Leaves the topic only when no other person or year row shares its id and
                // TeacherDB.useTopic returns false. For example, if topic id 7 is also stored for
                // another person, it stays subscribed.
                if (!studentTopicSet.contains(topic) && !TeacherDB.useTopic(scId,topic.id,context)){
                    topic.unsubscribe(context);
                    Log.e("un  subscribe",topic.getTopic());
                }
                // The delete is outside the if, so each matched row is removed whether or not
                // Firebase was told to leave.
                topic.delete();
        }

    }
    public static void unSubscribeStudentFromMyTopics(Context context ,long personId , String scId) {
        // Same as the year variant above, but it matches this person across all years.
        List<Topic> studentTopics =
                SQLite.select().from(Topic.class).where(Topic_Table.personId.notEq(personId)).and(Topic_Table.scId.eq(scId)).queryList();
        Set<Topic> studentTopicSet = new HashSet<>(studentTopics);



        List<Topic> otherTopics =
                SQLite.select().from(Topic.class).where(Topic_Table.personId.eq(personId)).and(
                        Topic_Table.scId.eq(scId)).queryList();

        Set<Topic> otherTopicSet = new HashSet<>(otherTopics);

        for (Topic topic : otherTopicSet){
            if (!studentTopicSet.contains(topic) && !TeacherDB.useTopic(scId,topic.id,context)){
                topic.unsubscribe(context);
                Log.e("un  subscribe",topic.getTopic());
            }
            topic.delete();
        }

    }
    public static void unSubscribeStudentFromMyTopics(Context context ,long personId ,Topic topic,  String scId) {
        // Looks for rows of other persons that carry the same topic string and scId. contains then
        // checks whether one of them also has this topic's id, since equality compares only id.
        List<Topic> studentTopics =
                SQLite.select().from(Topic.class).where(Topic_Table.personId.notEq(personId)).and(Topic_Table.topic.eq(topic.getTopic())).and(Topic_Table.scId.eq(scId)).queryList();
        Set<Topic> studentTopicSet = new HashSet<>(studentTopics);
        if (!studentTopicSet.contains(topic) && !TeacherDB.useTopic(scId,topic.id,context)){
        topic.unsubscribe(context);
            Log.e("un  subscribe",topic.getTopic());
        }
        // The given topic's row is deleted whether or not it was unsubscribed.
        topic.delete();

    }

    @Override
    public boolean equals(Object o) {
        // Compares only ids, so two topics with the same id but a different name, topic string or
        // scId count as equal.
        return o instanceof Topic && ((Topic) o).getId() == getId();
    }
    @Override
    public String toString() {
        return id +"."+name +"."+topic;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 5
        // gives 5, and id 2^32+1 gives 2^32, which casts to 0.
        return (int) (id ^ (id >>> 32));
    }
}
