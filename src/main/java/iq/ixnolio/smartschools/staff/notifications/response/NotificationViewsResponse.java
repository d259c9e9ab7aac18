/*
 * Wraps a list of SentNotification rows as a ListResponse. NotificationsRepository.getViews uses
 * it as both the raw type and the result type of the views request.
 */
package iq.ixnolio.smartschools.staff.notifications.response;

import iq.ixnolio.smartschools.staff.model.SentNotification;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

public class NotificationViewsResponse extends ListResponse<SentNotification> {
    public NotificationViewsResponse() {
    }

    public NotificationViewsResponse(List<SentNotification> list) {
        super(list);
    }

}
