/*
 * Runs the student home screen. It puts MainFragment into st_main_frame, loads student info
 * through StudentViewModel, and sends menu ids, list clicks and notification extras to the
 * matching fragments. Info loading starts in one of two places: in init when the view model is
 * already marked inited, or in afterGetLoginPassed once the login check succeeds. The result it
 * observes decides whether to refresh the top fragment, schedule or cancel InfoWorker, show a
 * message, or log out. Menu sections open through viewSection, detail screens are pushed with
 * addFragment and slide animations, and a notification's "type" and "payload" extras are turned
 * into a fragment by setFragment.
 */
package iq.ixnolio.smartschools.student.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.student.extra.FinishStudentInfoFetch
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment
import iq.ixnolio.smartschools.student.fragments.ContactsFragment
import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment
import iq.ixnolio.smartschools.student.fragments.CourseMarksFragment
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment
import iq.ixnolio.smartschools.student.fragments.HomeworksFragment
import iq.ixnolio.smartschools.student.fragments.InfoFragment
import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment
import iq.ixnolio.smartschools.student.fragments.LecturesFragment
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.fragments.MarksTabsFragment
import iq.ixnolio.smartschools.student.fragments.MessagingFragment
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment
import iq.ixnolio.smartschools.student.fragments.QuizQuestionBlankFragment
import iq.ixnolio.smartschools.student.fragments.QuizQuestionFileFragment
import iq.ixnolio.smartschools.student.fragments.QuizQuestionMultiSelectFragment
import iq.ixnolio.smartschools.student.fragments.QuizQuestionNumberFragment
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment
import iq.ixnolio.smartschools.student.fragments.QuizQuestionTextFragment
import iq.ixnolio.smartschools.student.fragments.QuizzesFragment
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment
import iq.ixnolio.smartschools.student.fragments.TimeTableFragment
import iq.ixnolio.smartschools.student.interfaces.StudentMainCallbacks
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.Contact_Table
import iq.ixnolio.smartschools.student.model.Course
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.model.HwCourse
import iq.ixnolio.smartschools.student.model.Quiz
import iq.ixnolio.smartschools.student.model.QuizQuestion
import iq.ixnolio.smartschools.student.response.InfoResponse
import iq.ixnolio.smartschools.student.service.InfoWorker
import iq.ixnolio.smartschools.student.utils.ui.AppBarManger
import iq.ixnolio.smartschools.student.viewModel.StudentViewModel
import iq.ixnolio.smartschools.tracking.TrackingMapFragment
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.Settings
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), StudentMainCallbacks {
    /**
     * Kept so afterGetLoginPassed can report a failed load to the fragment placed by init. It is
     * null until init runs.
     */
    private var mainFragment: MainFragment? = null

    /**
     * Assigned in init. Reading it before init runs throws UninitializedPropertyAccessException,
     * so afterGetLoginPassed and loadInfo rely on init having run first.
     */
    private lateinit var studentViewModel: StudentViewModel

    override fun init(): Boolean {
        // When the base init fails, the method returns false before any fragment or observer is
        // set up.
        if (!super.init()) return false

        // Scoped to this activity, so the view model and its isInited flag survive when the
        // activity is recreated for a configuration change.
        studentViewModel = ViewModelProvider(this).get(StudentViewModel::class.java)

        mainFragment = MainFragment.newInstance()

        // If the commit throws, for example because state was already saved, the error is logged
        // and init carries on instead of crashing.
        try {
            val transaction = mFragmentManager.beginTransaction()
            transaction.replace(R.id.st_main_frame, mainFragment!!, "mainFragment")
                .commit()
        } catch (e: Exception) {
            CrashUtils.logCrash(e)
        }

        // isInited is set in the offline branch of afterGetLoginPassed, so a recreated activity
        // reloads info here with checkResponses true. Otherwise loading waits for
        // afterGetLoginPassed.
        if (studentViewModel.isInited)
            loadInfo(true)


        // The "fromNotification" extra marks a launch from a notification tap, so the target
        // screen opens straight away.
        if (intent.hasExtra("fromNotification"))
            openNotificationFragment()

        return true
    }

    override fun afterGetLoginPassed(networkAndStatusOk: Boolean) {
        super.afterGetLoginPassed(networkAndStatusOk)

        // If the login check failed, the fragment learns of it in one of two ways. If it is
        // already at least CREATED, it gets finishedLoadingInfo(null) at once; otherwise it gets a
        // network=false argument and isInited is set.
        if (networkAndStatusOk)
            loadInfo(false)
        else if (mainFragment is MainFragment)
            if (mainFragment!!.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
                mainFragment!!.finishedLoadingInfo(null)
            else {
                // The flag goes through the fragment's arguments because the fragment is not yet
                // created and cannot take the callback.
                val bun = Bundle()
                bun.putBoolean("network", false)
                mainFragment!!.arguments = bun
                studentViewModel.isInited = true
            }
    }

    /**
     * Observes the LiveData from getInfo with this activity as lifecycle owner. If getInfo returns
     * null, nothing is observed. Only the SAVED and ERROR states are handled; any other state is
     * ignored.
     */
    private fun loadInfo(checkResponses: Boolean) {
        studentViewModel.getInfo(checkResponses)?.observe(this, {
            if (it.state == RequestState.SAVED) {
                // A null response is handled like an accepted one: trip becomes null and the
                // success toast is still shown.
                val responseData = it.data as InfoResponse?
                if (responseData == null || responseData.isAccepted) {
                    studentViewModel.trip = responseData?.info?.trip
                    // reInitTopFragment returns the class of the top fragment. The
                    // FinishStudentInfoFetch event is posted only when that class is not
                    // MainFragment.
                    val c = reInitTopFragment()
                    if (c != MainFragment::class)
                        EventBus.getDefault().post(FinishStudentInfoFetch(responseData))
                    Toasts.success(this, "تم تحديث المعلومات", true)

                    // With the unread-notification sound setting on, InfoWorker is scheduled with
                    // the session's school, person and spy values. With it off, all work under the
                    // tag built from school and person id is cancelled.
                    if (Settings.get(applicationContext).unReadNotiSound)
                        InfoWorker.schedule(baseViewModel.session.person.scId, baseViewModel.session.person.id,
                            baseViewModel.session.spy.mDate, baseViewModel.session.spy.id, baseViewModel.session.spy.yearId)
                    else
                        WorkManager.getInstance(applicationContext).cancelAllWorkByTag(InfoWorker.getTag(baseViewModel.school!!.scId, baseViewModel.person!!.id))

                } else if (responseData.status.statusCode == 3) {
                    // Status 3 still posts the event, so listeners stop waiting, and the server
                    // message is shown as info only when it is present.
                    EventBus.getDefault().post(FinishStudentInfoFetch(responseData))
                    responseData.status.message?.let { msg -> Toasts.info(this, msg, false) }
                } else if (responseData.status.statusCode >= 4) {
                    // Example: statusCode 4 with personState 2 logs out of the whole school and
                    // returns to login; statusCode 4 with personState 5 logs out only the current
                    // account.
                    if (responseData.status.personState < 4) {
                        baseViewModel.logoutFromWholeSchool()
                        exitToLogin()
                    } else
                        logoutCurrent()
                } else
                    when (responseData.status.statusCode) {
                        5,
                        6 -> logoutCurrent()
                        else -> Toasts.error(this, responseData.status?.message ?: "فشلت العملية", false)
                    }

            } else if (it.state == RequestState.ERROR) {
                // On a failed request the error text is shown and a null event is posted, so
                // subscribers end their loading state.
                Toasts.error(this, it.message, false)
                EventBus.getDefault().post(FinishStudentInfoFetch(null))
            }
        })
    }

    override fun onNavMenuItemClick(menuItem: MenuItem) {
        super.onNavMenuItemClick(menuItem)

        // Items with a state above 1 get only the base handling. For example, an item with state 2
        // opens no section here.
        if (menuItem.state > 1) return

        onNavMenuItemClick(menuItem.id)
    }

    /* MainFragment */
    override fun onMenuItemClicked(menuItemId: Long) {
        // MainFragment's tiles use the same id mapping as the navigation menu.
        onNavMenuItemClick(menuItemId)
    }

    override fun loadInfo() {
        loadInfo(false)
    }
    /* !- MainFragment -! */

    private fun onNavMenuItemClick(menuItem: Long) {
        // Ids are narrowed to Int for the when. Unknown ids open nothing. Example: 3 opens
        // AttendanceFragment with 1L and 4 opens it with 2L.
        val mi = menuItem.toInt()

        when (mi) {
            2 -> viewSection(MarksTabsFragment.newInstance())
            1 -> viewSection(InfoFragment.newInstance())
            3 -> viewSection(AttendanceFragment.newInstance(1L))
            4 -> viewSection(AttendanceFragment.newInstance(2L))
            11 -> viewSection(SchoolCalendarFragment.newInstance())
            9 -> viewSection(TimeTableFragment.newInstance())
            5 -> viewSection(ContactsFragment.newInstance())
            8 -> viewSection(ArticlesFragment.newInstance())
            // Id 7 opens mode 1 and id 6 opens mode 2.
            7 -> viewSection(NotificationsFragment.newInstance(1))
            6 -> viewSection(NotificationsFragment.newInstance(2))
            10 -> viewSection(MonthlyTimetableFragment.newInstance())
            18 -> viewSection(LectureCoursesFragment.newInstance())
            19 -> viewSection(QuizzesFragment.newInstance())
            12 -> viewSection(LibraryCatsFragment.newInstance())
            40 -> viewSection(HomeworksFragment.newInstance())
        }
    }


    /**
     * course.id is unwrapped with !!, so a course without an id throws. The title bar's menu icon
     * is animated to a back arrow after the push.
     */
    override fun onCourseClicked(course: Course) {
        addFragment(CourseMarksFragment.newInstance(course.id!!),
            true,
            R.anim.slide_from_right, R.anim.slide_to_right)
        titleBarManager.animMenuToBack()
    }

    /**
     * Unlike onCourseClicked, this push leaves the title bar icon as it is.
     */
    override fun onLectureCourseClicked(course: Course) {
        addFragment(LecturesFragment.newInstance(course.id!!),
            true,
            R.anim.slide_from_right, R.anim.slide_to_right)
    }

    override fun onLectureClicked(lectureId: Long) {
        addFragment(LectureReadFragment.newInstance(lectureId),
            true,
            R.anim.slide_from_right, R.anim.slide_to_right)
    }

    override fun onBusTrackClicked() {
        viewSection(TrackingMapFragment.newInstance())
    }

    override fun onQuestionClicked(quizQuestion: QuizQuestion) {
        // The when is used as an expression. An unknown type returns early, so animMenuToBack runs
        // only for the six listed question types.
        return when (quizQuestion.type) {
            "SINGLE_CHOICE" -> addFragment(QuizQuestionSingleSelectFragment.getInstance(quizQuestion.id),
                true,
                R.anim.slide_from_right, R.anim.slide_to_right)
            "MULTI_CHOICE" -> addFragment(QuizQuestionMultiSelectFragment.getInstance(quizQuestion.id),
                true,
                R.anim.slide_from_right, R.anim.slide_to_right)
            "TEXT" -> addFragment(QuizQuestionTextFragment.getInstance(quizQuestion.id),
                true,
                R.anim.slide_from_right, R.anim.slide_to_right)
            "BLANK" -> addFragment(QuizQuestionBlankFragment.getInstance(quizQuestion.id),
                true,
                R.anim.slide_from_right, R.anim.slide_to_right)
            "NUMBER" -> addFragment(QuizQuestionNumberFragment.getInstance(quizQuestion.id),
                true,
                R.anim.slide_from_right, R.anim.slide_to_right)
            "FILE" -> addFragment(QuizQuestionFileFragment.getInstance(quizQuestion.id),
                true,
                R.anim.slide_from_right, R.anim.slide_to_right)
            else -> return
        }.also {
            titleBarManager.animMenuToBack()
        }
    }

    override fun onQuizClicked(quiz: Quiz) {
        addFragment(QuestionsFragment.newInstance(quiz.id, false),
            true,
            R.anim.slide_from_right, R.anim.slide_to_right)
        titleBarManager.animMenuToBack()
    }


    override fun onHomeworkCourseClicked(course: HwCourse) {
        addFragment(CourseHomeworksFragment.newInstance(course.id),
            true,
            R.anim.slide_from_right, R.anim.slide_to_right)
        titleBarManager.animMenuToBack()
    }

    override fun onHomeworkClicked(homework: Homework) {
        addFragment(HomeworkDetailFragment.getInstance(homework.id),
            true,
            R.anim.slide_from_right, R.anim.slide_to_right)
    }

    override fun onContactClicked(contactId: Long) {
        // Looks up the contact by person id, current year and school. If none is stored, it builds
        // a placeholder Contact with fixed name text and the current user's person id, then passes
        // it to the onContactClicked overload that takes a Contact.
        val contact = SQLite.select()
            .from(Contact::class.java)
            .where(Contact_Table.personId.eq(contactId))
            .and(Contact_Table.yearId.eq(baseViewModel.spy!!.yearId))
            .and(BaseModel.scIdOp.eq(baseViewModel.school!!.scId)).querySingle()
                ?: Contact(contactId, baseViewModel.spy!!.yearId, "معلومات الحساب غير متوفرة", "", baseViewModel.person!!.id, false)

        CrashUtils.crashlyticsLog("Message Main Item click contact:$contact")
        onContactClicked(contact)
    }


    override fun openNotificationFragment(): Boolean {
        // The base class handles the notification first. If it opens something, nothing more is
        // done here.
        if (super.openNotificationFragment()) return true

        val type = intent.getStringExtra("type")
        // Without a "type" extra the intent is not treated as a notification here, and false is
        // returned.
        if (type == null) return false

        val payload = intent.getStringExtra("payload")
        try {
            // A non-empty payload is parsed as JSON. With no payload but a "spyId" extra,
            // setFragment gets null. If neither is present, nothing opens, but true is still
            // returned.
            if (payload != null && payload.isNotEmpty()) {
                CrashUtils.crashlyticsLog("payload :$payload")
                setFragment(type, JSONObject(payload))
            } else if (intent.hasExtra("spyId")){
                CrashUtils.crashlyticsLog("Notification spyId: ${intent.getIntExtra("spyId", 0)}")
                setFragment(type, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Catches malformed JSON and missing keys, since getLong throws JSONException when a
            // key is absent. It also catches a null payload for the types that unwrap it, and logs
            // these with the payload text.
            CrashUtils.logCrash(Exception("UpdateNotifications payload:$payload" + e.message, e.cause))
        }

        return true
    }

    /**
     * Maps a notification type to a fragment. Lecture, Message and Mark unwrap jsonObject with !!,
     * so they need a payload. The other types fall back to list screens when it is missing.
     */
    private fun setFragment(type: String, jsonObject: JSONObject?) {
        val frag: Fragment?

        when (type) {
            "Lecture" -> {
                frag = LectureReadFragment.newInstance(jsonObject!!.getLong("id"))
            }
            "Message" -> {
                val personId = jsonObject!!.getLong("sourceid")
                frag = MessagingFragment.newInstance(personId, baseViewModel.person!!.id, baseViewModel.school!!.scId)
            }
            "Quiz",
            "QuizReminder" -> {
                // With no payload both values are 0, so the quiz list opens. Example: quizId 12
                // with start_date 1000 and now 900 opens QuizzesFragment; with now 1100 it opens
                // QuestionsFragment(12, true).
                val quizId = if (jsonObject != null) jsonObject.getLong("quizId") else 0L
                val startDate = if (jsonObject != null) jsonObject.getLong("start_date") else 0L
                jsonObject?.getLong("end_date")

                // start_date is in seconds
                val now = System.currentTimeMillis() / 1000
                frag = if (quizId == 0L || now < startDate)
                    QuizzesFragment.newInstance()
                else QuestionsFragment.newInstance(quizId, true)
            }
            "HomeworkResponse" -> {
                val hwId = if (jsonObject != null) jsonObject.getLong("hwId") else 0L
                // A missing payload or hwId 0 opens the homework list; any other id opens that
                // homework's detail.
                frag = if (hwId == 0L)
                    HomeworksFragment.newInstance()
                else HomeworkDetailFragment.getInstance(hwId)
            }
            "Mark" -> {
                val subType = jsonObject!!.getLong("subType")
                // subType 2 passes course id 0 without reading "courseId". Other subtypes need
                // that key. Example: subType 1 with courseId 7 gives MarksTabsFragment(7, 1).
                frag = MarksTabsFragment.newInstance(if (subType == 2L) 0L else jsonObject.getLong("courseId"), subType.toInt())
            }
            "Info" -> frag = InfoFragment.newInstance()
            "Absence" -> frag = AttendanceFragment.newInstance(1L)
            "Vacation" -> frag = AttendanceFragment.newInstance(2L)
            "Timetable" -> frag = TimeTableFragment.newInstance()
            "TimetableReminder" -> frag = TimeTableFragment.newInstance()
            "MonthlyTimetable" -> frag = MonthlyTimetableFragment.newInstance()
            "MonthlyTimetableReminder" -> frag = MonthlyTimetableFragment.newInstance()
            "Calendar" -> frag = SchoolCalendarFragment.newInstance()
            "Homework" -> frag = if (jsonObject == null) HomeworksFragment.newInstance() else {
                // The "Homework" type reads its id from the "id" key, while "HomeworkResponse"
                // reads it from "hwId".
                val hwId = jsonObject.getLong("id")
                if (hwId == 0L)
                    HomeworksFragment.newInstance()
                else HomeworkDetailFragment.getInstance(hwId)
            }
            "HomeworkReminder" -> frag = HomeworksFragment.newInstance()
            "Exam" -> frag = QuizzesFragment.newInstance()

            else -> frag = null
        }

        // An unknown type leaves frag null, so nothing is added. An empty Bundle is created when
        // needed so the fromNotification flag can always be set. The push uses no custom
        // animations.
        if (frag != null) {
            if (frag.arguments == null)
                frag.arguments = bundleOf()
            frag.arguments?.putBoolean("fromNotification", true)
            addFragment(frag, true)
        }
    }

}
