/*
 * Handles a broadcast that dismisses a message notification and marks the stored Message as seen.
 * The notification is cancelled using the tag and id extras. Then one SQL update sets seen on the
 * row whose id matches the message_id extra and whose school id matches scid.
 */
package iq.ixnolio.smartschools.student.utils

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.student.model.Message
import iq.ixnolio.smartschools.student.model.Message_Table

class MarkMessageAsReadBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Calling equals on a null action returns false, so an intent that is null or has no
        // action is ignored.
        if (intent?.action.equals("iq.ixnolio.alseraj.alameed.MarkMessageAsRead")) {
            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (intent != null) {
                // A missing id extra defaults to 0.
                notificationManager.cancel(intent.getStringExtra("tag"), intent.getIntExtra("id", 0))

                // A missing message_id defaults to 0, so the update then matches no row unless
                // some message has id 0.
                val messageId = intent.getLongExtra("message_id", 0)
                val scid = intent.getStringExtra("scid")
                SQLite.update<Message>(Message::class.java)
                        .set(Message_Table.seen.eq(true))
                        .where(Message_Table.id.eq(messageId))
                        .and(BaseModel.scIdOp.eq(scid))
                        .execute()
            }
        }
    }
}
