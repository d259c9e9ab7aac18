/*
 * Handles a broadcast that dismisses a notification and marks the notification it refers to as
 * seen. After the action check, the notification with the id extra is cancelled without a tag,
 * unlike the message receiver. Then person_type picks the table: the student Notification model
 * for student, or the staff one for teacher. Both updates set seen where the id equals
 * notification_id and the school id equals scid.
 */
package iq.ixnolio.smartschools.student.utils

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.model.Notification_Table

class MarkNotificationAsReadBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action.equals("iq.ixnolio.alseraj.alameed.MarkNotificationAsRead")) {
            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (intent != null) {
                // Cancels by id only, so a notification posted with a tag is not removed by this
                // call.
                notificationManager.cancel(intent.getIntExtra("id", 0))

                val notificationId = intent.getLongExtra("notification_id", 0)
                val personType = intent.getStringExtra("person_type")
                val scid = intent.getStringExtra("scid")

                // Any other person_type, or a missing one, skips the database update, but the
                // notification has already been cancelled.
                if (personType == "student") {
                    SQLite.update<Notification>(Notification::class.java)
                            .set(Notification_Table.seen.eq(true))
                            .where(Notification_Table.id.eq(notificationId))
                            .and(BaseModel.scIdOp.eq(scid))
                            .execute()
                } else if (personType == "teacher") {
                    // Fully qualified names keep the staff classes apart from the imported student
                    // Notification classes that share the same simple names.
                    SQLite.update<iq.ixnolio.smartschools.staff.model.Notification>(iq.ixnolio.smartschools.staff
                            .model.Notification::class.java)
                            .set(iq.ixnolio.smartschools.staff.model.Notification_Table.seen.eq(true))
                            .where(iq.ixnolio.smartschools.staff.model.Notification_Table.id.eq(notificationId))
                            .and(BaseModel.scIdOp.eq(scid))
                            .execute()
                }
            }
        }
    }
}
