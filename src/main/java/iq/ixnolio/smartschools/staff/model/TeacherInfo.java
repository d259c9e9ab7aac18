/*
 * Holds the teacher data carried by a response, read by Gson, where each SerializedName maps a
 * JSON key onto a field whose name differs. Fields without the annotation are matched by their own
 * name, for example messages, timetable, driver, contacts, timestamp and attendances. It extends
 * Response, so it also carries whatever fields that class declares.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.model.Message;

import java.util.List;

public class TeacherInfo extends Response {
    public List<Message> messages;
    @SerializedName("incomenotifications")
    public List<Notification> incomingNotifications;
    @SerializedName("outcomenotifications")
    public List<SentNotification> outcomeNotifications;
    public List<TimeTableItem> timetable;
    public TeacherDriver driver;
    /**
     * The JSON key atndstudents fills a list of AbClass entries.
     */
    @SerializedName("atndstudents")
    public List<AbClass> attendanceClasses;
    @SerializedName("teachingClasses")
    public List<TeachingClass> teachingClasses;
    @SerializedName("supervisedClasses")
    public List<SupervisedClass> supervisedClasses;
    // topics
    @SerializedName("mytopics")
    public List<Topic> topics;
    @SerializedName("notificationtopics")
    public List<SendNotificationTopic> sendNotificationTopics;
    // contacts
    public List<Contact> contacts;
    // month time table
    @SerializedName("monthly_timetable")
    public List<TeMonthlyTimeTableItem> teMonthlyTimeTableItems;
    public String timestamp;
    /**
     * The JSON key deletedids fills this list of DeletedId entries.
     */
    @SerializedName("deletedids")
    public List<DeletedId> deletedIds;
    public List<AttendanceItem> attendances;

}
