/*
 * Turns incoming push data messages into local database changes and system notifications.
 * onMessageReceived reads scId, to and type from the data map. OP messages delete rows or reset
 * mDate on Spy or Tpy records. Message, Article, HomeworkAnswer and Driver messages save or look
 * up records and post a notification, and any other type goes to StudentFCMChecker or
 * TeacherFCMChecker, chosen by to or by the active account's type. Each show method builds a
 * LockActivity intent with fromNotification, type, payload, desApp and scId extras, wraps it in an
 * immutable PendingIntent and posts it under an id taken from the current second.
 */
package iq.ixnolio.smartschools.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Person_Table;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.model.Spy_Table;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.staff.TeacherFCMChecker;
import iq.ixnolio.smartschools.student.model.Article;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.student.utils.StudentFCMChecker;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.Settings;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class NotificationMessagingHandler {
    final String TAG = "InstanceIdService";
    /**
     * On Android 8 and later a notification posted to a channel id that has not been registered is
     * not shown, so these ids must match the registered channels.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "nt_id";
    public static final String MESSAGES_CHANNEL_ID = "msg_id";
    public static final String UPDATES_CHANNEL_ID = "up_id";
    public static final String CHANNEL_ID_UPDATE_INFO = "info_id";
    public static final String DRIVER_CHANNEL_ID = "dr_id";
    /**
     * Used for local broadcasts, Settings lookups and the NotificationManager;
     * FirebaseMessagingService passes itself here.
     */
    private Context context;
    /**
     * Static, so its value is shared by every handler instance; onMessageReceived sets it back to
     * false at the start of each message.
     */
    public static boolean isShowed = false;

    public NotificationMessagingHandler(Context context) {
        this.context = context;
    }

    /**
     * Only logs the refreshed token; this method does not store it or send it anywhere.
     */
    void onNewToken(String s)
    {
        Log.d(TAG, "Refreshed token: " + s);
    }

    public void onMessageReceived(RemoteMessage pRemoteMessage)
    {
        try{
            isShowed = false;
            String scId = pRemoteMessage.getData().get("scId");
            // A message without scId is dropped before anything else runs, because every database
            // query and notification below is scoped by school id.
            if(scId == null)
                return;
            // A missing or null "to" becomes the empty string, which later sends the message to
            // handleWithLastAccount and makes a Message notification use desApp -1.
            String to = pRemoteMessage.getData().containsKey("to") ? pRemoteMessage.getData().get("to") : "";
            if(to == null)
                to = "";
            String type = pRemoteMessage.getData().get("type");
            // A switch on a null String throws NullPointerException, so a missing type is turned
            // into "" and falls through to the checker dispatch below the switch.
            if(type == null)
                type = "";

            switch (type){
                case "OP":
                    // When to is "1", OP operations act on the StudentDB tables and Spy rows; when
                    // it is "2", the block further down acts on Tpy rows.
                    if(to.equals("1")){


                        // Gson returns null for a missing payload, and a payload without an
                        // operation makes the switch throw NullPointerException; both end in the
                        // outer catch.
                        OperationPayload operationPayload = new Gson().fromJson(pRemoteMessage.getData().get("payload"), OperationPayload.class);

                        switch (operationPayload.operation) {
                            case "Del":
                                if (operationPayload.spyId > 0) {
                                    // value names the table. Doubling each quote keeps it a single
                                    // quoted identifier, so my"t becomes "my""t". A positive spyId
                                    // limits the delete to that record; otherwise every row of the
                                    // school is deleted.
                                    FlowManager.getDatabase(StudentDB.class).getWritableDatabase().execSQL("delete from \"" + String.valueOf(operationPayload.value).replace("\"", "\"\"") + "\" where spyId = " + operationPayload.spyId + " and scId = " + DatabaseUtils.sqlEscapeString(scId));
                                } else {
                                    FlowManager.getDatabase(StudentDB.class).getWritableDatabase().execSQL("delete from \"" + String.valueOf(operationPayload.value).replace("\"", "\"\"") + "\" where scId = " + DatabaseUtils.sqlEscapeString(scId));
                                }
                                break;
                            case "ResetMDate":
                                // A missing value resets mDate to "0".
                                if (operationPayload.value == null)
                                    operationPayload.value = "0";
                                // Unlike Del, which needs spyId > 0, this branch treats any
                                // non-zero spyId as one Spy id.
                                if (operationPayload.spyId != 0) {
                                    SQLite.update(Spy.class).set(Spy_Table.mDate.eq(operationPayload.value)).where(Spy_Table.id.eq(operationPayload.spyId)).and(Spy_Table.scId.eq(scId)).execute();
                                } else {
                                    SQLite.update(Spy.class).set(Spy_Table.mDate.eq(operationPayload.value)).where(Spy_Table.scId.eq(scId)).execute();
                                }
                                break;
                        }
                        // Returns whether or not the operation name matched, so OP messages never
                        // reach the checkers.
                        return;
                    }
                    if(to.equals("2")){

                        OperationPayload operationPayload = new Gson().fromJson(pRemoteMessage.getData().get("payload"), OperationPayload.class);

                        switch (operationPayload.operation) {
                            case "Del":
                                if (operationPayload.spyId > 0) {
                                    // In this branch the payload's spyId is matched against the
                                    // tpyId column.
                                    FlowManager.getDatabase(StudentDB.class).getWritableDatabase().execSQL("delete from \"" + String.valueOf(operationPayload.value).replace("\"", "\"\"") + "\" where tpyId = " + operationPayload.spyId + " and scId = " + DatabaseUtils.sqlEscapeString(scId));
                                } else {
                                    FlowManager.getDatabase(StudentDB.class).getWritableDatabase().execSQL("delete from \"" + String.valueOf(operationPayload.value).replace("\"", "\"\"") + "\" where scId = " + DatabaseUtils.sqlEscapeString(scId));
                                }
                                break;
                            case "ResetMDate":
                                if (operationPayload.value == null)
                                    operationPayload.value = "0";
                                if (operationPayload.spyId != 0) {
                                    SQLite.update(Tpy.class).set(Tpy_Table.mDate.eq(operationPayload.value)).where(Tpy_Table.id.eq(operationPayload.spyId)).and(Tpy_Table.scId.eq(scId)).execute();
                                } else {
                                    SQLite.update(Tpy.class).set(Tpy_Table.mDate.eq(operationPayload.value)).where(Tpy_Table.scId.eq(scId)).execute();
                                }
                                break;
                        }

                        return;
                    }
                    // OP messages whose to is neither "1" nor "2" are ignored.
                    return;
                case "Message":
                    Message recievedMessage = new Gson().fromJson(pRemoteMessage.getData().get("payload"), Message.class);
                    recievedMessage.setScId(scId);

                    // A message marked deleted removes the local copy, and nothing is shown.
                    if(recievedMessage.isDeleted()){
                        recievedMessage.delete();
                        return;
                    }
                    Person receiver = SQLite.select().from(Person.class).where(Person_Table.id.eq(recievedMessage.getDestId())).and(Person_Table.scId.eq(recievedMessage.scId)).querySingle();
                    // The message is dropped when no local Person matches its destination id
                    // within this school.
                    if(receiver == null)
                        return;

                    // The action string joins scId and the sender id, so scId "12" with source id
                    // 7 gives "127". Only a receiver registered for that exact action gets the
                    // message.
                    Intent messageBroadcast = new Intent(scId + recievedMessage.getSourceId());
                    // Owner and finished state are set before putExtra so broadcast receivers see
                    // them too.
                    recievedMessage.setOwnerPersonId(recievedMessage.getDestId());
                    recievedMessage.setState(Message.STATE_FINISHED);
                    messageBroadcast.putExtra("msg", recievedMessage);

                    // No open conversation consumed the broadcast, so notify instead
                    if(!LocalBroadcastManager.getInstance(context).sendBroadcast(messageBroadcast)){
                        // Map.getOrDefault uses the built-in title only when the
                        // "notification.title" key is absent. A non-numeric to makes
                        // Integer.parseInt throw, and the outer catch handles that before the
                        // message is saved.
                        recievedMessage.setNotificationId(showMessageNotification(scId,
                                pRemoteMessage.getData().getOrDefault("notification.title", "رسالة جديدة: " + recievedMessage.getName()),
                                recievedMessage.getText(), pRemoteMessage.getData().get("payload"), recievedMessage.getDestId(),
                                to.isEmpty() ? -1 : Integer.parseInt(to)));
                    }else {
                        // A receiver took the broadcast, so the message counts as seen and no
                        // notification is posted.
                        recievedMessage.setSeen(true);
                    }
                    // Saved on both paths, after the notification id or seen flag has been set, so
                    // the stored row records which path was taken.
                    recievedMessage.save();
                    return;

                case "Article":
                    Article article = new Gson().fromJson(pRemoteMessage.getData().get("payload"), Article.class);
                    article.setScId(scId);
                    // The article is saved before the notification, so its id is already stored
                    // when LockActivity opens it.
                    article.save();
                    showArticleNotification(scId, article.getTitle(), article.getId());
                    return;
                case "HomeworkAnswer":
                    String payload = pRemoteMessage.getData().get("payload");
                    JSONObject jsonData = new JSONObject(payload);
                    // getLong and getString throw JSONException if id, title, spyId, studentName
                    // or tpyId is missing; the outer catch then stops the message before any
                    // notification.
                    jsonData.getLong("id");
                    String title = jsonData.getString("title");
                    jsonData.getLong("spyId");
                    String name = jsonData.getString("studentName");
                    long destId = jsonData.getLong("tpyId");
                    Tpy tpy = SQLite.select().from(Tpy.class).where(Tpy_Table.id.eq(destId)).and(Tpy_Table.scId.eq(scId)).querySingle();
                    // Only answers addressed to a Tpy stored on this device for this school are
                    // shown.
                    if (tpy == null) {
                        return;
                    }
                    String notificationTitle = "حل الواجب البيتي " + title;
                    String notificationMessage = "الطالب: " + name;
                    showNotification2(scId, destId, notificationTitle, notificationMessage, type, payload, R.drawable.ic_homework);
                    return;
                case "Driver":
                    // Reuses the payload variable declared in the HomeworkAnswer case, since
                    // switch cases share one scope.
                    payload = pRemoteMessage.getData().get("payload");
                    if(payload == null)
                        return;
                    showDriverNotification(scId,payload);
                    return;
            }

            // Reached only for types that no case above handled, including the empty type.
            if(to.equals("1")){
                StudentFCMChecker studentChecker = new StudentFCMChecker(context, pRemoteMessage);
                // The token check runs only when the topic check returns false.
                if(!studentChecker.checkTopicType()){
                    studentChecker.checkTokenType(scId);
                }
                return;
            }

            if(to.equals("2")){
                TeacherFCMChecker.teacherChecker(pRemoteMessage,context);
                return;
            }

            // Without a to value, the stored accounts decide which checker runs.
            handleWithLastAccount(pRemoteMessage);

        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.logCrash(e);
        }

    }

    /**
     * Takes the active Person, or any stored Person if none is active, and drops the message when
     * no account exists. Type 1 tries the student topic check first and falls back to the teacher
     * checker. Every other type tries the teacher checker first and falls back to the student
     * topic check.
     */
    private void handleWithLastAccount(RemoteMessage pRemoteMessage) {
        Person person = Person.getActivePerson();
        if (person == null)
            person = Person.getAnyPerson();
        if (person == null)
            return;

        if (person.getType() == 1) {
            StudentFCMChecker studentChecker = new StudentFCMChecker(context, pRemoteMessage);
            if (!studentChecker.checkTopicType()) {
                TeacherFCMChecker.teacherChecker(pRemoteMessage, context);
            }
        } else {
            if (!TeacherFCMChecker.teacherChecker(pRemoteMessage, context)) {
                StudentFCMChecker studentFCMChecker = new StudentFCMChecker(context, pRemoteMessage);
                studentFCMChecker.checkTopicType();
            }
        }
    }

    /**
     * Posts a new article notification whose tap opens LockActivity with the article id and an
     * empty JSON payload.
     */
    public void showArticleNotification(String scId, String title, long articleId){
        final Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("id", articleId);
        intent.putExtra("fromNotification",1);
        intent.putExtra("type","Article");
        intent.putExtra("desApp",-1);
        intent.putExtra("payload","{}");
        intent.putExtra("scId",scId);
        // The request code is the current epoch second cast to int. FLAG_ONE_SHOT lets the
        // PendingIntent fire only once.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() / 1000), intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("مقالة جديدة")
                .setContentText(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // setDefaults replaces the earlier flags instead of adding to them, so the later call
        // turns on both sound and vibration when the sound setting is on.
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        if(Settings.get(context).getNotiSound()){
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so they fit an int:
        // 2,200,000,000 becomes 52,516,353. Two notifications posted in the same second get the
        // same id, and the second replaces the first.
        int notificationId = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);

        if (notificationManager != null) {
            notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
        }
    }

    /**
     * Posts a chat message notification and returns its id, which onMessageReceived stores on the
     * Message.
     */
    public int showMessageNotification(String scId, String title, String text, String payload, long personId, int desApp){
        final Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("type", "Message");
        intent.putExtra("fromNotification",1);
        intent.putExtra("payload", payload);
        intent.putExtra("personId", personId);
        intent.putExtra("desApp",desApp);
        intent.putExtra("scId",scId);
        // The request code is the hash of scId and payload, so the same school and payload produce
        // the same code.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (scId + "::" + payload).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setExtras(intent.getExtras())
                .setContentIntent(pendingIntent);
        notificationBuilder.setGroup("messages");
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        if(Settings.get(context).getNotiSound()){
            // With the sound setting on, DEFAULT_ALL replaces vibrate-only and adds sound and
            // lights.
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);
        // Posted with a fixed tag, so its id only has to be unique among notifications that use
        // this tag.
        notificationManager.notify("iq.ixnolio.alseraj.alameed.5", notificationId /* ID of notification */, notificationBuilder.build());
        return notificationId;
    }

    /**
     * Generic notification used for homework answers. It always sets desApp to 2, stores destId as
     * the tpyId extra, and returns the id it posted.
     */
    public int showNotification2(String scId,long destId,String title,String text,String type,String payload,int icon){
        final Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fromNotification", 1);
        intent.putExtra("payload", payload);
        intent.putExtra("tpyId", destId);
        intent.putExtra("desApp", 2);
        intent.putExtra("scId", scId);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() / 1000), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setExtras(intent.getExtras())
                .setContentIntent(pendingIntent);
        notificationBuilder.setGroup("messages");
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        if(Settings.get(context).getNotiSound()){
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);
        // The tag ends with the type, so notifications of different types never replace each other
        // even when their ids match.
        notificationManager.notify("iq.ixnolio.alseraj.alameed." + type, notificationId /* ID of notification */, notificationBuilder.build());
        return notificationId;
    }

    /**
     * Posts a driver notification on the driver channel using the title and body from the JSON
     * payload. The whole payload text goes into the intent.
     */
    public void showDriverNotification(String scId, String payloadText){
        DriverNotificationPayload driverPayload = new Gson().fromJson(payloadText, DriverNotificationPayload.class);
        final Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("fromNotification",1);
        intent.putExtra("type","Driver");
        intent.putExtra("desApp",-1);
        intent.putExtra("payload",payloadText);
        intent.putExtra("scId",scId);
        String title = driverPayload.title;
        String text = driverPayload.body;
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() / 1000), intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The resource URI is built from the package name and a bundled raw sound.
        Uri notiSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.voice_of_hamza_arrived);
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, DRIVER_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        // The custom sound is set only when the sound setting is on and the payload type is
        // "Arrived". A payload with no type throws NullPointerException here, which the catch in
        // onMessageReceived handles when the call comes from there.
        if(Settings.get(context).getNotiSound() && driverPayload.type.equals("Arrived")){
            notificationBuilder.setSound(notiSound);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);

        if (notificationManager != null) {
            notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
        }
    }

    /**
     * Gson fills these fields from the OP payload by name. Missing numbers stay 0 and missing
     * strings stay null, which the spyId and value checks above rely on.
     */
    private class OperationPayload {
        long personId;
        String table;
        String operation;
        long spyId;
        String value;
        long tpyId;
    }

    /**
     * Shape of the Driver payload JSON, which Gson fills by field name.
     */
    private class DriverNotificationPayload {
        String type;
        String title;
        String body;
        String latitude;
        String longitude;
    }

    /**
     * Plain holder that is independent of the Firebase class. FirebaseMessagingService builds it
     * with an empty notification map and Firebase's data map, and every lookup in
     * onMessageReceived goes through getData().
     */
    public static class RemoteMessage{
        private Map<String, String> notification;
        public Map<String, String> data;

        public RemoteMessage(Map<String, String> notification, Map<String, String> data) {
            this.notification = notification;
            this.data = data;
        }

        public void setNotification(Map<String, String> notification) {
            this.notification = notification;
        }

        public Map<String, String> getData() {
            return data;
        }

        public void setData(Map<String, String> data) {
            this.data = data;
        }
    }
}
