/*
 * Supplies staff notification lists by passing the school id and tpy id from the injected Session
 * to NotificationsRepository. Only the sent list also takes the type stored through setType, so
 * callers set the type before asking for that list; the views summary and the received list ignore
 * it.
 */
package iq.ixnolio.smartschools.staff.notifications.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.Notification
import iq.ixnolio.smartschools.staff.model.SentNotification
import iq.ixnolio.smartschools.staff.notifications.repository.NotificationsRepository
import iq.ixnolio.smartschools.staff.notifications.response.NotificationViewsResponse

import javax.inject.Inject

class NotificationsViewModel @Inject constructor(
    private val session: Session
    ,private val repository: NotificationsRepository
) : ViewModel() {

    /**@Private for SentNotifications**/
    private var type = 0

    /**
     * The Int is copied into each later call, so LiveData already returned keeps the type it was
     * built with.
     */
    fun setType(type:Int){
        this.type=type
    }

    fun getSentNotifications() : LiveData<List<SentNotification>>{

        return repository.getSentNotifications(
            session.school.scId
            ,session.tpy.id
            ,this.type
        )

    }

    fun getSentNotificationWithViews() : LiveData<StateFulResponse<NotificationViewsResponse>>{

        return repository.getViews(
            session.school.scId
            ,session.tpy.id
        )

    }

    fun getReceivedNotifications() : LiveData<List<Notification>>{

        return repository.getReceivedNotifications(
            session.school.scId
            ,session.tpy.id
        )

    }


}
