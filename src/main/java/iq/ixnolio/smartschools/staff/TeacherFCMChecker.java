/*
 * Processes the data map of an incoming push message for staff. It keeps local topic rows and
 * topic subscriptions in step with "add_topic" and "remove_topic" messages. It turns
 * "Notification" messages into saved Notification rows and, through showNotification, at most one
 * system notification. teacherChecker picks the branch from the "scId" and "type" keys.
 * showNotification builds the tap PendingIntent and the mark-as-read PendingIntent, and both are
 * keyed by the hash of "scId::id". The static NotificationMessagingHandler.isShowed flag is shared
 * with that handler; this class only ever sets it to true.
 */
package iq.ixnolio.smartschools.staff;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.service.NotificationMessagingHandler;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.Topic;
import iq.ixnolio.smartschools.staff.model.Topic_Table;
import iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity;
import iq.ixnolio.smartschools.student.utils.MarkNotificationAsReadBroadcastReceiver;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.Settings;

import java.util.List;

public class TeacherFCMChecker {
    /**
     * One shared Gson instance parses every "Notification" payload; Gson instances hold no
     * per-call state and can be reused.
     */
    private static Gson gson = new Gson();

    /**
     * Returns true when "scId" or "type" is missing, or when a "Notification" message was
     * displayed. It returns false for the topic branches and for any unrecognised type, which
     * reaches the final return.
     */
    public static Boolean teacherChecker(NotificationMessagingHandler.RemoteMessage message, Context context) {
        String scId = message.getData().get("scId");
        if (scId == null)
            return true;
        String topic;
        String type = message.getData().get("type");
        if (type == null)
            return true;

        switch (type) {
            case "add_topic": {
                // Integer.parseInt throws NumberFormatException when "tpy_id" or "id" is absent,
                // so a malformed message fails here before anything is saved.
                int id = Integer.parseInt(message.getData().get("tpy_id"));
                int topicId = Integer.parseInt(message.getData().get("id"));
                topic = message.getData().get("topic");
                Topic tp = new Topic();
                tp.id = topicId;
                tp.topic = topic;
                tp.tpyId = id;
                tp.scId = scId;
                // The row is saved first and then subscribed, so a failure in subscribe still
                // leaves the topic stored locally.
                tp.save();
                tp.subscribe(context);
                return false;
            }
            case "remove_topic":
                // This Topic is never saved; it only carries the parsed id and tpy_id into the
                // delete and the unsubscribe. Long.parseLong throws if either key is absent.
                Topic tp = new Topic(
                        Long.parseLong(message.getData().get("id")),
                        scId,
                        message.getData().get("name"),
                        message.getData().get("topic"),
                        Long.parseLong(message.getData().get("tpy_id"))
                );
                // Only the row that matches both the topic id and tpyId in this school is removed.
                // Rows for the same topic under another Tpy stay, and the count below finds them.
                SQLite.delete()
                        .from(Topic.class)
                        .where(Topic_Table.id.eq(tp.id))
                        .and(Topic_Table.tpyId.eq(tp.tpyId))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute();
                // unsubscribe only when no other record still uses this topic
                if(
                        SQLite.select(Method.count(Topic_Table.id))
                        .from(Topic.class)
                        .where(Topic_Table.id.eq(tp.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .count() == 0
                        &&
                        !StudentDB.INSTANCE.isTopicUsed(tp.id,scId)
                )
                    tp.unsubscribe(context);
                return false;
            case "Notification":
                String payload = message.getData().get("payload");
                Notification notification = gson.fromJson(payload, Notification.class);
                // Finds the Tpy rows in this school that own a Topic with the payload's topicId.
                // For example, Topic rows (7, tpy 1) and (7, tpy 2) with topicId 7 give Tpy 1 and
                // Tpy 2.
                List<Tpy> tpys = SQLite.select(Tpy_Table.ALL_COLUMN_PROPERTIES)
                        .from(Tpy.class)
                        .where(Tpy_Table.id.in(
                                (SQLite.select(Topic_Table.tpyId))
                                        .from(Topic.class)
                                        .where(Topic_Table.id.eq(notification.topicId))
                                )
                        ).and(BaseModel.scIdOp.eq(scId))
                        .queryList();
                // Tracks whether this call displayed anything, which is separate from the static
                // flag that may already be true from earlier messages.
                Boolean isShowed = false;
                // The same Notification object is reused, so tpyId and scId are overwritten and
                // save runs once per matching Tpy.
                for (Tpy tpy : tpys) {
                    // Tpy rows with an app state of 3 or more are skipped entirely, so nothing is
                    // saved or shown for them.
                    if (tpy.getAppState() >= 3)
                        continue;
                    notification.tpyId = tpy.getId();
                    notification.setScId(scId);
                    notification.save();
                    // Once the static flag is true, later Tpy rows and later messages are still
                    // saved but not shown. Nothing in this class clears the flag.
                    if (!NotificationMessagingHandler.isShowed) {
                        showNotification(context, notification, scId, tpy.getId(), notification.type);
                        NotificationMessagingHandler.isShowed = true;
                        isShowed = true;
                    }
                }
                // If no Tpy matched, or all were skipped, this is false even though the payload
                // was parsed.
                return isShowed;
        }
        return false;
    }

    /**
     * Shows one system notification whose tap opens NotificationShowActivity with the
     * notification's fields as extras and whose action button broadcasts a mark-as-read intent.
     */
    private static void showNotification(Context context, Notification notification, String scId, long tpyId, int type) {
        Intent notificationIntent = new Intent(context, NotificationShowActivity.class);
        notificationIntent.putExtra("title", notification.title);
        notificationIntent.putExtra("content", notification.message);
        notificationIntent.putExtra("date", notification.date);
        notificationIntent.putExtra("destination", notification.destination);
        notificationIntent.putExtra("source", notification.source);
        notificationIntent.putExtra("imagenumber", notification.imagenumber);
        notificationIntent.putExtra("id", notification.getId());
        notificationIntent.putExtra("scId", scId);
        notificationIntent.putExtra("tpyId", tpyId);
        // The hash of the "scId::id" key is used as the request code. Intents differing only in
        // extras count as equal, so this code is what tells the content PendingIntents apart.
        int nftTime = (scId + "::" + notification.getId()).hashCode();
        // FLAG_ONE_SHOT lets the tap intent fire only once. FLAG_IMMUTABLE satisfies the explicit
        // mutability flag that Android 12 and later require.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        context,
                        nftTime,
                        notificationIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                );

        // This is the same "scId::id" string hashed above, so notificationId equals nftTime.
        // Notifying again for the same school and notification id replaces the earlier
        // notification rather than adding one.
        String notificationChannelID = scId + "::" + notification.getId();
        int notificationId = notificationChannelID.hashCode();
        Intent markAsReadIntent = new Intent(context, MarkNotificationAsReadBroadcastReceiver.class);
        markAsReadIntent.setAction("iq.ixnolio.alseraj.alameed.MarkNotificationAsRead");
        // The receiver gets the same int that is passed to notify below, along with the
        // notification's own id.
        markAsReadIntent.putExtra("id", notificationId);
        markAsReadIntent.putExtra("notification_id", notification.getId());
        markAsReadIntent.putExtra("person_type", "teacher");
        markAsReadIntent.putExtra("scid", scId);
        // FLAG_CANCEL_CURRENT drops any earlier broadcast PendingIntent with this request code, so
        // the receiver always sees this call's extras.
        PendingIntent actionIntent =
                PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        markAsReadIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE
                );
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later, the "nt_id" channel must already exist for the notification to
        // appear, and that channel's settings override the vibration and lights set here.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "nt_id")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setLights(Color.RED, 3000, 3000)
                .setExtras(notificationIntent.getExtras())
                .addAction(
                        R.drawable.ic_nav_noti,
                        getActionText(context, R.string.mark_as_read, R.color.colorPrimary),
                        actionIntent
                );

        // The default notification sound is attached only when the user's sound setting is on;
        // otherwise the builder sets no sound.
        if (Settings.get(context).getNotiSound())
            nb.setSound(soundUri);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, nb.build());
    }

    /**
     * Colours the action label on API 25 and above; older devices get the plain text. The check
     * also keeps Context.getColor, which needs API 23, from running where it is missing.
     */
    private static Spannable getActionText(Context context, int string, int color) {
        Spannable spannable = new SpannableString(context.getText(string));
        if (Build.VERSION.SDK_INT >= 25)
            spannable.setSpan(
                    new ForegroundColorSpan(context.getColor(color)), 0, spannable.length(), 0);
        return spannable;
    }
}
