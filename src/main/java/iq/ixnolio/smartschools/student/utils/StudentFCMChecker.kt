/*
 * Handles data messages from the push service for the student side of the app. It reads the type,
 * scId and a JSON payload from the message data, stores the parsed records through DBFlow and
 * posts system notifications. checkTokenType serves messages for one student, found through spyId.
 * checkTopicType serves messages for groups, found by class ids, by scId or by topic owners. Both
 * pick a branch with a when on the type string and share the private showNotification overloads,
 * which build the tap PendingIntent, choose the notification tag and id, and apply vibration or
 * the sound setting. Exceptions inside the main try blocks are passed to CrashUtils, and the
 * method then returns false.
 */
package iq.ixnolio.smartschools.student.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.activities.LockActivity
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Spy
import iq.ixnolio.smartschools.model.Spy_Table
import iq.ixnolio.smartschools.service.NotificationMessagingHandler
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity
import iq.ixnolio.smartschools.student.model.Attendance
import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.model.HwAnswer
import iq.ixnolio.smartschools.student.model.Lecture
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.Message
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.model.Notification_Table
import iq.ixnolio.smartschools.student.model.Quiz
import iq.ixnolio.smartschools.student.model.Rating
import iq.ixnolio.smartschools.student.model.Topic
import iq.ixnolio.smartschools.student.model.Topic_Table
import iq.ixnolio.smartschools.student.service.NotificationDeliveredWorker
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.Settings

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

/**
 * Wraps one incoming message. Every method reads its key/value map (remoteMessage.data), so one
 * instance serves one message, and context is used for broadcasts, PendingIntents and the
 * NotificationManager.
 */
class StudentFCMChecker(private val context: Context, private val remoteMessage: NotificationMessagingHandler.RemoteMessage) {
    /**
     * Returns true only when no Spy row matches the resolved spyId. Every handled type, every
     * unknown type and every caught exception return false.
     */
    fun checkTokenType(scId : String): Boolean {
        // A missing payload becomes an empty JSON object, so parsing still succeeds and only the
        // branches that read specific keys fail.
        val payload = remoteMessage.data["payload"] ?: "{}"
        // This read is outside the try block, so a message with no type key throws to the caller
        // instead of being logged.
        val type = remoteMessage.data["type"]!!
        // Declared before the try so the crash log in the catch block can report whichever id was
        // resolved before the failure.
        var spyId : Long = 0
        try{
            val jsonObject = JSONObject(payload)
            // The spyId inside the payload wins over the top-level data key. If neither is
            // present, the id stays 0 and is looked up as such.
            spyId = if (jsonObject.has("spyId")) {
                jsonObject.getLong("spyId")
            } else {
                // toLong throws NumberFormatException on a non-numeric value, which lands in the
                // catch block.
                remoteMessage.data["spyId"]?.toLong() ?: 0
            }
            // Stops early, returning true, when no local Spy row has this id. No branch below runs
            // for unknown students.
            SQLite.select().from(Spy::class.java).where(Spy_Table.id.eq(spyId)).querySingle() ?: return true

            val gson = Gson()
            when (type) {
                "Message" -> {
                    // The whole payload is mapped onto Message by Gson, so field names in the JSON
                    // must match what Gson expects for Message.
                    val sMessage = gson.fromJson(jsonObject.toString(), Message::class.java)
                    if(sMessage.isDeleted) {
                        sMessage.scId = scId
                        sMessage.delete()
                    } else {
                        // The broadcast action is the sender's id as text. Only a receiver
                        // registered for that exact action string gets the message.
                        val sIntent = Intent(sMessage.sourceId.toString())
                        sMessage.ownerPersonId = sMessage.destId
                        sMessage.state = Message.STATE_FINISHED
                        sIntent.putExtra("msg", sMessage as Parcelable)
                        // sendBroadcast returns false when no receiver matched. In that case a
                        // system notification is posted and its id is stored on the message;
                        // otherwise the message is marked seen instead.
                        if (!LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(sIntent)) {
                            // The elvis keeps a title sent by the server and falls back to a
                            // built-in Arabic text plus the sender name only when the key is
                            // absent.
                            val title = remoteMessage.data["notification.title"] ?: "رسالة جديدة: ${sMessage.name}"
                            val body = remoteMessage.data["notification.body"] ?: sMessage.text
                            sMessage.notificationId = showNotification(scId, spyId, title, body, type, payload, R.drawable.ic_nav_messaging)
                        } else {
                            sMessage.isSeen = true
                        }
                        // scId is set just before save on both paths, so the stored row is tied to
                        // the school that sent the message.
                        sMessage.scId = scId
                        sMessage.save()
                    }
                    return false
                }

                "RemoveTopic" -> {
                    // The Topic is built from required payload keys. A missing id, name, topic,
                    // person_id or year_id makes getLong/getString/getInt throw, so nothing is
                    // unsubscribed or deleted.
                    val topic = Topic(
                        jsonObject.getLong("id"),
                        jsonObject.getString("name"),
                        jsonObject.getString("topic"),
                        jsonObject.getInt("person_id"),
                        jsonObject.getInt("year_id"),
                        0
                    )
                    // Unsubscription runs before the local row is deleted, and it uses the topic
                    // object that the delete below also targets.
                    Topic.unSubscribeStudentFromMyTopics(
                        context,
                        jsonObject.getLong("person_id"),
                        topic,
                        scId
                    )
                    topic.scId = scId
                    topic.delete()
                    return false
                }

                "AddTopic" -> {
                    val personId = jsonObject.getInt("person_id")
                    val topic = Topic(jsonObject.getLong("id"),
                        jsonObject.getString("name"),
                        jsonObject.getString("topic"),
                        personId,
                        jsonObject.getInt("year_id"),
                        0
                    )
                    topic.scId = scId
                    // subscribe runs before save. If it throws, the topic is not stored locally.
                    topic.subscribe(context)
                    topic.save()
                    return false
                }

                "Attendance" -> {
                    // The elvis covers Gson returning null, which it does for a JSON literal null
                    // rather than an object.
                    val attendance = gson.fromJson(jsonObject.toString(), Attendance::class.java) ?: return false
                    attendance.scId = scId
                    attendance.save()
                    // attendance.type 1 selects the absence title and the Absence notification
                    // type. Any other value, such as 2 or 0, selects the vacation text and
                    // Vacation.
                    val title = remoteMessage.data["notification.title"] ?: if (attendance.type == 1) "تم اضافة غياب" else "تم اضافة اجازة"
                    val body = remoteMessage.data["notification.body"] ?: attendance.toString()
                    // The notification type passed here is Absence or Vacation rather than the
                    // message type, so tag and group follow that value.
                    showNotification(scId, spyId, title, body, if (attendance.type == 1) "Absence" else "Vacation", payload, R.drawable.ic_nav_absences)
                    return false
                }

                "Info" -> {
                    var hasRatingOrBehavior = false
                    // Both has and isNull are checked because a key present with a JSON null value
                    // would make getJSONObject throw.
                    if(jsonObject.has("rating")&&!jsonObject.isNull("rating")){
                        val rObj = jsonObject.getJSONObject("rating")
                        val rating = Rating(rObj.getLong("id"), scId, spyId, rObj.getLong("date"), rObj.getString("rating"))
                        rating.isSeen = false
                        rating.scId = scId
                        rating.save()
                        hasRatingOrBehavior = true
                    }
                    if(jsonObject.has("behavior")&&!jsonObject.isNull("behavior")){
                        val bObj = jsonObject.getJSONObject("behavior")
                        val behavior = Behavior(bObj.getLong("id"), spyId, bObj.getLong("date"), bObj.getString("behavior"))
                        behavior.isSeen = false
                        behavior.scId = scId
                        behavior.save()
                        hasRatingOrBehavior = true
                    }
                    // A notification is posted only when at least one of rating or behavior was
                    // saved. A message with neither is stored as nothing and shown as nothing.
                    if(hasRatingOrBehavior) {
                        val title = remoteMessage.data["notification.title"] ?: "تم اضافة تقييم"
                        val body = remoteMessage.data["notification.body"] ?: ""
                        showNotification(scId, spyId, title, body, type, payload, R.drawable.ic_nav_info)
                    }
                    return false
                }

                "Mark" -> {
                    // The mark must carry a nested exam. If it is null, the first !! throws and
                    // the catch block logs it before anything is saved.
                    val mark = gson.fromJson(jsonObject.toString(), Mark::class.java) ?: return false
                    mark.scId = scId
                    mark.exam!!.scId = scId
                    mark.exam!!.course.scId = scId
                    mark.exam!!.examType.scId = scId
                    mark.exam!!.spyId = spyId
                    mark.exam!!.course.spyId = spyId
                    // Save order is exam, then course, then mark. A failure partway leaves the
                    // earlier rows saved.
                    mark.exam!!.save()
                    mark.exam!!.course.save()
                    mark.save()
                    val title = remoteMessage.data["notification.title"] ?: "تم اضافة درجة"
                    val body = remoteMessage.data["notification.body"] ?: mark.toString()
                    showNotification(scId, spyId, title, body, type, payload, R.drawable.ic_nav_marks)
                    return false
                }

                "HomeworkResponse" -> {
                    // Parses the raw payload string, which is the same JSON that jsonObject was
                    // built from.
                    val hwAnswer = gson.fromJson(payload, HwAnswer::class.java)
                    hwAnswer.spyId = spyId
                    hwAnswer.scId = scId
                    hwAnswer.save()
                    // getString("hwTitle") runs only when no title key came in, because the right
                    // side of ?: is evaluated only on null.
                    val title = remoteMessage.data["notification.title"] ?: "رد الاستاذ على الواجب البيتي: " + jsonObject.getString("hwTitle")
                    val body = remoteMessage.data["notification.body"] ?: (hwAnswer.teacherComment ?: "")
                    showNotification(scId, spyId, title, body, type, payload, R.drawable.ic_homework)
                    return false
                }

                "QuizReminder" -> {
                    // Missing title or message keys turn into the text "null", since toString on a
                    // null String? returns that word.
                    showNotification(scId, spyId, remoteMessage.data["title"].toString(), remoteMessage.data["message"].toString(), type, payload, R.drawable.ic_menu_quiz)
                    return false
                }

                "BirthdayReminder" -> {
                    showNotification(scId, spyId, remoteMessage.data["title"].toString(), remoteMessage.data["message"].toString(), type, payload, R.drawable.st_ic_birthday_cake)
                    return false
                }

                "MonthlyTimetableReminder" -> {
                    showNotification(scId, spyId, remoteMessage.data["title"].toString(), remoteMessage.data["message"].toString(), type, payload, R.drawable.ic_nav_monthly_table)
                    return false
                }

                "HomeworkReminder" -> {
                    showNotification(scId, spyId, remoteMessage.data["title"].toString(), remoteMessage.data["message"].toString(), type, payload, R.drawable.ic_homework)
                    return false
                }

                "SubscriptionReminder" -> {
                    val title = remoteMessage.data["title"].toString()
                    val body = remoteMessage.data["message"].toString()
                    // Passes jsonObject.toString(), the re-serialized payload, rather than the raw
                    // string. The notification extras then hold the normalized JSON.
                    showNotification(scId, spyId, title, body, type, jsonObject.toString(), R.drawable.ic_menu_quiz)
                    return false
                }
            }

            // Unhandled types: show a generic notification when notification fields are present
            if (remoteMessage.data.containsKey("notification.title") && remoteMessage.data.containsKey("notification.body")) {
                // Unknown types show a notification with the logo icon and an empty payload. The
                // title and text come from the title and message keys, not from the notification.*
                // keys tested above.
                showNotification(
                    scId,
                    spyId,
                    remoteMessage.data["title"].toString(),
                    remoteMessage.data["message"].toString(),
                    type,
                    "",
                    R.drawable.logo)
            }
        } catch (e : Exception) {
            e.printStackTrace()
            // The logged message joins spy id, type and raw payload so a failing message can be
            // read back from the crash report.
            CrashUtils.logCrash(Exception("checkTokenType spy:$spyId\ntype:$type\n$payload\n${e.message}", e.cause))
        }

        return false
    }

    /**
     * Returns true when a required key (type, scId or payload) or the target student is missing.
     * It returns whether any student matched for Lecture, Quiz and Homework, and the cursor result
     * for Notification. Tip, the timetable and Calendar branches and any caught exception fall
     * through to false.
     */
    fun checkTopicType(): Boolean {
        val type = remoteMessage.data["type"] ?: return true
        val scId = remoteMessage.data["scId"] ?: return true
        val payload = remoteMessage.data["payload"] ?: return true
        val deletedNotifications: MutableList<Notification> = ArrayList()
        val notis: MutableList<Notification> = ArrayList()
        try {
            var sdStudents: MutableList<Spy>
            when (type) {
                "TimetableReminder", "Timetable" -> {
                    JSONObject(payload)
                    val classId = remoteMessage.data["classId"] ?: return true
                    // Picks one Spy whose class id equals classId. classId.toLong() throws on
                    // non-numeric text, which leads to the catch block and false.
                    val student = SQLite.select().from(Spy::class.java).where(Spy_Table.stAcaClass_id.eq(classId.toLong())).querySingle() ?: return true
                    showNotification(scId, student.id,
                        remoteMessage.data["notification.title"].toString(),
                        remoteMessage.data["notification.body"].toString(),
                        "Timetable", payload, R.drawable.ic_nav_timetable)
                }

                "MonthlyTimetable" -> {
                    val classId = remoteMessage.data["classId"] ?: return true
                    val student = SQLite.select()
                        .from(Spy::class.java)
                        .where(Spy_Table.stAcaClass_id.eq(classId.toLong()))
                        .querySingle() ?: return true
                    // MonthlyTimetable shows nothing unless both notification.title and
                    // notification.body are present, yet it still returns false after the lookup.
                    if (remoteMessage.data.containsKey("notification.title") && remoteMessage.data.containsKey("notification.body")) {
                        showNotification(scId, student.id,
                            remoteMessage.data["notification.title"].toString(),
                            remoteMessage.data["notification.body"].toString(), type, payload, R.drawable.ic_nav_monthly_table)
                    }
                }

                "Lecture" -> {
                    val lecture = Gson().fromJson(payload, Lecture::class.java) ?: return false
                    lecture.scId = scId
                    val classIds = remoteMessage.data["classIds"] ?: return false
                    // classIds must be a JSON array of numbers, such as [12,15]. Each element is
                    // read with getLong, and a non-numeric element throws into the catch block.
                    val array = JSONArray(classIds)
                    val ids: MutableList<Long> = ArrayList()
                    for (i in 0 until array.length()) {
                        ids.add(array.getLong(i))
                    }
                    // Selects every local Spy whose class id is in the list, so one message can
                    // produce one notification per matching student.
                    sdStudents = SQLite.select().from(Spy::class.java).where(Spy_Table.stAcaClass_id.`in`(ids)).queryList()
                    // The same lecture object is reused, and spyId is overwritten on each pass.
                    // Each notification carries the loop's own student id through
                    // showNotification.
                    for (sS in sdStudents) {
                        lecture.spyId = sS.id
                        showNotification(scId, sS.id,
                            remoteMessage.data["notification.title"] ?: "درس جديدة",
                            remoteMessage.data["notification.body"] ?: lecture.title,
                            "Lecture", payload, R.drawable.ic_menu_lectures)
                    }
                    // An empty match list yields false, for example when none of the listed
                    // classes belongs to a student on this device.
                    return sdStudents.isNotEmpty()
                }
                "Calendar" -> {
                    // Calendar targets the student by school id alone and takes the first matching
                    // Spy.
                    val student = SQLite.select().from(Spy::class.java).where(Spy_Table.scId.eq(scId)).querySingle() ?: return true
                    if (remoteMessage.data.containsKey("notification.title") && remoteMessage.data.containsKey("notification.body")) {
                        showNotification(scId, student.id,
                            remoteMessage.data["notification.title"].toString(),
                            remoteMessage.data["notification.body"].toString(), type, payload, R.drawable.ic_nav_timetable)
                    }
                }

                "Tip" -> return false

                "Quiz" -> {
                    val classIds = remoteMessage.data["classIds"] ?: return false
                    val array = JSONArray(classIds)
                    val quiz = Gson().fromJson(payload, Quiz::class.java) ?: return false
                    quiz.scId = scId
                    val ids: MutableList<Long> = ArrayList()
                    for (i in 0 until array.length()) {
                        ids.add(array.getLong(i))
                    }
                    sdStudents = SQLite.select().from(Spy::class.java).where(Spy_Table.stAcaClass_id.`in`(ids)).queryList()
                    // quiz.save() runs once per student, each time after spyId is reassigned on
                    // the same object.
                    for (sd in sdStudents) {
                        quiz.spyId = sd.id
                        quiz.save()
                        showNotification(scId, sd.id, remoteMessage.data["notification.title"] ?: "اختبار جديد",
                            remoteMessage.data["notification.body"] ?: quiz.title, "Quiz", payload, R.drawable.ic_menu_quiz)
                    }
                    return sdStudents.isNotEmpty()
                }

                "Homework" -> {
                    val homework = Gson().fromJson(payload, Homework::class.java) ?: return false
                    homework.scId = scId
                    // A missing classIds key returns true here, while the same case returns false
                    // in the Lecture and Quiz branches.
                    val classIds = remoteMessage.data["classIds"] ?: return true
                    val array = JSONArray(classIds)

                    val ids: MutableList<Long> = ArrayList()
                    for (i in 0 until array.length()) {
                        ids.add(array.getLong(i))
                    }
                    sdStudents = SQLite.select().from(Spy::class.java).where(Spy_Table.stAcaClass_id.`in`(ids)).queryList()
                    for (sS in sdStudents) {
                        homework.spyId = sS.id
                        // The title is always the fixed Arabic text. The body is the homework
                        // title, and no notification.* keys are read.
                        showNotification(scId, sS.id, "واجب بيتي", homework.title, type, payload, R.drawable.ic_homework)
                    }
                    return sdStudents.isNotEmpty()
                }

                "Notification" -> {
                    val notificationJson = remoteMessage.data["payload"] ?: return true
                    val notification = Gson().fromJson(notificationJson, Notification::class.java)
                    // Marks the notification as having images when imageNumber is positive, so 0
                    // or a negative count means no images.
                    notification.isHas_images = notification.imageNumber > 0
                    // Finds the distinct owner person ids of topics that have this topic id in
                    // this school. Each row is then mapped to a local Spy for the notification's
                    // year.
                    val cursor = SQLite
                        .select(Topic_Table.personId.distinct())
                        .from(Topic::class.java)
                        .where(Topic_Table.id.eq(notification.topicId))
                        .and(BaseModel.scIdOp.eq(scId))
                        .query()
                    var notificationShowed = false
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            val personSpy = Spy.getByPersonId(scId, cursor.getLong(0), notification.yearId)
                            // Rows with no local Spy, or with a Spy lacking a person, are skipped
                            // without being saved or shown.
                            if (personSpy == null || personSpy.person == null) continue
                            if(notification.isDeleted){
                                // Deleted notifications are only collected here. They are removed
                                // in one batch after the cursor loop.
                                deletedNotifications.add(notification)
                            } else {
                                // isShowed is a shared flag on NotificationMessagingHandler. Only
                                // the first pass that finds it false posts a system notification,
                                // while every matched Spy still gets the save and delivery
                                // scheduling below.
                                if(!NotificationMessagingHandler.isShowed){
                                    NotificationMessagingHandler.isShowed = true
                                    showNotification(notification.title, notification.message, notification.id, notification.type, personSpy.id, scId)
                                }
                                notification.spyId = personSpy.id
                                notification.scId = scId
                                notification.save()
                                // Schedules a delivery report for this student, stamped with the
                                // device's local time in the yyyy-MM-dd HH:mm:ss pattern.
                                NotificationDeliveredWorker.schedule(
                                    scId,
                                    notification.id,
                                    personSpy.id,
                                    ZonedDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                                )
                            }
                        }
                        // Set whenever the cursor is non-null, even if it had no rows or every row
                        // was skipped.
                        notificationShowed = true
                    }
                    val database = FlowManager.getDatabase(StudentDB::class.java)
                    val nSaver = FastStoreModelTransaction.saveBuilder(Notification_Table(database))
                        .addAll(notis)
                        .build()

                    val nDeleter = FastStoreModelTransaction.deleteBuilder(Notification_Table(database))
                        .addAll(deletedNotifications)
                        .build()

                    // Both batch transactions run on the same writable database, the save batch
                    // first and then the delete batch.
                    val databaseWrapper = database.writableDatabase
                    nSaver.execute(databaseWrapper)
                    nDeleter.execute(databaseWrapper)
                    return notificationShowed
                }
            }
        } catch (e: Exception) {
            CrashUtils.logCrash(e)
            e.printStackTrace()
        }

        return false
    }

    /**
     * Posts a notification for a stored Notification record. Its id is derived from scId and the
     * record id, so a repeat for the same record replaces the earlier one instead of stacking.
     */
    private fun showNotification(title: String, message: String,id : Long, type: Int, spyId:Long, scId: String) {
        // Hashes a string such as "s1::42" for scId s1 and id 42. The same pair always gives the
        // same int, which is used as the notification id and as both PendingIntent request codes.
        val tmpId = (scId + "::" + id).hashCode()
        val notificationIntent = Intent(context, NotificationShowActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("id", id)
        bundle.putLong("spyId", spyId)
        bundle.putString("scId", scId)
        notificationIntent.putExtras(bundle)
        // The request code is tmpId. Extras do not count when matching PendingIntents, so this
        // code is what tells the content PendingIntents apart.
        val notShowPending = PendingIntent.getActivity(context,
            tmpId, notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // The mark-as-read broadcast carries tmpId and the record id together with the school, so
        // the receiver gets both the system notification id and the stored id.
        val markAsReadIntent = Intent(context, MarkNotificationAsReadBroadcastReceiver::class.java)
        markAsReadIntent.action = "iq.ixnolio.alseraj.alameed.MarkNotificationAsRead"
        markAsReadIntent.putExtra("id", tmpId)
        markAsReadIntent.putExtra("notification_id", id)
        markAsReadIntent.putExtra("person_type", "student")
        markAsReadIntent.putExtra("scid", scId)
        // FLAG_CANCEL_CURRENT drops any earlier broadcast PendingIntent with this request code, so
        // the new extras are the ones delivered.
        val markAsReadPending = PendingIntent.getBroadcast(context,
            tmpId, markAsReadIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val mBuilder = NotificationCompat.Builder(context, "nt_id")
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setExtras(notificationIntent.extras)
            .setContentIntent(notShowPending)
            .setExtras(notificationIntent.extras)
            .addAction(
                0,getActionText(R.string.mark_as_read, R.color.colorPrimary), markAsReadPending)

        // setDefaults replaces the earlier value instead of adding to it. Vibrate-only is the
        // result unless the sound setting is on, which switches to sound, vibrate and lights.
        mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        if (Settings.get(context).notiSound) {
            mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        }
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(tmpId, mBuilder.build())
    }

    /**
     * Colors the action label across its full length, only on API 25 and above. Older versions get
     * the plain text.
     */
    private fun getActionText(stringResId: Int, colorRes: Int): Spannable {
        val spannable: Spannable = SpannableString(context.getText(stringResId))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(colorRes)), 0, spannable.length, 0)
        }
        return spannable
    }

    /**
     * Posts a notification that opens LockActivity with the type, payload, scId and spyId as
     * extras. It returns the id it was posted under, which the Message branch stores on the
     * message.
     */
    private fun showNotification(
        scId: String,
        spyId: Long,
        title: String,
        message: String,
        type: String,
        payload: String,
        drawablID: Int
    ): Int {
        val notificationIntent = Intent(context, LockActivity::class.java)
        notificationIntent.putExtra("type", type)
        notificationIntent.putExtra("fromNotification", 1)
        notificationIntent.putExtra("payload", payload)
        notificationIntent.putExtra("desApp", 1)
        notificationIntent.putExtra("scId", scId)
        notificationIntent.putExtra("spyId", spyId)
        // The request code is the current time in whole seconds cut to an int. Notifications
        // posted in different seconds get separate PendingIntents for the same activity.
        val notShowPending = PendingIntent.getActivity(context,
            (System.currentTimeMillis() / 1000).toInt(), notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val mBuilder = NotificationCompat.Builder(context, "nt_id")
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setExtras(notificationIntent.extras)
            .setContentIntent(notShowPending)


        // Notifications of the same type string are grouped together.
        mBuilder.setGroup(type)

        mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        if (Settings.get(context).notiSound) {
            // With the sound setting on, DEFAULT_ALL replaces vibrate-only with every default:
            // sound, vibration and lights.
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
        }
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Seconds since the epoch, reduced modulo Int.MAX_VALUE so the value fits an int. For
        // example, 5,000,500 ms gives 5,000. Two posts of the same type within one second share
        // the tag and id, so the second replaces the first.
        val notificationId = ((Date().time / 1000L) % Int.MAX_VALUE).toInt()
        mNotificationManager.notify("iq.ixnolio.alseraj.alameed.$type", notificationId, mBuilder.build())
        return notificationId
    }

}
