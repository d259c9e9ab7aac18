/*
 * Merges a student's server info payload into the local DBFlow tables and builds the dashboard
 * card list from those tables. Data reaches saveStudentInfoToDB in two ways: from info(), through
 * InfoNetworkBoundResource, or from infoFromWorker, which makes a blocking call.
 * saveStudentInfoToDB writes each section under the pair of spyId and school id, and it writes the
 * payload's mDate onto the Spy row only after every section is saved. Monthly timetable items get
 * reminder work through WorkManager on API 31 and up, or through JobManager below that.
 * deleteMonthlyJob cancels both kinds. getDashboardData reads the same tables on the disk executor
 * and marks some rows as seen while it reads them. updateInfo and updateLocation wrap network-only
 * resources.
 */
package iq.ixnolio.smartschools.student.repo

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.SQLite.delete
import com.raizlabs.android.dbflow.sql.language.SQLite.select
import com.raizlabs.android.dbflow.sql.language.SQLite.update
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.model.Spy
import iq.ixnolio.smartschools.model.Spy_Table
import iq.ixnolio.smartschools.model.Wisdom
import iq.ixnolio.smartschools.model.Wisdom_Table
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.AppRemote
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.student.interfaces.MainViewItem
import iq.ixnolio.smartschools.student.model.Article
import iq.ixnolio.smartschools.student.model.ArticleCat
import iq.ixnolio.smartschools.student.model.ArticleCat_Table
import iq.ixnolio.smartschools.student.model.Article_Table
import iq.ixnolio.smartschools.student.model.Attendance
import iq.ixnolio.smartschools.student.model.Attendance_Table
import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.Behavior_Table
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.Contact_Table
import iq.ixnolio.smartschools.student.model.Course
import iq.ixnolio.smartschools.student.model.Course_Table
import iq.ixnolio.smartschools.student.model.DeletedId
import iq.ixnolio.smartschools.student.model.Exam
import iq.ixnolio.smartschools.student.model.Exam_Table
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.model.Homework_Table
import iq.ixnolio.smartschools.student.model.HwAnswer
import iq.ixnolio.smartschools.student.model.HwAnswer_Table
import iq.ixnolio.smartschools.student.model.JobTag
import iq.ixnolio.smartschools.student.model.Lecture
import iq.ixnolio.smartschools.student.model.Lecture_Table
import iq.ixnolio.smartschools.student.model.LibraryCat
import iq.ixnolio.smartschools.student.model.LibraryCat_Table
import iq.ixnolio.smartschools.student.model.LibraryDocument
import iq.ixnolio.smartschools.student.model.LibraryDocument_Table
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.Mark_Table
import iq.ixnolio.smartschools.student.model.Message
import iq.ixnolio.smartschools.student.model.Message_Table
import iq.ixnolio.smartschools.student.model.MonthlyTableItem
import iq.ixnolio.smartschools.student.model.MonthlyTableItem_Table
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.model.NotificationImage
import iq.ixnolio.smartschools.student.model.NotificationImage_Table
import iq.ixnolio.smartschools.student.model.Notification_Table
import iq.ixnolio.smartschools.student.model.Quiz
import iq.ixnolio.smartschools.student.model.Quiz_Table
import iq.ixnolio.smartschools.student.model.Rating
import iq.ixnolio.smartschools.student.model.Rating_Table
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem_Table
import iq.ixnolio.smartschools.student.model.StudentDriver
import iq.ixnolio.smartschools.student.model.StudentDriver_Table
import iq.ixnolio.smartschools.student.model.TimeTableItem
import iq.ixnolio.smartschools.student.model.TimeTableItem_Table
import iq.ixnolio.smartschools.student.model.Topic
import iq.ixnolio.smartschools.student.model.Topic_Table
import iq.ixnolio.smartschools.student.model.Trip
import iq.ixnolio.smartschools.student.response.InfoResponse
import iq.ixnolio.smartschools.student.response.PagedListResponse
import iq.ixnolio.smartschools.student.service.MonthlyExamWorker
import iq.ixnolio.smartschools.student.source.StudentRemote
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.FileUtils

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.HashSet
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

/**
 * The constructor gets its dependencies by injection. remote, schoolsApp and appRemote are
 * internal, so code elsewhere in the module can read them. The resource objects built here receive
 * the repository itself as their first argument.
 */
class InfoRepository @Inject constructor(
    internal val remote: StudentRemote, private val appExecutors: AppExecutors,
    internal val schoolsApp: SchoolsApp,
    internal val appRemote: AppRemote
) {
    /**
     * Holds the LiveData from the most recent info() call. Until info() runs, it is an empty
     * MutableLiveData with no value posted.
     */
    private var liveData: LiveData<StateFulResponse<InfoResponse>> = MutableLiveData()
    /**
     * The most items any dashboard card shows. Each card's "more" figure is the total minus this
     * cap. For example, 8 rows give 5 shown and 3 more, while 3 rows give 3 shown and a figure of
     * -2.
     */
    private val notReadElementCount: Int = 5
    /**
     * Every call builds a new InfoNetworkBoundResource that reads the database first, then the network. Each
     * call replaces the stored liveData.
     */
    fun info(
        scId: String,
        spyId: Long,
        mDate: String,
        checkResponse: Boolean
    ): LiveData<StateFulResponse<InfoResponse>> {
        // The resource takes spyId, mDate and scId in that order, which differs from the parameter
        // order of info(). Keep this order when changing either signature.
        liveData = InfoNetworkBoundResource(
            this,
            spyId,
            mDate,
            scId,
            checkResponse,
            appExecutors,
            NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK
        ).result
        return liveData
    }

    /**
     * Merges one payload into the database for one student in one school. Every write goes through
     * databaseWrapper. An exception in any section is logged and swallowed, so the sections after
     * it are skipped. Rows already written before the exception are not rolled back here, and
     * callers get no sign that saving stopped.
     */
    internal fun saveStudentInfoToDB(
        data: InfoResponse?,
        spyId: Long,
        scId: String,
        databaseWrapper: DatabaseWrapper,
        checkResponse: Boolean
    ) {
        // A null payload leaves the database untouched.
        data ?: return
        try {
            // The local Spy row supplies the person id, year id and class id that many sections
            // below need. If no row matches both spyId and scId, nothing is saved and no topics
            // change.
            val spy =
                select().from(Spy::class.java).where(Spy_Table.id.eq(spyId))?.and(Spy_Table.scId.eq(scId))
                    ?.querySingle(
                        databaseWrapper
                    )
            spy ?: return
            // The handleStatus result is stored on data.accepted before the checks below. Callers
            // can therefore read it even when saving stops at the status check.
            val handleStatus = PagedListResponse.handleStatus(data.status)
            data.accepted = handleStatus

            // Topic unsubscription runs only when checkResponse is true, and infoFromWorker passes
            // false. For status 3 or 4, a personState of 2 or more drops only this student's own
            // topics. Any lower personState drops every topic of the school.
            if (checkResponse) when (data.status.statusCode) {
                3, 4 -> {
                    if (data.status.personState >= 2) {
                        Topic.unSubscribeStudentFromMyTopics(
                            schoolsApp,
                            spy.yearId,
                            spy.person.id,
                            scId
                        )
                    } else {
                        Topic.unSubscribeStudentFromAllTopics(schoolsApp, scId)
                    }
                }
                // For status 2, the own-topics case needs personState to be exactly 2. For
                // example, a personState of 3 falls to the branch that drops every topic of the
                // school.
                2 -> {
                    if (data.status.personState == 2) {
                        Topic.unSubscribeStudentFromMyTopics(
                            schoolsApp,
                            spy.yearId,
                            spy.person.id,
                            scId
                        )
                    } else {
                        Topic.unSubscribeStudentFromAllTopics(schoolsApp, scId)
                    }
                }
                -1, -2 -> {
                    // For status -1 or -2, only this student's own topics are dropped, whatever
                    // the personState. Any other status code changes no subscriptions.
                    Topic.unSubscribeStudentFromMyTopics(schoolsApp, spy.yearId, spy.person.id, scId)
                }
            }
            val info = data.info
            // The unsubscription above runs before this check. A rejected status therefore still
            // changes topic subscriptions, even though no section is saved.
            if (!handleStatus || info == null) {
                return
            }

            // The trip only receives its ids here. This method does not save it.
            info.trip?.spyId = spyId
            info.trip?.scId = scId


            // An existing rating is updated instead of saved, so only the rating and date columns
            // change on the stored row. Its other columns keep their stored values.
            info.ratings?.forEach {
                it.spyId = spyId
                it.setScId(scId)
                if (it.exists(databaseWrapper)) {
                    SQLite.update(Rating::class.java)
                        .set(
                            Rating_Table.rating.eq(it.rating),
                            Rating_Table.date.eq(it.date)
                        )
                        .where(Rating_Table.id.eq(it.id))?.and(BaseModel.scIdOp.eq(scId))
                        ?.execute(databaseWrapper)
                } else {
                    it.insert(databaseWrapper)
                }
            }
            // Behaviors follow the same pattern: update two columns if the row exists, insert it
            // if not.
            info.behaviors?.forEach {
                it.spyId = spyId
                it.setScId(scId)
                if (it.exists(databaseWrapper)) {
                    SQLite.update(Behavior::class.java)
                        .set(
                            Behavior_Table.behavior.eq(it.behavior),
                            Rating_Table.date.eq(it.date)
                        )
                        .where(Rating_Table.id.eq(it.id))?.and(BaseModel.scIdOp.eq(scId))
                        ?.execute(databaseWrapper)
                } else {
                    it.insert(databaseWrapper)
                }
            }
            // Fee transactions use save(), which in DBFlow inserts a row or updates it by primary
            // key. Every column is overwritten.
            info.feeTransactions?.forEach {
                it.spyId = spyId
                it.setScId(scId)
                it.save(databaseWrapper)
            }
            // The driver row's id is set to spyId, so each student keeps at most one driver row
            // per school. A payload with no driver deletes the stored one.
            if (info.driver != null) {
                info.driver.spyId = spyId
                info.driver.setScId(scId)
                info.driver.id = spyId
                info.driver.save(databaseWrapper)
            } else
                SQLite.delete().from(StudentDriver::class.java)
                    .where(StudentDriver_Table.spyId.eq(spyId)).and(BaseModel.scIdOp.eq(scId)).execute(databaseWrapper)
            // For an existing attendance row, only updateDate, date, type and details change.
            info.attendances?.forEach {
                it.spyId = spyId
                it.setScId(scId)
                if (it.exists(databaseWrapper)) {
                    SQLite.update(Attendance::class.java)
                        .set(
                            Attendance_Table.updateDate.eq(it.updateDate),
                            Attendance_Table.date.eq(it.date),
                            Attendance_Table.type.eq(it.type),
                            Attendance_Table.details.eq(it.details)
                        )
                        .where(Attendance_Table.id.eq(it.id))?.and(BaseModel.scIdOp.eq(scId))
                        ?.execute(databaseWrapper)
                } else {
                    it.insert(databaseWrapper)
                }
            }

            // Stored contacts for this owner person, year and school that are not in the new list
            // are deleted. The containsAll check skips that loop when nothing was removed. Both
            // checks depend on Contact equality. All incoming contacts are then saved with the
            // owner person and year filled in.
            info.contacts?.let { contacts ->
                val currentContacts =
                    select().from(Contact::class.java).where(Contact_Table.ownerPersonId.eq(spy.person.id))
                        ?.and(Contact_Table.yearId.eq(spy.yearId))?.and(BaseModel.scIdOp.eq(scId))
                        ?.queryList(databaseWrapper)!!
                if (!contacts.containsAll(currentContacts)) {
                    currentContacts.forEach {
                        if (!contacts.contains(it))
                            it.delete()
                    }
                }
                contacts.forEach {
                    it.setScId(scId)
                    it.ownerPersonId = spy.person.id
                    it.yearId = spy.yearId
                    it.save(databaseWrapper)
                }
            }
            // The attachment gets the school id before processMessageAttachment runs.
            // ownerPersonId is set only after that call. A message flagged as deleted is removed.
            // An existing message gets six columns updated, matched by id, owner and school. Any
            // other message is saved.
            info.messages?.forEach { message ->
                message.setScId(scId)
                message.attachment?.setScId(scId)
                MessagesRepository.processMessageAttachment(message, databaseWrapper)

                message.ownerPersonId = spy.person.id
                if (message.isDeleted) {
                    message.delete(databaseWrapper)
                } else {
                    if (message.exists(databaseWrapper)) {
                        SQLite.update(Message::class.java)
                            .set(
                                Message_Table.text.eq(message.text),
                                Message_Table.date.eq(message.date),
                                Message_Table.destId.eq(message.destId),
                                Message_Table.sourceId.eq(message.sourceId),
                                Message_Table.name.eq(message.name),
                                Message_Table.yearId.eq(message.yearId)
                            )
                            .where(Message_Table.id.eq(message.id))
                            ?.and(Message_Table.ownerPersonId.eq(message.ownerPersonId))
                            ?.and(BaseModel.scIdOp.eq(scId))
                            ?.execute(databaseWrapper)
                    } else {
                        message.save(databaseWrapper)
                    }
                }
            }

            // otherTopics holds every topic in this school that belongs to another person or
            // another year. oldTopics holds this student's topics for the current year.
            // Subscriptions change only for topics that no other entry holds. So a topic shared
            // with a sibling entry is neither unsubscribed nor deleted when this student loses it.
            info.topics?.let { newTopics ->
                val otherTopics =
                    HashSet(
                        select().from(Topic::class.java).where(BaseModel.scIdOp.eq(scId))
                            ?.and(
                                clause(Topic_Table.personId.notEq(spy.person.id))
                                    .or(Topic_Table.yearId.notEq(spy.yearId))
                            )?.queryList()!!
                    )
                val oldTopics =
                    HashSet(
                        select().from(Topic::class.java).where(Topic_Table.personId.eq(spy.person.id))
                            .and(Topic_Table.yearId.eq(spy.yearId))?.and(BaseModel.scIdOp.eq(scId))
                            ?.queryList()!!
                    )

                // Membership tests on these sets depend on Topic's equals and hashCode.
                val newTopicsSet = HashSet(newTopics)

                // unsubscribe from deleted groups & topics
                for (oldTopic in oldTopics) {
                    if (!newTopicsSet.contains(oldTopic) && !otherTopics.contains(oldTopic)) {
                        // The row is deleted only inside the unsubscribe callback, so it stays
                        // stored until that callback runs. If deleting through the wrapper throws,
                        // delete() without a wrapper is tried instead.
                        oldTopic.unsubscribe(SchoolsApp.instance) {
                            try {
                                oldTopic.delete(databaseWrapper)
                            } catch (e: Exception) {
                                oldTopic.delete()
                            }
                        }
                    }
                }
                // Owner, year and school are set on each topic before the membership checks and
                // before saving. A topic that is new here and held by no other entry is saved only
                // after its subscribe callback runs. Every other topic is saved at once.
                for (topic in newTopicsSet) {
                    topic.setScId(scId)
                    topic.setPersonId(spy.person.id)
                    topic.setYearId(spy.yearId)
                    if (!oldTopics.contains(topic) && !otherTopics.contains(topic)) {
                        topic.subscribe(SchoolsApp.instance) {
                            try {
                                topic.save(databaseWrapper)
                            } catch (e: Exception) {
                                topic.save()
                            }
                        }
                    } else {
                        topic.save(databaseWrapper)
                    }
                }
            }
            // isTrimmed is reset and the image flag is derived from the image list, so a null or
            // empty list gives false. A notification flagged as deleted is removed and the loop
            // moves to the next one.
            info.notifications?.forEach { notification ->
                notification.isTrimmed = false
                val list = notification.images
                notification.isHas_images = list != null && list.isNotEmpty()
                notification.spyId = spyId
                notification.setScId(scId)
                if (notification.isDeleted) {
                    notification.delete(databaseWrapper)
                    return@forEach
                }
                // When the Spy row's stored mDate is null, empty or "0", every incoming
                // notification is stored as already seen.
                if (spy.mDate == "0" || spy.mDate.isNullOrEmpty()) {
                    notification.isSeen = true
                }

                // A new notification is saved whole. An existing one gets ten columns updated, and
                // then its images are replaced as shown below.
                if (!notification.exists()) {
                    notification.save(databaseWrapper)
                } else {
                    SQLite.update(Notification::class.java)
                        .set(
                            Notification_Table.title.eq(notification.title),
                            Notification_Table.message.eq(notification.message),
                            Notification_Table.topicId.eq(notification.topicId),
                            Notification_Table.topicName.eq(notification.topicName),
                            Notification_Table.tpyId.eq(notification.tpyId),
                            Notification_Table.senderName.eq(notification.senderName),
                            Notification_Table.yearId.eq(notification.yearId),
                            Notification_Table.date.eq(notification.date),
                            Notification_Table.u_date.eq(notification.u_date),
                            Notification_Table.type.eq(notification.type)
                        )
                        .where(Notification_Table.id.eq(notification.id))?.and(BaseModel.scIdOp.eq(scId))
                        ?.execute(databaseWrapper)
                    // Every stored image of this notification is deleted first. Each image in the
                    // payload is then saved with the notification id and school id, so the stored
                    // set matches the payload exactly.
                    delete().from(NotificationImage::class.java)
                        .where(NotificationImage_Table.notificationId.eq(notification.id))
                        .execute(databaseWrapper)
                    if (list != null)
                        list.forEach { image ->
                            image.setScId(scId)
                            image.notificationId = notification.id
                            image.save(databaseWrapper)
                        }
                }
            }
            // The timetable is replaced outright. All rows for this student and school are
            // deleted, then the payload rows are saved, so an empty list clears the table for
            // them.
            info.timetableItems?.let { timetableItems ->
                delete(TimeTableItem::class.java).where(TimeTableItem_Table.spyId.eq(spyId))
                    .and(BaseModel.scIdOp.eq(scId))
                    .execute(databaseWrapper)
                timetableItems.forEach {
                    it.spyId = spyId
                    it.setScId(scId)
                    it.save(databaseWrapper)
                }
            }
            // Old items are selected by school and class, not by student. Any old item missing
            // from the new list, compared with MonthlyTableItem equality, is deleted and its
            // reminder cancelled. An existing item is updated, with state reset to 0, only when
            // its date, course or type differs, so an unchanged item keeps its state.
            info.monthlyTimetableItems?.let { monthlyTimetableItems ->
                val oldList =
                    select().from(MonthlyTableItem::class.java).where(MonthlyTableItem_Table.scId.eq(scId))
                        .and(MonthlyTableItem_Table.classId.eq(spy.stAcaClass.id))
                        .queryList(databaseWrapper)
                val deletedItems = oldList.minus(monthlyTimetableItems).toTypedArray()
                for (deletedItem in deletedItems) {
                    deletedItem.delete(databaseWrapper)
                    deleteMonthlyJob(deletedItem)
                }
                monthlyTimetableItems.forEach {
                    it.spyId = spyId
                    it.setScId(scId)
                    it.classId = spy.stAcaClass.id
                    if (!it.exists()) {
                        it.insert(databaseWrapper)
                    } else {
                        SQLite.update(MonthlyTableItem::class.java)
                            .set(
                                MonthlyTableItem_Table.date.eq(it.date),
                                MonthlyTableItem_Table.course.eq(it.course),
                                MonthlyTableItem_Table.type.eq(it.type),
                                MonthlyTableItem_Table.state.eq(0)
                            )
                            .where(MonthlyTableItem_Table.id.eq(it.id))?.and(BaseModel.scIdOp.eq(scId))
                            ?.and(
                                clause()?.and(MonthlyTableItem_Table.date.notEq(it.date))
                                    ?.or(MonthlyTableItem_Table.course.notEq(it.course))
                                    ?.or(MonthlyTableItem_Table.type.notEq(it.type))
                            )
                            ?.executeUpdateDelete(databaseWrapper)

                    }
                }
                // Runs after the merge, so reminders are scheduled from the updated rows of this
                // student.
                addMonthlyTableJob(spy, scId, databaseWrapper)
            }
            // Calendar items carry only the school id, with no student id.
            info.schoolCalendarItems?.forEach {
                it.setScId(scId)
                it.save(databaseWrapper)
            }
            // Courses are stored per student and school and upserted with save().
            info.courses?.forEach {
                it.spyId = spyId
                it.setScId(scId)
                it.save(databaseWrapper)
            }
            // The nested course and exam type are tagged before inserting, so an insert stores
            // them with this school. For an existing exam, ten columns are updated, and then the
            // course and exam type are saved separately.
            info.exams?.forEach {
                it.spyId = spyId
                it.setScId(scId)
                it.course?.setScId(scId)
                it.course?.spyId = spyId
                it.examType?.setScId(scId)
                if (!it.exists()) {
                    it.insert(databaseWrapper)
                } else {
                    SQLite.update(Exam::class.java)
                        .set(
                            Exam_Table.name.eq(it.name),
                            Exam_Table.examType_id.eq(it.examType.id),
                            Exam_Table.examType_monthId.eq(it.examType.monthId),
                            Exam_Table.course_id.eq(it.course.id),
                            Exam_Table.course_spyId.eq(spyId),
                            Exam_Table.date.eq(it.date),
                            Exam_Table.maxDegree.eq(it.maxDegree),
                            Exam_Table.passDegree.eq(it.passDegree),
                            Exam_Table.description.eq(it.description),
                            Exam_Table.markType.eq(it.markType)
                        )
                        .where(Exam_Table.id.eq(it.id))
                        ?.and(BaseModel.scIdOp.eq(scId))
                        ?.execute(databaseWrapper)
                    it.course.spyId = spyId
                    it.course.save(databaseWrapper)
                    it.examType.save(databaseWrapper)
                }
            }
            // The exam on each mark is unwrapped with !!. A mark without an exam throws, which the
            // outer catch logs, and every later section of this payload is skipped.
            info.marks?.forEach {
                it.spyId = spyId
                it.setScId(scId)
                it.exam!!.setScId(scId)
                it.exam!!.spyId = spyId
                if (!it.exists()) {
                    it.insert(databaseWrapper)
                } else {
                    SQLite.update(Mark::class.java)
                        .set(
                            Mark_Table.mark.eq(it.mark),
                            Mark_Table.exam_id.eq(it.exam!!.id),
                            Mark_Table.exam_scId.eq(it.exam!!.scId),
                            Mark_Table.date.eq(it.date),
                            Mark_Table.typeId.eq(it.typeId),
                            Mark_Table.monthId.eq(it.monthId),
                            Mark_Table.subType.eq(it.subType),
                            Mark_Table.courseId.eq(it.courseId),
                            Mark_Table.markValue.eq(it.markValue),
                            Mark_Table.note.eq(it.note)
                        )
                        .where(Mark_Table.id.eq(it.id))
                        ?.and(BaseModel.scIdOp.eq(scId))
                        ?.execute(databaseWrapper)
                }
            }
            // Quiz spyId comes from the Spy row found above, whose id equals spyId because of the
            // query. A deleted quiz is removed and any other quiz is upserted.
            info.quizzes?.forEach { quiz ->
                quiz.scId = scId
                quiz.spyId = spy.id
                if (quiz.isDeleted) {
                    quiz.delete(databaseWrapper)
                } else
                    quiz.save(databaseWrapper)
            }
            // Questions and answers are upserted with no deletion check.
            info.quizQuestions?.forEach { question ->
                question.scId = scId
                question.spyId = spyId
                question.save(databaseWrapper)
            }
            info.quizAnswers?.forEach { answer ->
                answer.scId = scId
                answer.spyId = spyId
                answer.save(databaseWrapper)
            }
            // Every homework of this student and school is first marked inactive. Homeworks
            // missing from the payload stay inactive. Saved homework rows take isActive from the
            // incoming objects.
            if (info.homeworks != null) {
                update(Homework::class.java).set(Homework_Table.isActive.eq(false))
                    .where(Homework_Table.scId.eq(scId))
                    .and(Homework_Table.spyId.eq(spyId))
                    .execute(databaseWrapper)
                info.homeworks.forEach { homework ->
                    homework.scId = scId
                    homework.spyId = spy.id
                    if (homework.isDeleted) {
                        homework.delete(databaseWrapper)
                    } else {
                        homework.classId = spy.stAcaClass.id
                        // DBFlow load() refreshes the object from its stored row. For a file that
                        // already exists, stored values therefore replace the incoming ones,
                        // except module, courseId, fileType and relId, which are set after the
                        // load.
                        if (homework.files != null) {
                            for (file in homework.files) {
                                file.scId = scId
                                if (file.exists(databaseWrapper)) {
                                    file.load(databaseWrapper)
                                }
                                file.module = "Hw"
                                file.courseId = homework.courseId
                                file.fileType = FileUtils.getFileType(file.extension)
                                file.relId = homework.id
                                file.save(databaseWrapper)
                            }
                        }
                        // The answer is linked by homework id. Its files also use the homework id
                        // as relId, and the module value "HwAnswer" tells them apart from the
                        // homework's own files.
                        if (homework.answer != null) {
                            homework.answer!!.hwId = homework.id
                            homework.answer!!.spyId = spyId
                            homework.answer!!.scId = scId
                            if (homework.answer!!.files != null) {
                                for (file in homework.answer!!.files) {
                                    file.scId = scId
                                    if (file.exists(databaseWrapper)) {
                                        file.load(databaseWrapper)
                                    }
                                    file.module = "HwAnswer"
                                    file.courseId = homework.courseId
                                    file.fileType = FileUtils.getFileType(file.extension)
                                    file.relId = homework.id
                                    file.save(databaseWrapper)
                                }
                            }
                            homework.answer!!.save(databaseWrapper)
                        }
                        // The homework row is saved after its files and its answer.
                        homework.save(databaseWrapper)
                    }
                }
            }
            // Lectures get the class id from the Spy row. They are saved with save() without the
            // wrapper.
            if (info.lectures != null) {
                val lectures = info.lectures
                lectures.forEach {
                    it.scId = scId
                    it.spyId = spyId
                    it.classId = spy.stAcaClass.id
                    it.save()
                }
            }

            // Deletions run after all the upserts above. An id that is both in a section and in
            // this list ends up deleted.
            if (info.deletedIds != null) {
                info.deletedIds.forEach {
                    deleteId(it, scId, databaseWrapper)
                }
            }

            // mDate is written last and only when nothing above threw. A failed sync therefore
            // leaves the previous mDate on the Spy row.
            if (data.mDate != null) {
                update(Spy::class.java).set(Spy_Table.mDate.eq(data.mDate))?.where(Spy_Table.id.eq(spyId))
                    ?.and(BaseModel.scIdOp.eq(scId))?.execute(databaseWrapper)
            }
        } catch (e: Exception) {
            // The exception is logged and printed, but it is not rethrown.
            CrashUtils.logCrash(e)
            e.printStackTrace()
        }
    }


    /**
     * execute() runs the request on the calling thread, so this must run off the main thread. Only
     * the notifications and messages sections are requested. checkResponse is false, so topics
     * never change. The result carries no data. It reports success even when the body is null or
     * saving failed inside, because saveStudentInfoToDB swallows its errors.
     */
    fun infoFromWorker(scId: String, spyId: Long, mDate: String): StateFulResponse<List<Notification>> {
        try {
            if (!NetworkUtils.isConnected(schoolsApp)) {
                return StateFulResponse.error(null, "noNetwork")
            }
            val response = remote.info(
                spyId,
                mDate,
                arrayListOf("notifications", "messages"),
                true
            ).execute()
            if (!response.isSuccessful) {
                return StateFulResponse(RequestState.ERROR, null, "failure")
            }
            val data = response.body()
            // The writable StudentDB database is passed straight in as the wrapper for every
            // write.
            val database = FlowManager.getDatabase(StudentDB::class.java)
            val databaseWrapper = database.writableDatabase
            saveStudentInfoToDB(data, spyId, scId, databaseWrapper, false)
        } catch (e: Exception) {
            CrashUtils.logCrash(e)
            return StateFulResponse(RequestState.ERROR, null, "failure")
        }
        return StateFulResponse(RequestState.SUCCESS, null, "Data Received")
    }

    /**
     * Maps a deleted-id type string to its table and deletes the row matching the id and school.
     * Both "absence" and "attendance" target Attendance. An unknown type is ignored.
     */
    private fun deleteId(deletedId: DeletedId, scId: String, databaseWrapper: DatabaseWrapper) {
        val id = deletedId.deletedId
        when (deletedId.type) {
            "students_rating" -> delete().from(Rating::class.java).where(Rating_Table.id.eq(id))
                .and(BaseModel.scIdOp.eq(scId))
                .execute(databaseWrapper)
            "absence", "attendance" -> delete().from(Attendance::class.java)
                .where(Attendance_Table.id.eq(id)).and(BaseModel.scIdOp.eq(scId))
                .execute(databaseWrapper)
            "students_behavior" -> delete().from(Behavior::class.java)
                .where(Behavior_Table.id.eq(id))?.and(BaseModel.scIdOp.eq(scId))
                ?.execute(databaseWrapper)
            "ContentsCategories" -> delete().from(ArticleCat::class.java)
                .where(ArticleCat_Table.id.eq(id)).and(BaseModel.scIdOp.eq(scId))
                .execute(databaseWrapper)
            "contents" -> delete().from(Article::class.java).where(Article_Table.id.eq(id))
                .and(BaseModel.scIdOp.eq(scId))
                .execute(databaseWrapper)
            "calendar" -> delete().from(SchoolCalendarItem::class.java)
                .where(SchoolCalendarItem_Table.id.eq(id))?.and(BaseModel.scIdOp.eq(scId))
                ?.execute(databaseWrapper)
            "Books" -> delete().from(LibraryDocument::class.java)
                .where(LibraryDocument_Table.id.eq(id))?.and(BaseModel.scIdOp.eq(scId))
                ?.execute(databaseWrapper)
            "marks" -> delete().from(Mark::class.java).where(Mark_Table.id.eq(id))?.and(BaseModel.scIdOp.eq(scId))
                ?.execute(databaseWrapper)
            "dailywisdom" -> delete().from(Wisdom::class.java).where(Wisdom_Table.id.eq(id))
                .and(BaseModel.scIdOp.eq(scId))
                ?.execute(databaseWrapper)
            "monthly_timetable" -> delete().from(MonthlyTableItem::class.java)
                .where(MonthlyTableItem_Table.id.eq(id))
                .and(BaseModel.scIdOp.eq(scId))
                ?.execute(databaseWrapper)
            "BooksCategories" -> delete().from(LibraryCat::class.java)
                .where(LibraryCat_Table.id.eq(id))?.and(BaseModel.scIdOp.eq(scId))
                ?.execute(databaseWrapper)
        }
    }

    /**
     * Schedules a reminder for each of this student's monthly items that falls on a later calendar
     * day than today and has a state below 2. The reminder fires at 18:00 on the day before the
     * item. For example, an item dated 10 June 09:00, seen on 5 June, gets a reminder on 9 June at
     * 18:00. date2 stays at the current time, and date1 is reset for each item.
     */
    private fun addMonthlyTableJob(spy: Spy, scId: String, databaseWrapper: DatabaseWrapper) {
        val date1 = Calendar.getInstance()
        val date2 = Calendar.getInstance()
        val items =
            select().from(MonthlyTableItem::class.java).where(MonthlyTableItem_Table.spyId.eq(spy.id))
                .and(BaseModel.scIdOp.eq(scId))
                .queryList(databaseWrapper)
        val workerManager = WorkManager.getInstance(SchoolsApp.instance)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (item in items) {
                // Item dates are stored in seconds, so they are multiplied by 1000 for Calendar.
                date1.timeInMillis = item.date * 1000L
                // The item counts as future when its year is later, or when the year is the same
                // and the day of year is later. A later hour on the same day does not count.
                if (date2.get(Calendar.YEAR) < date1.get(Calendar.YEAR) || date2.get(Calendar.YEAR) == date1.get(
                        Calendar.YEAR
                    ) && date2.get(Calendar.DAY_OF_YEAR) < date1.get(Calendar.DAY_OF_YEAR)
                ) {
                    if (item.state < 2) {
                        date1.add(Calendar.DAY_OF_YEAR, -1)
                        date1.set(Calendar.HOUR_OF_DAY, 18)
                        date1.set(Calendar.MINUTE, 0)
                        // The unique work name is the item's jobTag and the policy is REPLACE, so
                        // rescheduling an item overwrites its earlier work. The delay is measured
                        // from now to 18:00 on the day before. For an item dated tomorrow, evening
                        // has already passed, so the delay is negative.
                        workerManager.enqueueUniqueWork(
                            item.jobTag, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(
                                MonthlyExamWorker::class.java
                            )
                                .setInputData(
                                    Data.Builder()
                                        .putLong("spyId", item.spyId)
                                        .putString("name", item.course)
                                        .putString("type", item.type)
                                        .putLong("date", item.date)
                                        .putLong("id", item.id)
                                        .build()
                                )
                                .setInitialDelay(date1.timeInMillis - date2.timeInMillis, TimeUnit.MILLISECONDS)
                                .addTag("me-$scId-${spy.id}")
                                .build()
                        )
                        // Any legacy JobManager job with the same tag is cancelled, so the same
                        // item never runs under both schedulers. A JobTag row records the person,
                        // tag and school.
                        JobManager.instance().cancelAllForTag(item.jobTag)
                        JobTag(spy.person.id, item.jobTag, scId).save(databaseWrapper)
                    }
                }
            }
        } else
            for (item in items) {
                // Same schedule as above, using JobManager on API levels below 31.
                date1.timeInMillis = item.date * 1000
                if (date2.get(Calendar.YEAR) < date1.get(Calendar.YEAR) || date2.get(Calendar.YEAR) == date1.get(
                        Calendar.YEAR
                    ) && date2.get(Calendar.DAY_OF_YEAR) < date1.get(Calendar.DAY_OF_YEAR)
                ) {
                    if (item.state < 2) {
                        date1.add(Calendar.DAY_OF_YEAR, -1)
                        date1.set(Calendar.HOUR_OF_DAY, 18)
                        date1.set(Calendar.MINUTE, 0)
                        var time = date1.timeInMillis - date2.timeInMillis
                        // The exact time is clamped to at least 1 ms, so an overdue reminder runs
                        // right away instead of getting a non-positive window.
                        if (time <= 0) time = 1
                        val extras = PersistableBundleCompat()
                        extras.putLong("spyId", item.spyId)
                        extras.putString("name", item.course)
                        extras.putString("type", item.type)
                        extras.putLong("date", item.date)
                        extras.putLong("id", item.id)
                        // setUpdateCurrent(true) replaces any pending job with the same tag, so
                        // rescheduling an item never creates a duplicate.
                        JobRequest.Builder(item.jobTag)
                            .setUpdateCurrent(true)
                            .setExact(time)
                            .setExtras(extras)
                            .build()
                            .schedule()
                        JobTag(spy.person.id, item.jobTag, scId).save(databaseWrapper)
                    }
                }
            }
    }

    /**
     * Cancels the WorkManager work and any JobManager job for the item's jobTag.
     */
    private fun deleteMonthlyJob(item: MonthlyTableItem) {
        // Cancels by the jobTag name, which must match the name used in addMonthlyTableJob for the
        // cancel to take effect.
        val workerManager = WorkManager.getInstance(SchoolsApp.instance)
        workerManager.cancelUniqueWork(item.jobTag)
        JobManager.instance().cancelAllForTag(item.jobTag)
    }

    /**
     * Returns a LiveData at once and fills it once from the disk executor. Cards appear in the
     * order they are added, except the marks card, which is inserted at the top. Reading has side
     * effects: unseen marks, ratings and behaviors are marked seen. Queries run without a wrapper,
     * on the default database.
     */
    fun getDashboardData(
        session: Session,
        menuItems: List<MenuItem>?,
        secMenuItems: List<MenuItem>,
        trip: Trip?,
        dashboardListener: DashboardListener
    ): LiveData<List<MainViewItem>> {
            val data: MutableLiveData<List<MainViewItem>> = MutableLiveData()
        appExecutors.diskIO.execute {
            val list = ArrayList<MainViewItem>()

            if (trip != null) {
                list.add(DriverTrackingView(dashboardListener, trip))
            }

            // Every boundary is counted in seconds from local midnight today. quizTimestamp is
            // midnight, homeworkTimestamp is midnight plus 1 day, messageTimestamp is plus 3 days
            // and upcomingTimestamp is plus 7 days. For example, midnight at 1,700,000,000 gives
            // 1,700,086,400, 1,700,259,200 and 1,700,604,800. Their names do not match every use
            // below.
            val now = LocalDate.now()
            val zoneId = TimeZone.getDefault().toZoneId()
            val quizTimestamp = now.atStartOfDay().atZone(zoneId).toEpochSecond()
            val homeworkTimestamp =
                now.atStartOfDay().atZone(zoneId).toEpochSecond() + TimeUnit.DAYS.toSeconds(1)
            val messageTimestamp =
                now.atStartOfDay().atZone(zoneId).toEpochSecond() + TimeUnit.DAYS.toSeconds(3)
            val upcomingTimestamp =
                now.atStartOfDay().atZone(zoneId).toEpochSecond() + TimeUnit.DAYS.toSeconds(7)
            val calendar = Calendar.getInstance()
            // Lists quizzes that are not finished, start before the 7-day mark and have not yet
            // ended by the current second, earliest start first.
            val quizzes = select().from(Quiz::class.java)
                .where(Quiz_Table.finished.eq(false))?.and(Quiz_Table.startDate.lessThan(upcomingTimestamp))
                ?.and(Quiz_Table.endDate.greaterThanOrEq(System.currentTimeMillis() / 1000))
                ?.and(Quiz_Table.scId.eq(session.school.scId))?.and(Quiz_Table.spyId.eq(session.spy.id))
                ?.orderBy(Quiz_Table.startDate, true)?.queryList()
            for (quiz in quizzes!!) {
                quiz?.let {
                    val date: String
                    var color = R.color.main_item_notification
                    // A quiz not yet started shows its formatted start time with the surface
                    // color. A started quiz gets the notification color.
                    if (!it.isStarted) {
                        date = "يبدأ في: ${DateUtils.formatDateTime(it.startDate)}"
                        color = R.color.colorSurface
                    } else {
                        date = "متاح حاليا"
                    }
                    list.add(
                        QuizView(
                            "اختبار الكتروني",
                            date,
                            color,
                            dashboardListener,
                            it.title
                        )
                    )
                }
            }
            val checkCalendar = Calendar.getInstance()
            // Birth dates are stored in seconds. Only the day of month and month are compared with
            // today, so the year is ignored. The greeting text is chosen by whether gender is 0.
            checkCalendar.timeInMillis = session.person.birthDate * 1000
            if (calendar[Calendar.DATE] == checkCalendar[Calendar.DATE] && calendar[Calendar.MONTH] == checkCalendar[Calendar.MONTH]) {
                val date =
                    "تهنئكم ادارة ${session.school.schoolName} بعيد ميلاد ${if (session.person.gender == 0) "ابنكم " else "ابنتكم "}" +
                            "متمنين ${if (session.person.gender == 0) "له " else "لها "}دوام الصحة و العافية."
                list.add(BirthdayView(date))
            }

            // Lists at most 10 active homeworks of this student in this school.
            val homeworks = select().from(Homework::class.java).where(Homework_Table.spyId.eq(session.spy.id))
                .and(Homework_Table.scId.eq(session.school.scId)).and(Homework_Table.isActive.eq(true)).limit(10)
                .queryList()
            for (homework in homeworks) {
                var status = "لم يتم حل الواجب"
                val homeworkTitle = homework.title
                val title = "واجب بيتي - " + homework.courseName
                var answer = select().from(HwAnswer::class.java).where(HwAnswer_Table.hwId.eq(homework.id))
                    .and(BaseModel.scIdOp.eq(session.school.scId))
                    .and(HwAnswer_Table.spyId.eq(session.spy.id))
                    .querySingle()
                // An answer counts only if it has a non-zero commentDate. Such an answer switches
                // the status and highlight color. A missing answer or one with no comment keeps
                // the default status and the surface color.
                if (answer != null)
                    if (answer.commentDate == 0L)
                        answer = null
                if (answer != null)
                    status = "تم رفض الحل السابق للواجب"
                val color = if (answer != null) R.color.main_item_notification else R.color.colorSurface
                list.add(HomeworkView(title, status, color, dashboardListener, homeworkTitle))
            }

            // Shows one attendance record dated from midnight today up to the 3-day mark. Type 1
            // and any other type get different title prefixes.
            var attendance: Attendance? =
                select().from(Attendance::class.java).where(Attendance_Table.date.greaterThanOrEq(now.atStartOfDay().atZone(zoneId).toEpochSecond()))
                    .and(Attendance_Table.date.lessThanOrEq(messageTimestamp))
                    .and(Attendance_Table.spyId.eq(session.spy.id))
                    .and(BaseModel.scIdOp.eq(session.school.scId)).querySingle()
            if (attendance != null) {
                val title = (if (attendance.type == 1) "غياب " else "اجازة ") + attendance.formattedDate
                val details = attendance.details
                list.add(AttendanceView(attendance, dashboardListener, title, details))
            }

            // Selects marks dated from midnight today onward, or not yet seen, newest id first.
            var marks = select().from(Mark::class.java)
                .where(Mark_Table.spyId.eq(session.spy.id))?.and(
                    clause()
                        ?.and(Mark_Table.date.greaterThanOrEq(quizTimestamp))
                        ?.or(Mark_Table.seen.eq(false))
                )?.and(BaseModel.scIdOp.eq(session.school.scId))
                ?.orderBy(Mark_Table.id, false)
                ?.queryList()
            if (marks!!.size > 0) {
                val count = marks.size
                marks = if (marks.size > notReadElementCount)
                    marks.subList(0, notReadElementCount)
                else
                    marks
                for (mark in marks) {
                    // If an exam has no course loaded, the course is fetched by a subquery on that
                    // exam's course_id, limited to this school.
                    if (mark.exam!!.course == null) {
                        mark.exam!!.course = select().from(Course::class.java).where(
                            Course_Table.id.eq(
                                Select(Exam_Table.course_id).from(Exam::class.java)
                                    .where(Exam_Table.id.eq(mark.exam!!.id)).and(Exam_Table.scId.withTable().eq(session.school.scId))
                            )
                        ).and(Course_Table.scId.withTable().eq(session.school.scId))
                            .querySingle()
                    }
                }
                // The extra count can be negative. For example, 3 marks give 3 - 5 = -2, and
                // MarksView receives that value as given.
                val countReduced = count - notReadElementCount
                list.add(0, MarksView(marks, dashboardListener, countReduced))
                // Every unseen mark of this student is then marked seen. The next call lists only
                // marks dated today or later.
                update(Mark::class.java).set(Mark_Table.seen.eq(true))
                    .where(Mark_Table.seen.eq(false))
                    .and(Mark_Table.spyId.eq(session.spy.id))
                    .and(BaseModel.scIdOp.eq(session.school.scId))
                    .execute()
            }

            // calendar still holds the time from when it was created. Adding 3 to DAY_OF_WEEK
            // moves it 3 days ahead, so items from now up to 72 hours later are listed, at most 5,
            // earliest first.
            val seconds1 = (calendar.timeInMillis / 1000)
            calendar.add(Calendar.DAY_OF_WEEK, 3)
            val seconds3 = (calendar.timeInMillis / 1000)
            val thisMonthItems = select().from(MonthlyTableItem::class.java)
                .where(MonthlyTableItem_Table.spyId.eq(session.spy.id))
                .and(MonthlyTableItem_Table.date.greaterThan(seconds1))
                .and(MonthlyTableItem_Table.date.lessThan(seconds3))
                .and(BaseModel.scIdOp.eq(session.school.scId))
                .orderBy(MonthlyTableItem_Table.date, true)
                .limit(5).queryList()
            for (item in thisMonthItems) {
                list.add(MonthlyTableView(item, dashboardListener))
            }

            var title = ""

            // Shows the newest rating and newest behavior by id, whether seen or not. If either
            // exists, all unseen ratings and behaviors of this student are marked seen and one
            // evaluation card is added.
            val rating = select().from(Rating::class.java)
                .where(Rating_Table.spyId.eq(session.spy.id))
                .and(BaseModel.scIdOp.eq(session.school.scId))
                .orderBy(Rating_Table.id, false)
                .querySingle()
            val behavior = select().from(Behavior::class.java)
                .where(Behavior_Table.spyId.eq(session.spy.id))
                .and(BaseModel.scIdOp.eq(session.school.scId))
                .orderBy(Behavior_Table.id, false)
                .querySingle()
            rating?.let {
                title += "التقييم العلمي : " + it.rating + "\n"
            }
            behavior?.let {
                title += "تقييم السلوك : " + it.behavior
            }
            if (title.isNotEmpty()) {
                update(Rating::class.java)
                    .set(Rating_Table.seen.eq(true))
                    .where(Rating_Table.spyId.eq(session.spy.id))
                    .and(Rating_Table.seen.eq(false))
                    .and(BaseModel.scIdOp.eq(session.school.scId))
                    .execute()
                update(Behavior::class.java)
                    .set(Behavior_Table.seen.eq(true))
                    .where(Behavior_Table.spyId.eq(session.spy.id))
                    .and(Behavior_Table.seen.eq(false))
                    .and(BaseModel.scIdOp.eq(session.school.scId))
                    .execute()
                list.add(EvaluationView(title, dashboardListener))
            }
            // The messages card needs MenuItem(5) in menuItems, a check that depends on MenuItem
            // equality. A null menuItems skips the card. Messages are unread ones for this person,
            // excluding those the student's own person sent, grouped so each source appears once.
            if (menuItems?.contains(MenuItem(5)) == true) {
                var msgs = select().from(Message::class.java).where(Message_Table.seen.eq(false))
                    .and(Message_Table.ownerPersonId.eq(session.person.id))
                    .and(Message_Table.sourceId.notEq(session.spy.person.id))
                    .and(BaseModel.scIdOp.eq(session.school.scId))
                    .orderBy(Message_Table.date, false).groupBy(Message_Table.sourceId)
                    .queryList()
                if (msgs.size > 0) {
                    val size = msgs.size
                    msgs = if (size > notReadElementCount)
                        msgs.subList(0, notReadElementCount)
                    else
                        msgs
                    val unreadMessages = size - notReadElementCount
                    list.add(MessagesView(dashboardListener, msgs, unreadMessages))
                }
            }

            val date = Calendar.getInstance()
            // oneWeekAgo is the current time minus 604,800 seconds.
            val oneWeekAgo = (date.timeInMillis / 1000) - TimeUnit.DAYS.toSeconds(7)
            val now1 = (date.timeInMillis / 1000)
            val twoWeeks = TimeUnit.DAYS.toSeconds(14)
            // Both type 2 queries list newest first. One takes unseen notifications from the past
            // week up to midnight today for the unread card. The other takes all notifications
            // since midnight for the recent card, which is added first.
            val unseenNotifications = select().from(Notification::class.java)
                .where(Notification_Table.spyId.eq(session.spy.id))
                .and(Notification_Table.type.eq(2))
                .and(Notification_Table.date.greaterThanOrEq(oneWeekAgo))
                .and(Notification_Table.date.lessThanOrEq(quizTimestamp))
                .and(Notification_Table.seen.eq(false))?.and(BaseModel.scIdOp.eq(session.school.scId))?.orderBy(
                    Notification_Table.date,
                    false
                )?.queryList()
            val recentNotifications = select().from(Notification::class.java)
                .where(Notification_Table.spyId.eq(session.spy.id))?.and(Notification_Table.type.eq(2))
                ?.and(Notification_Table.date.greaterThanOrEq(quizTimestamp))
                ?.and(BaseModel.scIdOp.eq(session.school.scId))
                ?.orderBy(Notification_Table.date, false)
                ?.queryList()
            if (recentNotifications!!.size > 0) {
                val size = recentNotifications.size
                val notifs = if (size > notReadElementCount)
                    recentNotifications.subList(0, notReadElementCount)
                else
                    recentNotifications
                val unseenNotificationsCount = recentNotifications.size - notReadElementCount
                list.add(
                    NotificationsView(
                        dashboardListener,
                        notifs,
                        unseenNotificationsCount
                    )
                )
            }
            if (unseenNotifications!!.size > 0) {
                val size = unseenNotifications.size
                val notifs = if (size > notReadElementCount)
                    unseenNotifications.subList(0, notReadElementCount)
                else
                    unseenNotifications
                val unseenNotificationsCount = unseenNotifications.size - notReadElementCount
                list.add(
                    UnreadNotificationsView(
                        dashboardListener,
                        notifs,
                        unseenNotificationsCount
                    )
                )
            }
            // The type 1 queries are capped at 5 rows by limit(5), the same as
            // notReadElementCount. The sublist step never cuts anything, and the extra count is 0
            // or less: 5 rows give 0, and 2 rows give -3.
            var recentNotifications1 = select().from(Notification::class.java)
                .where(Notification_Table.spyId.eq(session.spy.id))
                .and(Notification_Table.type.eq(1))
                .and(Notification_Table.date.greaterThanOrEq(oneWeekAgo))
                .and(Notification_Table.seen.eq(false))
                ?.and(BaseModel.scIdOp.eq(session.school.scId))
                ?.orderBy(Notification_Table.date, false)
                ?.limit(5)
                ?.queryList()
            val unseenNotifications1 = select().from(Notification::class.java)
                .where(Notification_Table.spyId.eq(session.spy.id))?.and(Notification_Table.type.eq(1))
                ?.and(Notification_Table.date.greaterThanOrEq(quizTimestamp))
                ?.and(BaseModel.scIdOp.eq(session.school.scId))
                ?.orderBy(Notification_Table.date, false)
                ?.limit(5)
                ?.queryList()
            if (unseenNotifications1!!.size > 0) {
                val size = unseenNotifications1.size
                val notifs = if (size > notReadElementCount)
                    unseenNotifications1.subList(0, notReadElementCount)
                else
                    unseenNotifications1
                val unseenNotificationsCount = unseenNotifications1.size - notReadElementCount
                list.add(
                    AdministrativeNotificationsView(
                        dashboardListener,
                        notifs,
                        unseenNotificationsCount
                    )
                )
            }
            if (recentNotifications1!!.size > 0) {
                val size = recentNotifications1.size
                recentNotifications1 = if (size > notReadElementCount)
                    recentNotifications1.subList(0, notReadElementCount)
                else
                    recentNotifications1
                val unseenNotificationsCount = size - notReadElementCount
                list.add(
                    UnreadAdministrativeNotificationsView(
                        dashboardListener,
                        recentNotifications1,
                        unseenNotificationsCount
                    )
                )
            }

            // Lists lectures from the past week that are dated after midnight today or still
            // unseen, newest first, at most 5.
            val unseenLectures = select().from(Lecture::class.java)
                .where(Lecture_Table.spyId.eq(session.spy.id))?.and(Lecture_Table.date.greaterThanOrEq(oneWeekAgo))
                ?.and(
                    clause()
                        ?.and(Lecture_Table.date.greaterThan(quizTimestamp))
                        ?.or(Lecture_Table.seen.eq(false))
                )
                ?.and(BaseModel.scIdOp.eq(session.school.scId))
                ?.orderBy(Lecture_Table.date, false)
                ?.limit(5)
                ?.queryList()
            if (unseenLectures!!.size > 0) {
                val size = unseenLectures.size
                val notifs = if (size > notReadElementCount)
                    unseenLectures.subList(0, notReadElementCount)
                else
                    unseenLectures
                val unseenLecturesCount = unseenLectures.size - notReadElementCount

                list.add(LecturesView(dashboardListener, notifs, unseenLecturesCount))
            }

            // The wisdom card needs MenuItem(13) in secMenuItems. Nothing is added when
            // getTodayWisdom returns null for this school.
            if (secMenuItems.contains(MenuItem(13))) {
                val currentDateTime = Calendar.getInstance()
                val day = currentDateTime[Calendar.DATE]
                val month = currentDateTime[Calendar.MONTH]
                val year = currentDateTime[Calendar.YEAR]
                val wisdom = Wisdom.getTodayWisdom(session.school.scId)
                wisdom?.let {
                    list.add(WisdomView(dashboardListener, it, it.content))
                }
            }

            // Events dated today go to SchoolCalendarTodayView. Events from tomorrow up to the 3-day mark
            // go to SchoolCalendarUpcomingView, at most 5 each.
            val thisWeekEvents =
                select().from(SchoolCalendarItem::class.java)?.where(SchoolCalendarItem_Table.date.greaterThanOrEq(quizTimestamp))
                    ?.and(SchoolCalendarItem_Table.date.lessThan(homeworkTimestamp))?.and(BaseModel.scIdOp.eq(session.school.scId))
                    ?.orderBy(SchoolCalendarItem_Table.date, true)?.limit(5)?.queryList()
            // The "today" window runs from midnight up to midnight plus one day.
            for (event in thisWeekEvents!!) {
                list.add(SchoolCalendarTodayView(event, dashboardListener))
            }

            val upcomingWeekEvents =
                select().from(SchoolCalendarItem::class.java)?.where(SchoolCalendarItem_Table.date.greaterThanOrEq(homeworkTimestamp))
                    ?.and(SchoolCalendarItem_Table.date.lessThan(messageTimestamp))?.and(BaseModel.scIdOp.eq(session.school.scId))
                    ?.orderBy(SchoolCalendarItem_Table.date, true)?.limit(5)?.queryList()
            for (event in upcomingWeekEvents!!) {
                list.add(SchoolCalendarUpcomingView(event, dashboardListener))
            }
            val daysInArabic = arrayOf("الاحد", "الاثنين", "الثلاثاء", "الاربعاء", "الخميس", "الجمعة", "السبت")
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Before noon it is
            // lowered by one. For example, Wednesday is 4 at 15:00 but 3 at 10:00. A result of 7
            // wraps to 0.
            var dayOfWeek = date[Calendar.DAY_OF_WEEK]
            val currentTime = LocalDateTime.now()
            if (currentTime.hour < 12) {
                dayOfWeek--
            }
            if (dayOfWeek == 7) {
                dayOfWeek = 0
            }
            if (dayOfWeek == -1) {
                dayOfWeek = 6
            }
            var timetableItems: List<TimeTableItem>? = null
            // look ahead for the next day that has timetable items, falling back to the current day
            var day = dayOfWeek + 1
            // Searches the following days for timetable rows, wrapping with %8 through values 0 to
            // 7, and stops at the first day with rows or when it returns to dayOfWeek. For
            // example, dayOfWeek 4 tries 5, 6, 7, 0, 1, 2 and 3, then stops at 4.
            while (day != dayOfWeek && (timetableItems == null || timetableItems.isEmpty())) {
                timetableItems = select().from(TimeTableItem::class.java)?.where(TimeTableItem_Table.day.eq(day))
                    ?.and(TimeTableItem_Table.spyId.eq(session.spy.id))?.and(BaseModel.scIdOp.eq(session.school.scId))
                    ?.queryList()
                if (timetableItems!!.isNotEmpty())
                    break
                day++
                day %= 8
            }
            // If no other day has rows, the rows of dayOfWeek itself are used. By then day equals
            // dayOfWeek, so the card name comes from that day.
            if (timetableItems == null || timetableItems.isEmpty())
                timetableItems = select().from(TimeTableItem::class.java)?.where(TimeTableItem_Table.day.eq(dayOfWeek))
                    ?.and(TimeTableItem_Table.spyId.eq(session.spy.id))?.and(BaseModel.scIdOp.eq(session.school.scId))
                    ?.queryList()
            if (timetableItems!!.isNotEmpty()) {
                // The name index is abs(day - 1) % 7. For example, day 5 gives index 4, day 1
                // gives 0 and day 0 gives 1.
                val dayName = daysInArabic[abs(day - 1) % 7]
                list.add(TimeTableView(timetableItems, dashboardListener, "جدول يوم $dayName"))
            }

            // postValue hands the list to the main thread. The list is posted once per call.
            data.postValue(list)
        }
        return data
    }

    /**
     * Sends the profile changes as a network-only request. The resource takes its arguments in a
     * different order from this method, with personId and scId last.
     */
    fun updateInfo(
        scId: String, spyId: Long, personId: Long, address: String?, phone: String?, birthDate: LocalDate?,
        freePhoneNumber: String?
    ): LiveData<StateFulResponse<Response>> {
        return InfoRepositoryUpdateInfo(
            this,
            spyId,
            address,
            phone,
            birthDate,
            freePhoneNumber,
            personId,
            scId,
            appExecutors,
            NetworkBoundResource.RequestType.NETWORK_ONLY
        ).result
    }

    /**
     * Sends only the coordinates in a network-only request. No student or school id is passed.
     */
    fun updateLocation(
        lat: Double,
        lng: Double
    ): LiveData<StateFulResponse<Response>> {
        return InfoRepositoryUpdateLocation(
            this,
            lat,
            lng,
            appExecutors,
            NetworkBoundResource.RequestType.NETWORK_ONLY
        ).result
    }

    /**
     * The callback given to every card view built in getDashboardData, except BirthdayView. Each
     * method receives the id of the item or menu section to open.
     */
    interface DashboardListener {
        fun openLecture(id: Long)
        fun driverTracking(id: Long)
        fun openMenuItemSection(menuItemId: Long)
        fun openWisdom(id: Long)
    }

}
