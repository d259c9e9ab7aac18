/*
 * Fetches, refreshes and marks as seen one notification through `NotificationsRepository`, scoping
 * every call to the session's school id and spy id. The notification id is always passed in by the
 * caller of each method.
 */
package iq.ixnolio.smartschools.student.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.repo.NotificationsRepository
import iq.ixnolio.smartschools.student.response.SingleResponse
import javax.inject.Inject

class NotificationShowViewModel @Inject constructor(
    private val session: Session,
    private val repository: NotificationsRepository
) : ViewModel() {

    var id: Long = 0

    /**
     * Returns the repository's LiveData directly; loading and error states come through the
     * `StateFulResponse` wrapper.
     */
    fun getNotification(id: Long): LiveData<StateFulResponse<SingleResponse<Notification>>> {
        return repository.getNotification(session.school.scId, session.spy.getId(), id)
    }

    fun refreshNotification(id: Long) : LiveData<StateFulResponse<SingleResponse<Notification>>> {
        return repository.refreshNotification(session.school.scId, session.spy.getId(), id)
    }
    /**
     * Exposes the injected session so callers can read the same school and student that these
     * requests use.
     */
    fun getSession() = session

    /**
     * The response carries only a plain `Response`, not the notification itself.
     */
    fun setSeenNotification(id: Long): LiveData<StateFulResponse<Response>> {
        return repository.setSeenNotification(session.school.scId, session.spy.getId(), id)
    }

}
