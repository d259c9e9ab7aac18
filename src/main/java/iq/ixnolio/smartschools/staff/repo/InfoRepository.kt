/*
 * Syncs a staff member's data from the server into the local DBFlow database and offers two
 * smaller operations. getInfo runs a network-only NetworkBoundResource whose save step passes the
 * TeacherInfo to saveInfo. saveInfo finds the matching Tpy row, checks the response status,
 * changes topic subscriptions according to the status codes, then calls one save helper per
 * section in a fixed order. Most helpers stamp each item with scId and either tpyId or personId
 * before saving, and several delete the scoped rows first so the server list replaces the local
 * one. getUnSeenMessagesCount counts unread messages in an async transaction, and updateLocation
 * posts coordinates without storing anything.
 */
package iq.ixnolio.smartschools.staff.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Spy_Table
import iq.ixnolio.smartschools.model.Tpy
import iq.ixnolio.smartschools.model.Tpy_Table
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.AppRemote
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.staff.SharedData
import iq.ixnolio.smartschools.staff.StaffRemote
import iq.ixnolio.smartschools.staff.model.AttendanceItem
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table
import iq.ixnolio.smartschools.staff.model.Notification
import iq.ixnolio.smartschools.staff.model.Notification_Table
import iq.ixnolio.smartschools.staff.model.SentNotification
import iq.ixnolio.smartschools.staff.model.SentNotification_Table
import iq.ixnolio.smartschools.staff.model.SupervisedClass
import iq.ixnolio.smartschools.staff.model.SupervisedClass_Table
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem_Table
import iq.ixnolio.smartschools.staff.model.TeacherDriver
import iq.ixnolio.smartschools.staff.model.TeacherDriver_Table
import iq.ixnolio.smartschools.staff.model.TeacherInfo
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.model.TeachingClass_Table
import iq.ixnolio.smartschools.staff.model.TimeTableItem
import iq.ixnolio.smartschools.staff.model.TimeTableItem_Table
import iq.ixnolio.smartschools.staff.model.Topic_Table
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.Contact_Table
import iq.ixnolio.smartschools.student.model.Message
import iq.ixnolio.smartschools.student.model.Message_Table
import iq.ixnolio.smartschools.student.model.Topic
import iq.ixnolio.smartschools.student.repo.MessagesRepository
import iq.ixnolio.smartschools.student.response.PagedListResponse
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.utils.CrashUtils

import javax.inject.Inject

import retrofit2.Callback

/**
 * remote serves the staff sync call and appRemote the location call. schoolsApp is the context for
 * connectivity checks and topic unsubscription, and appExecutors supplies the resource executors
 * and the main thread.
 */
class InfoRepository @Inject constructor(
    val remote: StaffRemote,
    val appExecutors: AppExecutors,
    val schoolsApp: SchoolsApp,
    val appRemote: AppRemote
) {

    /**
     * personId and personName are never sent to the server. saveInfo uses them only to own
     * contacts and messages and as the source of outgoing notifications.
     */
    fun getInfo(scId: String, personId: Long, personName: String, tpyId: Long, mDate: String): LiveData<StateFulResponse<TeacherInfo>> =
        object : NetworkBoundResource<TeacherInfo, TeacherInfo>(
            appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY
        ) {
            override fun makeCall(callback: Callback<TeacherInfo>) {
                // mDate is sent as given. saveMDate later writes the response timestamp into the
                // Tpy row's mDate column, which callers can pass on the next sync.
                remote.getInfo(scId, tpyId, mDate).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: TeacherInfo) {
                saveInfo(data, scId, personId, personName, tpyId, databaseWrapper)
            }

            override fun isNetworkConnected() = NetworkUtils.isConnected(schoolsApp)

            // Nothing is read locally, so the LiveData carries only what the network call returns.
            override fun getFromDB() = null

            override fun toResponse(data: TeacherInfo?) = data
        }.result

    protected fun saveInfo(info: TeacherInfo, scId: String, personId: Long, personName: String, tpyId: Long, databaseWrapper: DatabaseWrapper) {
        // Nothing is saved when no Tpy row matches. The row supplies the year and person ids for
        // unsubscription and the mDate used for notification seen flags.
        val tpy = SQLite.select().from(Tpy::class.java).where(Tpy_Table.id.eq(tpyId)).and(Spy_Table.scId.eq(scId)).querySingle(databaseWrapper) ?: return
        // A status rejected by handleStatus skips every save below, including topics and the sync
        // date.
        if (!PagedListResponse.handleStatus(info.status)) return
        // Only the unsubscription choice depends on the status, and saving continues afterwards.
        // For example, code 3 with personState 1 drops all topics, code 3 with personState 2 drops
        // only "my" topics, and code 0 unsubscribes nothing.
        when (info.status.statusCode) {
            -2, -1 -> Topic.unSubscribeStudentFromMyTopics(schoolsApp, tpy.getYearId(), tpy.person.id, scId)
            2 -> when (info.status.personState) {
                2 -> Topic.unSubscribeStudentFromMyTopics(schoolsApp, tpy.getYearId(), tpy.person.id, scId)
                else -> Topic.unSubscribeStudentFromAllTopics(schoolsApp, scId)
            }
            3, 4 -> when {
                info.status.personState >= 2 -> Topic.unSubscribeStudentFromMyTopics(schoolsApp, tpy.getYearId(), tpy.person.id, scId)
                else -> Topic.unSubscribeStudentFromAllTopics(schoolsApp, scId)
            }
        }


        saveContact(scId, personId, info)

        saveMessages(scId, personId, info)

        // This posts to the main thread, so the shared lists may update after the database writes
        // below.
        refreshSharedTopicsInUiThread(info)

        saveNotifications(scId, tpy, info, databaseWrapper, personName)

        saveTopics(scId, tpyId, info)

        // tpy was loaded before this update, so notifications in this pass use the mDate from
        // before the sync.
        saveMDate(scId, tpyId, info)

        saveAttendance(scId, tpyId, info)

        saveTimetable(scId, tpyId, info)

        saveMonthlyTimetable(scId, tpyId, info)

        saveTeachingClasses(scId, tpyId, info)

        saveSupervisedClasses(scId, tpyId, info)

        saveTeacherDriver(scId, tpyId, info, databaseWrapper)

        // This runs last, so an id listed here removes a row even if an earlier helper saved it in
        // this same pass, such as a timetable item.
        deletedIds(scId, info)

    }

    /**
     * The delete runs even when contacts is null, so a response without contacts clears this
     * person's contacts for the school.
     */
    private fun saveContact(scId: String, personId: Long, info: TeacherInfo) {
        SQLite.delete().from(Contact::class.java)
            .where(Contact_Table.ownerPersonId.eq(personId)).and(BaseModel.scIdOp.eq(scId)).execute()
        if (info.contacts != null)
            for (contact in info.contacts) {
                contact.ownerPersonId = personId
                contact.scId = scId
                contact.save()
            }
    }

    /**
     * Messages are merged rather than replaced. Flagged ones are deleted, known ones are updated,
     * and new ones are inserted.
     */
    private fun saveMessages(scId: String, personId: Long, info: TeacherInfo) {
        if (info.messages != null)
            for (message in info.messages) {
                message.ownerPersonId = personId
                message.scId = scId
                message.attachment?.scId = scId
                MessagesRepository.processMessageAttachment(message, null)
                when {
                    message.isDeleted -> message.delete()
                    // Only the listed columns are overwritten. Others, such as seen, keep their
                    // local values, and the match needs id, ownerPersonId and scId together.
                    message.exists() -> SQLite.update(Message::class.java).set(
                        Message_Table.text.eq(message.text),
                        Message_Table.date.eq(message.date),
                        Message_Table.destId.eq(message.destId),
                        Message_Table.sourceId.eq(message.sourceId),
                        Message_Table.name.eq(message.name),
                        Message_Table.yearId.eq(message.yearId)
                    ).where(Message_Table.id.eq(message.id)).and(Message_Table.ownerPersonId.eq(message.ownerPersonId)).and(BaseModel.scIdOp.eq(scId)).execute()
                    else -> message.save()
                }
            }
    }

    /**
     * A null topic list leaves both shared lists untouched. Otherwise both are cleared and
     * refilled: Type 1 goes to topiclist1 and any other Type goes to topiclist2.
     */
    private fun refreshSharedTopicsInUiThread(info: TeacherInfo) {
        if (info.sendNotificationTopics != null) appExecutors.mainThread.execute {
            SharedData.topiclist1.clear()
            SharedData.topiclist2.clear()

            for (topic in info.sendNotificationTopics) if (topic.Type == 1) SharedData.topiclist1.add(topic)
            else SharedData.topiclist2.add(topic)


        }
    }

    /**
     * s is the school id used to scope the update.
     */
    private fun updateDBNotification(tpy: Tpy, wrapper: DatabaseWrapper?, s: String, notification: Notification) {
        // Without a previous sync date the notification is treated as already seen
        if (tpy.mDate == "0" || tpy.mDate.isNullOrEmpty())
            notification.seen = true

        // The update list leaves out seen, so an existing notification keeps its local seen flag.
        // The seen = true above therefore only affects newly inserted rows.
        if (!notification.exists())
            notification.save(wrapper)
        else
            SQLite.update(Notification::class.java).set(
                Notification_Table.title.eq(notification.title),
                Notification_Table.message.eq(notification.message),
                Notification_Table.topicId.eq(notification.topicId),
                Notification_Table.destination.eq(notification.destination),
                Notification_Table.senderTpy.eq(notification.senderTpy),
                Notification_Table.source.eq(notification.source),
                Notification_Table.yearId.eq(notification.yearId),
                Notification_Table.date.eq(notification.date),
                Notification_Table.trimmed.eq(notification.trimmed),
                Notification_Table.imagenumber.eq(notification.imagenumber),
                Notification_Table.type.eq(notification.type)
            ).where(Notification_Table.id.eq(notification.id))
                .and(BaseModel.scIdOp.eq(s)).execute(wrapper)
    }

    /**
     * Incoming notifications are deleted when isDeleted is 1. Otherwise they are inserted or
     * column-updated, and their images are re-linked by notification id and school.
     */
    private fun updateDBIncomingNotification(info: TeacherInfo, tpy: Tpy, scId: String, wrapper: DatabaseWrapper?) {
        if (info.incomingNotifications != null)
            for (notification in info.incomingNotifications) {
                notification.tpyId = tpy.id
                notification.scId = scId
                when {
                    notification.isDeleted == 1 -> notification.delete(wrapper)
                    else -> {
                        updateDBNotification(tpy, wrapper, scId, notification)
                        for (image in notification.images) {
                            image.notificationId = notification.id
                            image.scId = scId
                            image.save()
                        }
                    }
                }
            }
    }

    /**
     * Outgoing notifications get source set to the caller's name and are saved whole with save().
     * The seen and column-limited handling of incoming ones does not apply here.
     */
    private fun updateDBOutcomeNotification(info: TeacherInfo, tpy: Tpy, scId: String, wrapper: DatabaseWrapper?, source: String) {
        if (info.outcomeNotifications != null)
            for (notification in info.outcomeNotifications) {
                notification.tpyId = tpy.id
                notification.scId = scId
                when {
                    notification.isDeleted == 1 -> notification.delete(wrapper)
                    else -> {
                        notification.source = source
                        notification.save()
                        // A null image list is treated as empty.
                        val images = notification.images ?: listOf()
                        for (image in images) {
                            image.notificationId = notification.id
                            image.scId = scId
                            image.save()
                        }
                    }
                }

            }
    }

    /**
     * personName becomes the source of every outgoing notification saved in this pass.
     */
    private fun saveNotifications(scId: String, tpy: Tpy, info: TeacherInfo, databaseWrapper: DatabaseWrapper, personName: String) {
        updateDBIncomingNotification(info, tpy, scId, databaseWrapper)
        updateDBOutcomeNotification(info, tpy, scId, databaseWrapper, personName)
    }

    /**
     * Topics are compared using the Topic class's equals. For example, with old {A, B} and new {B,
     * C}, A is deleted, B is saved without subscribing, and C is subscribed and saved.
     */
    private fun saveTopics(scId: String, tpyId: Long, info: TeacherInfo) {
        if (info.topics != null) {
            // These are topics held by other Tpy rows of the same school. A topic still listed
            // here stays subscribed when this tpy drops it.
            val otherTopics = SQLite.select().from(iq.ixnolio.smartschools.staff.model.Topic::class.java).where(Topic_Table.tpyId.notEq(tpyId)).and(BaseModel.scIdOp.eq(scId)).queryList()

            val oldTopics = SQLite.select().from(iq.ixnolio.smartschools.staff.model.Topic::class.java).where(Topic_Table.tpyId.eq(tpyId)).and(BaseModel.scIdOp.eq(scId)).queryList()
            for (oldTopic in oldTopics) {
                if (!info.topics.contains(oldTopic)) {
                    // Unsubscription also needs StudentDB.isTopicUsed to report the id unused in
                    // this school. The local row is deleted either way.
                    if (!otherTopics.contains(oldTopic) && !StudentDB.isTopicUsed(oldTopic.id, scId)) oldTopic.unsubscribe(SchoolsApp.instance)
                    oldTopic.delete()
                }
            }
            for (topic in info.topics) {
                // Each topic has its own try, so a failed subscribe or save skips only that topic.
                try {
                    if (!oldTopics.contains(topic)) topic.subscribe(SchoolsApp.instance)
                    topic.tpyId = tpyId
                    topic.scId = scId
                    topic.save()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * A null timestamp keeps the previous mDate.
     */
    private fun saveMDate(scId: String, tpyId: Long, info: TeacherInfo) {
        if (info.timestamp != null)
            SQLite.update(Tpy::class.java).set(Tpy_Table.mDate.eq(info.timestamp)).where(BaseModel.scIdOp.eq(scId)).and(Tpy_Table.id.eq(tpyId)).execute()
    }

    /**
     * There is no delete first, so attendance rows not in the response remain unless deletedIds
     * removes them. Students are tied to their class through abClassId = ac.id.
     */
    private fun saveAttendance(scId: String, tpyId: Long, info: TeacherInfo) {
        if (info.attendanceClasses != null)
            for (ac in info.attendanceClasses) {
                ac.tpyId = tpyId
                ac.scId = scId

                for (student in ac.students) {
                    student.abClassId = ac.id
                    student.scId = scId
                    student.save()
                }

                ac.save()
            }
    }

    /**
     * This replaces everything: rows for this tpy and school are deleted, then the list is
     * inserted. A null list keeps the old rows, and an empty list clears them.
     */
    private fun saveTimetable(scId: String, tpyId: Long, info: TeacherInfo) {
        if (info.timetable != null) {
            SQLite.delete().from(TimeTableItem::class.java).where(TimeTableItem_Table.tpyId.eq(tpyId)).and(BaseModel.scIdOp.eq(scId)).execute()
            for (item in info.timetable) {
                item.tpyId = tpyId
                item.scId = scId
                item.save()
            }
        }
    }

    /**
     * This uses the same replace-all rule as the weekly timetable, scoped by tpyId and scId.
     */
    private fun saveMonthlyTimetable(scId: String, tpyId: Long, info: TeacherInfo) {
        if (info.teMonthlyTimeTableItems != null) {
            SQLite.delete().from(TeMonthlyTimeTableItem::class.java).where(TeMonthlyTimeTableItem_Table.tpyId.eq(tpyId)).and(BaseModel.scIdOp.eq(scId))
                .execute()
            for (item in info.teMonthlyTimeTableItems) {
                item.tpyId = tpyId
                item.scId = scId
                item.save()
            }
        }
    }

    /**
     * Teaching classes are replaced wholesale for this tpy and school, but only when the list is
     * present.
     */
    private fun saveTeachingClasses(scId: String, tpyId: Long, info: TeacherInfo) {
        if (info.teachingClasses != null) {
            SQLite.delete().from(TeachingClass::class.java).where(TeachingClass_Table.tpyId.eq(tpyId)).and(BaseModel.scIdOp.eq(scId)).execute()
            for (mTeachingClass in info.teachingClasses) {
                mTeachingClass.tpyId = tpyId
                mTeachingClass.scId = scId
                mTeachingClass.save()
            }
        }
    }

    /**
     * Supervised classes follow the same replace-all rule, and a null list keeps the stored rows.
     */
    private fun saveSupervisedClasses(scId: String, tpyId: Long, info: TeacherInfo) {
        if (info.supervisedClasses != null) {
            SQLite.delete().from(SupervisedClass::class.java).where(SupervisedClass_Table.tpyId.eq(tpyId)).and(BaseModel.scIdOp.eq(scId)).execute()
            for (supervisedClass in info.supervisedClasses) {
                supervisedClass.tpyId = tpyId
                supervisedClass.scId = scId
                supervisedClass.save()
            }
        }
    }

    private fun saveTeacherDriver(scId: String, tpyId: Long, info: TeacherInfo, databaseWrapper: DatabaseWrapper) {
        if (info.driver != null) {
            info.driver.tpyId = tpyId
            info.driver.scId = scId
            // The id is forced to tpyId, so every sync saves the driver under the same id for this
            // tpy.
            info.driver.id = tpyId
            info.driver.save(databaseWrapper)

        } else {
            // A missing driver removes the rows for this tpyId. This delete is not filtered by
            // scId.
            SQLite.delete().from(TeacherDriver::class.java).where(TeacherDriver_Table.tpyId.eq(tpyId)).execute(databaseWrapper)
        }
    }

    /**
     * Entries are matched by type string, and any type other than the three below is ignored.
     */
    private fun deletedIds(scId: String, info: TeacherInfo) {
        if (info.deletedIds != null)
            for (deletedId in info.deletedIds) when (deletedId.type) {
                "attendance" -> SQLite.delete().from(AttendanceItem::class.java).where(AttendanceItem_Table.id.eq(deletedId.deletedId)).and(BaseModel.scIdOp.eq(scId)).execute()
                "notifications" -> {
                    // A notification id is removed from both the incoming and sent tables, since
                    // the id alone does not say which one holds it.
                    SQLite.delete().from(Notification::class.java).where(Notification_Table.id.eq(deletedId.deletedId)).and(BaseModel.scIdOp.eq(scId)).execute()
                    SQLite.delete().from(SentNotification::class.java).where(SentNotification_Table.id.eq(deletedId.deletedId)).and(BaseModel.scIdOp.eq(scId)).execute()
                }
                "timetable" -> SQLite.delete().from(TimeTableItem::class.java).where(TimeTableItem_Table.id.eq(deletedId.deletedId)).and(BaseModel.scIdOp.eq(scId)).execute()
            }
    }

    /**
     * The count covers messages addressed to and owned by this person in the given school and year
     * that are not yet seen. The LiveData stays empty until the async transaction finishes.
     */
    fun getUnSeenMessagesCount(scId: String, personId: Long, yearId: Int): LiveData<Long> {
        val data = MutableLiveData<Long>()
        FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync { databaseWrapper ->
            data.postValue(
                SQLite.selectCountOf(Message_Table.seen).from(Message::class.java)
                    .where(Message_Table.seen.eq(false))
                    .and(Message_Table.destId.eq(personId))
                    .and(Message_Table.ownerPersonId.eq(personId))
                    .and(Message_Table.scId.eq(scId))
                    .and(Message_Table.yearId.eq(yearId))
                    .longValue(databaseWrapper)
            )
        }.error { _, error ->
            CrashUtils.logCrash(error)
            // On failure the error is logged and the count reads 0.
            data.value = 0L
        }.build().execute()
        return data
    }

    /**
     * This is network-only with an empty save, so the server response reaches the LiveData but
     * nothing is stored.
     */
    fun updateLocation(latitude: Double, longitude: Double): LiveData<StateFulResponse<Response>> {
        return object : NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun makeCall(callback: Callback<Response>) {
                appRemote.updateLocation(latitude, longitude).enqueue(callback)
            }

            override fun isNetworkConnected() = NetworkUtils.isConnected(schoolsApp)

            override fun save(databaseWrapper: DatabaseWrapper, data: Response) {
            }
        }.result
    }
}
