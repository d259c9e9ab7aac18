/*
 * Carries the answer to a student's info sync as Gson reads it: an optional Info holding the
 * changed data, the m_date for the next request, and an accepted flag that the app sets itself.
 * Every list and object in Info is nullable, so a missing key reads as null rather than as an
 * empty list, which keeps absent data apart from an empty change. accepted is never read from or
 * written to JSON.
 */
package iq.ixnolio.smartschools.student.response

import com.google.gson.annotations.SerializedName
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.student.model.Attendance
import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.Course
import iq.ixnolio.smartschools.student.model.DeletedId
import iq.ixnolio.smartschools.student.model.Exam
import iq.ixnolio.smartschools.student.model.FeeTransaction
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.model.Lecture
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.Message
import iq.ixnolio.smartschools.student.model.MonthlyTableItem
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.model.QuestionAnswer
import iq.ixnolio.smartschools.student.model.Quiz
import iq.ixnolio.smartschools.student.model.QuizQuestion
import iq.ixnolio.smartschools.student.model.Rating
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem
import iq.ixnolio.smartschools.student.model.StudentDriver
import iq.ixnolio.smartschools.student.model.TimeTableItem
import iq.ixnolio.smartschools.student.model.Topic
import iq.ixnolio.smartschools.student.model.Trip

/**
 * A student's info sync: {"status":{..},"info":{..},"m_date":".."} - what changed for the student
 * since the m_date the app sent, and the m_date to send next time. Each list of info that is
 * absent leaves the stored rows alone. accepted is set by the app (student/repo/InfoRepository)
 * when it has judged the status.
 */
class InfoResponse : Response() {

    @SerializedName("info")
    val info: Info? = null

    /**
     * Kept as the string the server sent, with no parsing here.
     */
    @SerializedName("m_date")
    val mDate: String? = null

    @Transient
    var accepted: Boolean = false

    /**
     * A read-only view of accepted for callers that use the is-form.
     */
    val isAccepted: Boolean
        get() = accepted

    /**
     * Gson fills these val properties by reflection, so a key absent from the JSON leaves its
     * property at the null default.
     */
    class Info {
        /**
         * trip and driver are single objects; every other property here is a list.
         */
        @SerializedName("trip") val trip: Trip? = null
        @SerializedName("ratings") val ratings: List<Rating>? = null
        @SerializedName("behaviors") val behaviors: List<Behavior>? = null
        @SerializedName("feeTransactions") val feeTransactions: List<FeeTransaction>? = null
        @SerializedName("driver") val driver: StudentDriver? = null
        @SerializedName("attendances") val attendances: List<Attendance>? = null
        @SerializedName("contacts") val contacts: List<Contact>? = null
        @SerializedName("messages") val messages: List<Message>? = null
        @SerializedName("topics") val topics: List<Topic>? = null
        @SerializedName("notifications") val notifications: List<Notification>? = null
        @SerializedName("timetableItems") val timetableItems: List<TimeTableItem>? = null
        @SerializedName("monthlyTimetableItems") val monthlyTimetableItems: List<MonthlyTableItem>? = null
        @SerializedName("schoolCalendarItems") val schoolCalendarItems: List<SchoolCalendarItem>? = null
        @SerializedName("courses") val courses: List<Course>? = null
        @SerializedName("exams") val exams: List<Exam>? = null
        @SerializedName("marks") val marks: List<Mark>? = null
        /**
         * A quiz here may carry its own questions, which Quiz.save also writes, while
         * quizQuestions arrives as a separate list.
         */
        @SerializedName("quizzes") val quizzes: List<Quiz>? = null
        @SerializedName("quizQuestions") val quizQuestions: List<QuizQuestion>? = null
        @SerializedName("quizAnswers") val quizAnswers: List<QuestionAnswer>? = null
        @SerializedName("homeworks") val homeworks: List<Homework>? = null
        @SerializedName("lectures") val lectures: List<Lecture>? = null
        @SerializedName("deletedIds") val deletedIds: List<DeletedId>? = null
    }
}
