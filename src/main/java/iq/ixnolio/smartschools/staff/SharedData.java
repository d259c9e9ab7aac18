package iq.ixnolio.smartschools.staff;

import java.util.ArrayList;
import java.util.List;

import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification;
import iq.ixnolio.smartschools.staff.model.SendNotificationTopic;

/**
 * Lists shared by the teacher's screens for the open account: the notification topics from the
 * last info sync (type 1 and the others) and the notifications the list screens show.
 */
public class SharedData {

    public static List<SendNotificationTopic> topiclist1 = new ArrayList<>();
    public static List<SendNotificationTopic> topiclist2 = new ArrayList<>();
    public static List<Notification> notificationList = new ArrayList<>();
    public static List<OutGoingNotification> stdnotificationList = new ArrayList<>();

    /**
     * Empties the lists when another account is opened.
     */
    public static void reset() {
        topiclist1.clear();
        topiclist2.clear();
        notificationList = new ArrayList<>();
        stdnotificationList = new ArrayList<>();
    }
}
