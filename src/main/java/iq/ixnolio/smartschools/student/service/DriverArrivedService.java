/*
 * Runs a service that plays a looping tone and shows a media-style notification when a driver
 * arrives, and stops both on request. Each start intent is routed by its action. ACTION_PLAY with
 * a driverName extra prepares the player and media session, posts the notification as foreground
 * id 1 and starts looping playback. ACTION_STOP, or an intent with no action, stops playback,
 * cancels notification 1 and ends the service. The notification's cancel button, its Stop action
 * and the cancel_action view in its custom layout all send ACTION_STOP back to this same service.
 */
package iq.ixnolio.smartschools.student.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSessionManager;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import iq.ixnolio.smartschools.R;

@Deprecated
public class DriverArrivedService extends Service {
    //MediaSession
    private MediaSessionManager manager;
    /**
     * The session and controller are created together in prepare and are stopped and released in
     * stopMediaPlayer. The session token also feeds the notification's MediaStyle.
     */
    private MediaSessionCompat session;
    private MediaControllerCompat controller;
    //Media Player
    private MediaPlayer mediaPlayer;
    //Media Session Actions
    public static final String ACTION_PLAY = "action_play";
    /**
     * These are the two actions onStartCommand acts on. The notification's pending intents send
     * ACTION_STOP back to this service.
     */
    public static final String ACTION_STOP = "action_stop";
    //params
    private String scId, driverName;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent goes straight to the default handling without touching playback or the
        // notification.
        if(intent==null)
            return super.onStartCommand(intent, flags, startId);
        String actionString = intent.getAction();
        // An intent without an action gets the same teardown as ACTION_STOP.
        if(actionString==null) {
            stopMediaPlayer();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        if(actionString.equals(ACTION_PLAY)){
            this.driverName = intent.getStringExtra("driverName");
            // With no driver name there is nothing to show, so the service leaves the foreground
            // and stops without preparing the player.
            if(driverName == null) {
                stopForeground(true);
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
            // prepare must run first: showNotification reads the session token and the looping
            // calls need mediaPlayer. showNotification also promotes the service to the
            // foreground.
            prepare();
            showNotification();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
        else if(actionString.equals(ACTION_STOP)){
            stopMediaPlayer();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
            stopSelf();
        }
        // An action other than the two constants does nothing and only reaches this default return
        // value.
        return super.onStartCommand(intent, flags, startId);
    }

    // media player setup
    private void prepare() {
        // The player and session are built only while mediaPlayer is null, so repeated ACTION_PLAY
        // intents reuse them. An exception here is printed and swallowed, keeping whatever had
        // been assigned before it.
        if (mediaPlayer == null) {
            try {
                mediaPlayer = MediaPlayer.create(this, R.raw.driver_tone);
                // STREAM_MUSIC plays the tone through the media volume stream.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                session = new MediaSessionCompat(getApplicationContext(), "DriverSession");
                controller = new MediaControllerCompat(getApplicationContext(), session.getSessionToken());
            }catch (Exception e){ e.printStackTrace(); }
        }
    }
    // prepare and create driver arrival notification
    private void showNotification(){
        String contentText = "السائق "+driverName+" وصل اليك و هو ينتظرك.";
        Intent intent = new Intent(getApplicationContext(),DriverArrivedService.class);
        intent.setAction(ACTION_STOP);
        // Request code 1 with ACTION_STOP. generateAction builds an equal intent with the same
        // code and flag, so both resolve to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.driver_notification);
        RemoteViews remoteViewsexp = new RemoteViews(getPackageName(), R.layout.driver_notification);
        // Only the collapsed custom view is given the click handler, which wires its cancel_action
        // view to stop the service.
        remoteViews.setOnClickPendingIntent(R.id.cancel_action, pendingIntent);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"dr_id");
        // MediaStyle links the notification to the session and shows action 0, the Stop action
        // added below, in compact view. setOnlyAlertOnce keeps a repost from alerting again.
        // Swiping the notification away sends a media-button stop through MediaButtonReceiver, not
        // ACTION_STOP to this service.
        builder.setStyle(new MediaStyle()
                .setMediaSession(session.getSessionToken())
                .setShowCancelButton(true)
                .setShowActionsInCompactView(0)
                .setCancelButtonIntent(pendingIntent))
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setSmallIcon(R.drawable.logo)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setWhen(0)
                .setContentTitle("وصل السائق")
                .setContentText(contentText)
                .setDeleteIntent( MediaButtonReceiver.buildMediaButtonPendingIntent(this,PlaybackStateCompat.ACTION_STOP));
        builder.addAction(generateAction(android.R.drawable.ic_delete, "Stop", ACTION_STOP));
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        builder.setCustomContentView(remoteViews);
        builder.setPriority(Notification.PRIORITY_MAX);
        // Foreground id 1 is the same id the stop paths cancel, so the two must stay in step.
        startForeground(1, builder.build());
    }

    // generate actions for notification
    private NotificationCompat.Action generateAction(int icon, String title, String action){
        Intent intent = new Intent(getApplicationContext(),DriverArrivedService.class);
        intent.setAction(action);
        int flag = PendingIntent.FLAG_IMMUTABLE;
        // Because the request code is fixed at 1, every call for the same action returns the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, flag);
        return new NotificationCompat.Action.Builder(icon,title,pendingIntent).build();
    }
    // binding is not supported
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service is driven only by start intents.
        return null;
    }
    //stop and release media player
    private void stopMediaPlayer(){
        // The session's transport is stopped first and the player after it. Each player and
        // session call sits in its own try, so one failure does not skip the releases that follow.
        if(controller!=null){
            controller.getTransportControls().stop();
        }
        if(mediaPlayer != null){
            try{ mediaPlayer.stop();  mediaPlayer.reset(); }catch (Exception e){ e.printStackTrace(); }
            try{ mediaPlayer.release(); }catch (Exception e){ e.printStackTrace(); }
            // The session is released only inside the mediaPlayer check, so it stays alive if the
            // player was never created.
            try{ session.release(); }catch (Exception e){ e.printStackTrace(); }
        }
    }
    // called when the service is destroyed
    @Override
    public void onDestroy() {
        // Nothing is released here; cleanup happens only through stopMediaPlayer on the stop
        // paths.
        super.onDestroy();
    }
}
