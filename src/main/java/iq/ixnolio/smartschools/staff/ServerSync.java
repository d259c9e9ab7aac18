/*
 * Pulls a staff member's data for the session's Tpy from the server in the background, mirrors it
 * into the local DBFlow database and hands the parsed result to the launching activity.
 * doInBackground runs serverfeach, which posts the Tpy id and its mDate with the person's token
 * and device ids, parses the JSON into TeacherInfo and writes each section it contains.
 * onPostExecute then runs on the UI thread, reports a missing connection and calls back. The
 * internet flag and iteration counter are shared between these steps. Saved rows are tagged with
 * the session's school id, and the queries filter on it.
 */
package iq.ixnolio.smartschools.staff;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.staff.model.AbClass;
import iq.ixnolio.smartschools.staff.model.AbStudent;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table;
import iq.ixnolio.smartschools.staff.model.DeletedId;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.Notification_Table;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification_Table;
import iq.ixnolio.smartschools.staff.model.SendNotificationTopic;
import iq.ixnolio.smartschools.staff.model.SentNotification;
import iq.ixnolio.smartschools.staff.model.TeacherInfo;
import iq.ixnolio.smartschools.staff.model.TeachingClass;
import iq.ixnolio.smartschools.staff.model.TimeTableItem;
import iq.ixnolio.smartschools.staff.model.TimeTableItem_Table;
import iq.ixnolio.smartschools.staff.model.Topic;
import iq.ixnolio.smartschools.staff.model.Topic_Table;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.model.Contact_Table;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.Message_Table;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.student.utils.Tools;
import iq.ixnolio.smartschools.utils.RequestHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerSync extends AsyncTask<Void, Void, Response> {
    private String url;
    private String deviceId;
    private String instanceId;
    private String result;
    /**
     * Held weakly so the running task does not keep a closed activity alive; the callback and the
     * topic update check get() for null first.
     */
    private WeakReference<Activity> context;
    /**
     * Set only once a request returns non-null data. onPostExecute reads it to decide on the
     * no-connection toast, so if data arrived but parsing or saving then failed, no toast is
     * shown.
     */
    private Boolean internet = false;
    /**
     * Counts request attempts; with the loop bound of 2, a null reply is retried once before
     * giving up.
     */
    private int iteration = 0;
    /**
     * Reused across attempts; put replaces the two keys each time, so the retry sends the same
     * values.
     */
    private Map<String, String> params = new HashMap<String, String>();
    private Session session;
    /**
     * Implemented by an activity that wants the parsed result; it is called on the UI thread, with
     * null when the sync failed.
     */
    public interface ServerSyncCallback{
        void onResponse(Response response);
    }
    /**
     * Device and instance ids are read once here, on the thread that creates the task, and sent
     * with every attempt.
     */
    public ServerSync(Activity context, String url, Session session) {
        this.url = url;
        this.context = new WeakReference<Activity>(context);
        this.session = session;
        deviceId = Tools.getDeviceId(context);
        instanceId = Tools.getInstanceId(context);
    }

    @Override
    protected Response doInBackground(Void... voids) {
        return serverfeach();
    }

    @Override
    protected void onPostExecute(Response response) {
        // Shown when no attempt returned data; the callback below still runs and receives null.
        if (!internet) {
            String text = "لا يوجد اتصال بالانترنت";
            Toasts.INSTANCE.error(context.get(), text, true);
        }
        if (context.get()!=null && context.get() instanceof ServerSyncCallback)
            ((ServerSyncCallback)context.get()).onResponse(response);

    }

    /**
     * Returns the parsed TeacherInfo after the first attempt that gets data. It returns null when
     * both attempts return null or when any step throws. An exception part way through leaves the
     * writes already made in place.
     */
    public Response serverfeach() {
        try {
            while (!internet && iteration < 2) {
                params.put("tpyid", "" + session.getTpy().getId());
                params.put("m_date", session.getTpy().getMDate());
                //Connect
                String data = RequestHandler.request(url, params, session.getPerson().getToken(), deviceId, instanceId);
                iteration++;
                // A null reply is taken as no connection; the loop then tries again with the same
                // parameters.
                if (data != null) {
                    internet = true;
                    Gson gson = new Gson();
                    TeacherInfo info = gson.fromJson(data, TeacherInfo.class);

                    //save in local
                    String scId = session.getSchool().getScId();
                    // Contacts are replaced wholesale: every stored contact of this person in this
                    // school is removed before the server's list is saved. A contact the server
                    // drops therefore disappears locally, and a null list leaves the person with
                    // none.
                    SQLite.delete().from(Contact.class)
                            .where(Contact_Table.ownerPersonId.eq(session.getPerson().getId()))
                            .and(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                            .execute();
                    if (info.contacts != null)
                        for (Contact contact : info.contacts) {
                            contact.setOwnerPersonId(session.getPerson().getId());
                            contact.setScId(session.getSchool().getScId());
                            contact.save();
                        }

                    // Each message is tagged with owner and school, attachment included. It is
                    // then removed if the server marks it deleted, updated in place if a row
                    // already exists, or inserted otherwise.
                    if (info.messages != null)
                        for (Message message : info.messages) {
                            message.setOwnerPersonId(session.getPerson().getId());
                            message.setScId(session.getSchool().getScId());
                            if(message.getAttachment()!=null)
                                message.getAttachment().setScId(scId);

                            MessagesRepository.processMessageAttachment(message,null);

                            if (message.isDeleted()) {
                                message.delete();
                            } else {
                                // The update rewrites only the listed columns and matches on id,
                                // owner and school, so any column not listed keeps its local
                                // value.
                                if (message.exists())
                                    SQLite.update(Message.class)
                                            .set(Message_Table.text.eq(message.getText()),
                                                    Message_Table.date.eq(message.getDate()),
                                                    Message_Table.destId.eq(message.getDestId()),
                                                    Message_Table.sourceId.eq(message.getSourceId()),
                                                    Message_Table.name.eq(message.getName()),
                                                    Message_Table.yearId.eq(message.getYearId()))
                                            .where(Message_Table.id.eq(message.getId()))
                                            .and(Message_Table.ownerPersonId.eq(message.getOwnerPersonId()))
                                            .and(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                                            .execute();
                                else message.save();
                            }
                        }
                    // SharedData's topic lists are cleared and refilled on the UI thread rather
                    // than here, so code reading them there never sees a half-built list. Type 1
                    // goes to topiclist1 and every other Type to topiclist2; for example, types 1,
                    // 2, 3 give one entry and two entries.
                    if(context.get()!=null && info.sendNotificationTopics!=null)
                        context.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SharedData.topiclist1.clear();
                                SharedData.topiclist2.clear();
                                for(SendNotificationTopic st:info.sendNotificationTopics){
                                    if(st.Type==1)
                                        SharedData.topiclist1.add(st);
                                    else SharedData.topiclist2.add(st);
                                }
                            }
                        });

                    // Incoming and sent notifications are stamped with the Tpy id and school and
                    // saved; DBFlow's save updates an existing row rather than adding a second
                    // one.
                    if (info.incomingNotifications != null) {
                        for (Notification notification : info.incomingNotifications) {
                            notification.tpyId = session.getTpy().getId();
                            notification.scId = scId;
                            notification.save();
                        }


                    }
                    if (info.outcomeNotifications != null) {
                        for (SentNotification notification : info.outcomeNotifications) {
                            notification.tpyId = session.getTpy().getId();
                            notification.source = session.getPerson().getName();
                            notification.scId = scId;
                            notification.save();
                        }
                    }
                    // Topic subscriptions are reconciled. A topic stored for this Tpy is
                    // unsubscribed and deleted only if no other Tpy holds it, the server no longer
                    // lists it, and StudentDB reports it unused. Both contains checks compare
                    // through Topic.equals.
                    if(info.topics!=null) {
                        List<Topic> topics = new ArrayList<>();
                        List<Topic> othertopics = new ArrayList<>();
                        othertopics = SQLite.select().from(Topic.class).where(Topic_Table.tpyId.notEq(session.getTpy().getId()))
                                .and(BaseModel.scIdOp.eq(session.getSchool().getScId())).queryList();
                        topics = SQLite.select().from(Topic.class).where(Topic_Table.tpyId.eq(session.getTpy().getId()))
                                .and(BaseModel.scIdOp.eq(session.getSchool().getScId())).queryList();
                        for (Topic t : topics)
                            if (!othertopics.contains(t) && !info.topics.contains(t)) {
                                if(!StudentDB.INSTANCE.isTopicUsed(t.id,session.getSchool().getScId())) {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(t.topic);
                                    t.delete();
                                }
                            }

                        // Each server topic is subscribed and saved in its own try, so one failure
                        // does not stop the rest.
                        for (Topic t : info.topics) {
                            try {
                                FirebaseMessaging.getInstance().subscribeToTopic(t.topic);
                                t.tpyId = session.getTpy().getId();
                                t.scId = scId;
                                t.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // Stores the server's timestamp as this Tpy's mDate, the field the request
                    // above sends as m_date.
                    if(info.timestamp!=null){
                        SQLite.update(Tpy.class).set(Tpy_Table.mDate.eq(info.timestamp))
                                .where(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                                .and(Tpy_Table.id.eq(session.getTpy().id)).execute();
                    }
                    if(info.attendanceClasses!=null)
                        for (AbClass ac : info.attendanceClasses) {
                            ac.tpyId = session.getTpy().getId();
                            ac.scId = scId;
                            // Students get the class id and are saved before their class.
                            // A class without a students list is saved without students.
                            if(ac.students!=null)
                            for(AbStudent st:ac.students){
                                st.abClassId = ac.id;
                                st.scId = scId;
                                st.save();
                            }
                            ac.save();
                        }
                    if(info.attendances!=null)
                        for(AttendanceItem item:info.attendances){
                            item.tpyId = session.getTpy().getId();
                            item.setScId(scId);
                            item.save();
                        }

                    // The timetable for this Tpy is replaced in full, but only when the server
                    // sends one; a null timetable keeps the stored rows.
                    if(info.timetable!=null){
                        SQLite.delete().from(TimeTableItem.class)
                                .where(TimeTableItem_Table.tpyId.eq(session.getTpy().getId()))
                                .and(BaseModel.scIdOp.eq(scId))
                                .execute();
                        for(TimeTableItem item:info.timetable){
                            item.tpyId = session.getTpy().getId();
                            item.setScId(scId);
                            item.save();
                        }
                    }

                    // Teaching classes, like attendance items, are only added or updated here;
                    // removals of attendance rows arrive through deletedIds below.
                    if(info.teachingClasses!=null)
                        for(TeachingClass tc:info.teachingClasses){
                            tc.tpyId = session.getTpy().getId();
                            tc.scId = scId;
                            tc.save();
                        }


                    // Server deletions arrive as type and id pairs. Type notifications removes the
                    // id from both Notification and OutGoingNotification, and a type that matches
                    // no case is ignored. A null type throws, which ends the sync through the
                    // catch below.
                    if(info.deletedIds!=null)
                        for(DeletedId id:info.deletedIds){
                            switch (id.getType()){
                                case "notifications":
                                    SQLite.delete().from(Notification.class)
                                            .where(Notification_Table.id.eq(id.getDeletedId()))
                                            .and(BaseModel.scIdOp.eq(scId))
                                            .execute();
                                    SQLite.delete().from(OutGoingNotification.class)
                                            .where(OutGoingNotification_Table.id.eq(id.getDeletedId()))
                                            .and(BaseModel.scIdOp.eq(scId))
                                            .execute();
                                    break;
                                case "attendance":
                                    SQLite.delete().from(AttendanceItem.class).
                                            where(AttendanceItem_Table.id.eq(id.getDeletedId()))
                                            .and(BaseModel.scIdOp.eq(scId))
                                            .execute();
                                    break;
                                case "timetable":
                                    SQLite.delete()
                                            .from(TimeTableItem.class)
                                            .where(TimeTableItem_Table.id.eq(id.getDeletedId()))
                                            .and(BaseModel.scIdOp.eq(scId)).execute();
                                    break;
                            }
                        }
                    // Returned as soon as one attempt succeeds, which also ends the loop;
                    // TeacherInfo is therefore a Response.
                    return info;
                }
            }
        }catch (Exception e){
            // Any failure, such as bad JSON or a database error, is only printed, and the method
            // falls through to return null.
            e.printStackTrace();
        }

        return null;
    }
}
