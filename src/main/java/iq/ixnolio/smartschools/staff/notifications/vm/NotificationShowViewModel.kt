/*
 * Serves one notification screen by forwarding load, refresh and mark-as-seen requests to
 * SendNotificationRepo. Each request carries the school id and tpy id from the injected Session
 * plus the caller's notification id. Every method returns the repository's LiveData as is, so the
 * screen observes StateFulResponse states from it, and the view model keeps no results of its own.
 */
package iq.ixnolio.smartschools.staff.notifications.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.Notification
import iq.ixnolio.smartschools.staff.notifications.repository.SendNotificationRepo
import iq.ixnolio.smartschools.student.response.SingleResponse

import javax.inject.Inject

class NotificationShowViewModel @Inject constructor(
    val session: Session
    ,private val repository: SendNotificationRepo
) : ViewModel() {


    var id = 0L

    fun getNotification(id : Long) : LiveData<StateFulResponse<SingleResponse<Notification>>>{

        return repository.getNotification(
            session.school.scId
            ,session.tpy.id
            ,id
        )

    }

    fun refreshNotification(id : Long) : LiveData<StateFulResponse<SingleResponse<Notification>>>{

        return repository.refreshNotification(
            session.school.scId
            ,session.tpy.id
            ,id
        )

    }

    /**
     * Its result carries a bare Response, not the notification.
     */
    fun setSeenNotification(id: Long) : LiveData<StateFulResponse<Response>>{

        return repository.setSeenNotification(
            session.school.scId
            ,session.tpy.id
            ,id
        )

    }





}
