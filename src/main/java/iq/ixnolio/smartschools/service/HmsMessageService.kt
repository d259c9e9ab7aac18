/*
 * Receives Huawei push callbacks and forwards them to one NotificationMessagingHandler built with
 * this service. Both onNewToken variants pass on only the token and drop the bundle. Incoming
 * messages are first converted to the handler's own RemoteMessage type. Token errors only print
 * their stack trace.
 */
package iq.ixnolio.smartschools.service

import android.os.Bundle
import android.util.Log
import com.huawei.hms.push.RemoteMessage

class HmsMessageService : com.huawei.hms.push.HmsMessageService() {

    private val notificationMessageHandler =
        NotificationMessagingHandler(this)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("onNewToken: ", token)
        notificationMessageHandler
            .onNewToken(token)
    }

    override fun onNewToken(token: String, bundle: Bundle) {
        super.onNewToken(token, bundle)
        Log.e("onNewToken2: ", token)
        notificationMessageHandler
            .onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("onMessageReceived: ", remoteMessage.messageId)
        notificationMessageHandler
            .onMessageReceived(mapRemoteMessage(remoteMessage))
    }

    override fun onTokenError(exception: Exception) {
        super.onTokenError(exception)
        exception.printStackTrace()
    }

    override fun onTokenError(exception: Exception, bundle: Bundle) {
        super.onTokenError(exception, bundle)
        exception.printStackTrace()
    }


    /**
     * Builds the handler's message with an empty HashMap as the first map and the push's dataOfMap
     * as the second, so only the data payload reaches the handler.
     */
    private fun mapRemoteMessage(remoteMessage: RemoteMessage): NotificationMessagingHandler.RemoteMessage {

        return NotificationMessagingHandler
            .RemoteMessage(
                HashMap(),
                remoteMessage.dataOfMap
            )
    }
}
