/*
 * Android entry point for Firebase Cloud Messaging. It passes new tokens and incoming messages to
 * a NotificationMessagingHandler that it builds with this service as its Context. Before handing a
 * message over, it copies only the data map into the handler's own RemoteMessage type, with an
 * empty notification map.
 */
package iq.ixnolio.smartschools.service;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    private  final NotificationMessagingHandler notificationMessagingHandler = new NotificationMessagingHandler(this);

    @Override
    public void onNewToken(String s)
    {
        super.onNewToken(s);
        notificationMessagingHandler.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage pRemoteMessage)
    {
        super.onMessageReceived(pRemoteMessage);
        notificationMessagingHandler.onMessageReceived(mapRemoteMessage(pRemoteMessage));
    }

    /**
     * Only getData() is carried over, so a title or body in the Firebase notification block never
     * reaches the handler.
     */
    private NotificationMessagingHandler.RemoteMessage mapRemoteMessage(RemoteMessage remoteMessage) {
        return new NotificationMessagingHandler.RemoteMessage(new HashMap<>(),remoteMessage.getData());
    }
}
