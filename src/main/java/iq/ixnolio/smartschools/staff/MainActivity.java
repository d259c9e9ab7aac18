/*
 * Runs the teacher screens. After the base setup passes, it places a main fragment for the
 * session's tpy. It then routes navigation-menu picks and StaffCallbacks events from child
 * fragments to new fragments. Menu sections go through viewSection, and some are gated by the
 * session's app state. Drill-down screens for quizzes, homework, lectures and their pages,
 * students, exam marks and notifications are added on top with slide animations. Login completion
 * leads to refresh, which watches the teacher info request, reports its status and posts the
 * result as a sticky EventBus event. A launch from a notification opens a messaging or
 * homework-answers screen built from the intent's JSON payload.
 */
package iq.ixnolio.smartschools.staff;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.LecturePageType;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesFragment;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassExamsFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassesFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMExamMarksFragment;
import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment;
import iq.ixnolio.smartschools.staff.hw.CCsFragment;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswerFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswersFragment;
import iq.ixnolio.smartschools.staff.info.InfoFragment;
import iq.ixnolio.smartschools.staff.lectures.Add360Fragment;
import iq.ixnolio.smartschools.staff.lectures.AddAudioFragment;
import iq.ixnolio.smartschools.staff.lectures.AddBlanksFragment;
import iq.ixnolio.smartschools.staff.lectures.AddLectureFragment;
import iq.ixnolio.smartschools.staff.lectures.AddLinkFragment;
import iq.ixnolio.smartschools.staff.lectures.AddMultiChoiceFragment;
import iq.ixnolio.smartschools.staff.lectures.AddPDFFragment;
import iq.ixnolio.smartschools.staff.lectures.AddSingleChoiceFragment;
import iq.ixnolio.smartschools.staff.lectures.AddSlideFragment;
import iq.ixnolio.smartschools.staff.lectures.AddTextQuestionFragment;
import iq.ixnolio.smartschools.staff.lectures.AddVideoFragment;
import iq.ixnolio.smartschools.staff.lectures.AddYoutubeFragment;
import iq.ixnolio.smartschools.staff.lectures.BlanksSpyResultFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureBlanksResultsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturePagesFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureQuestionResultsFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureReportsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment;
import iq.ixnolio.smartschools.staff.model.Exam;
import iq.ixnolio.smartschools.staff.model.Lecture;
import iq.ixnolio.smartschools.staff.model.LecturePage;
import iq.ixnolio.smartschools.staff.model.LectureSpyResult;
import iq.ixnolio.smartschools.staff.model.Quiz;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeClassStudent;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsClassesFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsListFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRatingsTabsFragment;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationFragment;
import iq.ixnolio.smartschools.staff.notifications.NotificationReadFragment;
import iq.ixnolio.smartschools.staff.notifications.ReceivedNotificationsFragment;
import iq.ixnolio.smartschools.staff.notifications.SentNotificationsFragment;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment;
import iq.ixnolio.smartschools.staff.timetable.MonthlyTimeTableFragment;
import iq.ixnolio.smartschools.staff.timetable.TimeTableFragment;
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks;
import iq.ixnolio.smartschools.student.extra.FinishTeacherInfoFetch;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * baseViewModel, titleBarManager, mCurrentFragmentId, addFragment, replaceFragment and viewSection
 * are not declared here and come from the superclass chain.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements StaffCallbacks{

    /**
     * Activity-scoped view model that supplies the teacher info request; it is created in init and
     * created again in refresh if still null.
     */
    private TeacherViewModel teacherViewModel;
    /**
     * Set only by initTpyView; afterGetLoginPassed and refresh call into it, so they rely on init
     * having placed it first.
     */
    private MainFragment mainFragment;

    @Override
    protected boolean init() {
        // When the base setup fails, nothing below runs: neither the view model nor the main
        // fragment is created and the caller gets false.
        if (!super.init())
            return false;

        // A ViewModelProvider bound to this activity hands back the same instance for later
        // requests, so refresh gets this one too.
        teacherViewModel = new ViewModelProvider(this)
                .get(TeacherViewModel.class);

        // The main fragment is placed before the notification check so that any notification
        // screen is added after it.
        initTpyView(baseViewModel.getSession().getTpy());

        // Only intents carrying the fromNotification extra open a screen from the payload; the
        // boolean that openNotificationFragment returns is ignored here.
        if (getIntent().hasExtra("fromNotification")) openNotificationFragment();

        return true;
    }

    @Override
    protected void afterGetLoginPassed(boolean refreshed) {
        super.afterGetLoginPassed(refreshed);
        // A refreshed login reloads the teacher info; otherwise the main fragment is only told
        // that its pending request is finished.
        if(refreshed){
            refresh();
        }else {
            mainFragment.finishRequest();
        }
    }

    public void refresh() {

        // Guards against a call made before init assigned the view model; the provider returns the
        // same activity-scoped instance either way.
        if (teacherViewModel == null)
        teacherViewModel = new ViewModelProvider(this)
                .get(TeacherViewModel.class);

        teacherViewModel.getInfo().observe(this, resource -> {
            // Only SUCCESS and ERROR are handled; any other state falls through the switch with no
            // effect.
            switch (resource.getState()) {
                case SUCCESS:
                    // Status code 1 shows a success toast. A code of 4 or above shows the server
                    // message and logs out. Any other code, such as 0, 2 or 3, only shows the
                    // message as an error. For code 5 the order is error toast, logoutCurrent,
                    // then the event below is still posted.
                    if (resource.getData().getStatus().getStatusCode() == 1)
                        Toasts.INSTANCE.success(this, "تم تحديث البيانات", false);
                    else if (resource.getData().getStatus().getStatusCode() >= 4) {
                        Toasts.INSTANCE.errorShort(this, resource.getData().getStatus().getMessage(), false);
                        logoutCurrent();
                    } else
                        Toasts.INSTANCE.errorShort(this, resource.getData().getStatus().getMessage(), false);

                    // Posted as sticky, so subscribers that register later still get the latest
                    // teacher info. It is posted for every SUCCESS, whatever its status code.
                    EventBus.getDefault().postSticky(new FinishTeacherInfoFetch(resource.getData()));
                    break;
                case ERROR:
                    // A failed request only shows a toast; no event is posted, so subscribers keep
                    // the last sticky event, if any.
                    Toasts.INSTANCE.errorShort(this, resource.getMessage(), false);
                    break;
            }
        });

        // The views are redrawn at once, without waiting for the request above, but only when the
        // main fragment reports isViewRefreshed.
        if (mainFragment.isViewRefreshed())
            mainFragment.refreshViews();
    }

    protected void initTpyView(Tpy tpy) {
        // Replaces the current content with a new main fragment for the tpy id and keeps the
        // reference for later calls; tpy must be non-null.
        replaceFragment(mainFragment = MainFragment.newInstance(tpy.getId()));
    }

    @Override
    public void onNavMenuItemClick(MenuItem item) {
        // The base handler runs first for every item, even those this method then ignores.
        super.onNavMenuItemClick(item);
        // Items with a state of 2 or more stop here; only items with a state of 1 or less reach
        // the switch.
        if (item.getState() > 1)
            return;
        // Each case skips if its section is already shown (mCurrentFragmentId equals the item id);
        // otherwise it shows the section through viewSection and records the id. Ids 25, 26, 28,
        // 29 and 30 also need app state exactly 1, ids 31 to 34 need app state below 4, and the
        // rest have no check. For example, app state 2 opens homework (31) but gets the
        // no-permission toast for quizzes (30). Ids without a case do nothing.
        switch ((int) item.getId()) {
            case 21: // الاشعارات
                // رسائل واردة
                if (mCurrentFragmentId != (int) item.getId()) {
                    // Ids 21 and 20 open the same fragment class and differ only by the argument,
                    // 1 or 2.
                    viewSection(SentNotificationsFragment.newInstance(1));
                    mCurrentFragmentId = (int) item.getId();
                }
                break;
            case 20:
                // رسائل صادرة
                if (mCurrentFragmentId != (int) item.getId()) {
                    viewSection(SentNotificationsFragment.newInstance(2));
                    mCurrentFragmentId = (int) item.getId();
                }
                break;
            case 22:
                // رسائل مهمه
                if (mCurrentFragmentId != (int) item.getId()) {
                    viewSection(ReceivedNotificationsFragment.newInstance());
                    mCurrentFragmentId = (int) item.getId();
                }
                break;
            case 23:
                // اضبارة مهنية
                if (mCurrentFragmentId != (int) item.getId()) {
                    viewSection(ArticlesFragment.newInstance());
                    mCurrentFragmentId = (int) item.getId();
                }
                break;
            case 24:
                // جهات الاتصال
                if (mCurrentFragmentId != (int) item.getId()) {
                    viewSection(ContactsFragment.newInstance());
                    mCurrentFragmentId = (int) item.getId();
                }
                break;
            case 25:
                // رسالة سريعة لمجموعة از الأجهزة
                if (baseViewModel.getSession().getAppState() == 1) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        Bundle args = new Bundle();
                        // Type 2 carries no school, person or tpy arguments, unlike id 26 below.
                        args.putInt("type", 2);
                        viewSection(NewNotificationFragment.newInstance(args));
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 26:
                // رسالة سريعة لمجموعة أرقام هواتف الطلبة
                if (baseViewModel.getSession().getAppState() == 1) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        Bundle args = new Bundle();
                        // Type 1 also carries the session's school id, person id and tpy id.
                        args.putInt("type", 1);
                        args.putString("scId", baseViewModel.getSession().getSchool().getScId());
                        args.putLong("personId", baseViewModel.getSession().getPerson().getId());
                        args.putLong("tpyId", baseViewModel.getSession().getTpy().getId());
                        viewSection(NewNotificationFragment.newInstance(args));
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 27:
                // فتح المكتبة
                if (mCurrentFragmentId != (int) item.getId()) {
                    viewSection(LibraryCatsFragment.newInstance());
                    mCurrentFragmentId = (int) item.getId();
                }
                break;
            case 28:
                // البيانات الطلبة  الدوام
                if (baseViewModel.getSession().getAppState() == 1) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        viewSection(AbsencesClassesFragment.newInstance());
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 29:
                // جدول الدوام
                if (baseViewModel.getSession().getAppState() == 1) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        viewSection(TimeTableFragment.newInstance());
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 30:
                // الاختبارات
                if (baseViewModel.getSession().getAppState() == 1) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        viewSection(QuizzesFragment.newInstance());
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 31:
                // الواجبات البيتية
                if (baseViewModel.getSession().getAppState() < 4) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        viewSection(CCsFragment.newInstance());
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 32:
                // المحاضرات
                if (baseViewModel.getSession().getAppState() < 4) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        viewSection(LecturesCCsFragment.newInstance());
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 33:
                // المعلومات
                if (baseViewModel.getSession().getAppState() < 4) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        viewSection(InfoFragment.newInstance());
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            case 34:
                // الجدول الشهري
                if (baseViewModel.getSession().getAppState() < 4) {
                    if (mCurrentFragmentId != (int) item.getId()) {
                        viewSection(MonthlyTimeTableFragment.newInstance());
                        mCurrentFragmentId = (int) item.getId();
                    }
                }
                else
                    Toasts.INSTANCE.info(this, " عذرا لا تمتلك الصلاحية", false);
                break;
            // Ids 35 and 36 have no app-state check.
            case 35:
                if(mCurrentFragmentId != (int) item.getId()){
                    viewSection(EMClassesFragment.newInstance());
                    mCurrentFragmentId = (int) item.getId();
                }
                break;
            // This is the last case, so a missing break changes nothing.
            case 36:
                if(mCurrentFragmentId != (int) item.getId()){
                    viewSection(MyStudentsClassesFragment.newInstance());
                    mCurrentFragmentId = (int) item.getId();
                }
        }
    }

    @Override
    protected boolean openNotificationFragment() {
        // Both extras are read without null checks. A missing type throws NullPointerException at
        // equals, and a malformed payload throws JSONException; both are caught below.
        String type = getIntent().getStringExtra("type");
        String payload = getIntent().getStringExtra("payload");
        try {
            JSONObject jsonObject = new JSONObject(payload);

            // Only the types Message and HomeworkAnswer open a screen; any other type adds nothing
            // but the method still returns true.
            if (type.equals("Message")) {
                // The payload's sourceid is passed as the first messaging argument, with the
                // session's person and school ids after it.
                long userId = jsonObject.getLong("sourceid");
                addFragment(MessagingFragment.newInstance(userId
                        , baseViewModel.getPerson().getId()
                        , baseViewModel.getSchool().getScId()), true);
            } else if (type.equals("HomeworkAnswer")) {
                // Each key must be present, because getLong and getString throw JSONException on a
                // missing key, and that exits before any fragment is added.
                long hwId = jsonObject.getLong("id");
                long classId = jsonObject.getLong("class_id");
                String classTitle = jsonObject.getString("class");
                long courseId = jsonObject.getLong("courseid");
                String courseTitle = jsonObject.getString("course");
                TeClassCourse teClassCourse = new TeClassCourse();
                teClassCourse.setClassId(classId);
                teClassCourse.setCourseId(courseId);
                teClassCourse.setClassName(classTitle);
                teClassCourse.setCourseName(courseTitle);

                addFragment(HwAnswersFragment.newInstance(hwId), true);
            }

        } catch (Exception e) {
            // Failures are printed and reported to CrashUtils instead of being rethrown, so the
            // method still returns true.
            e.printStackTrace();
            CrashUtils.logCrash(e);
        }

        return true;
    }

    @Override
    public void onQuizClicked(Quiz quiz) {
        // Each callback below adds its screen with the same slide-from-right enter and
        // slide-to-right exit animations; the ones that call animMenuToBack also animate the title
        // bar menu to its back state.
        addFragment(AddQuizFragment.Companion.newInstance(quiz.id)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }
    @Override
    public void onDuplicateQuiz(Quiz quiz) {
        // Takes the same quiz id as onQuizClicked but goes through duplicateInstance instead of
        // newInstance.
        addFragment(AddQuizFragment.Companion.duplicateInstance(quiz.id)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }

    @Override
    public void onQuizResultsClicked(Quiz quiz) {
        // Results open only for a quiz with a positive id; for example, id 0 does nothing and
        // shows no message.
        if(quiz.id > 0){
            addFragment(QuizResultsFragment.Companion.newInstance(quiz.id)
                    , true, R.anim.slide_from_right, R.anim.slide_to_right);
            titleBarManager.animMenuToBack();
        }
    }
    @Override
    public void addQuizClicked() {
        // Called with no id, unlike the open and duplicate callbacks, which pass quiz.id.
        addFragment(AddQuizFragment.Companion.newInstance()
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }
    @Override
    public void onHomeworkCCClicked(TeClassCourse teClassCourse) {
        addFragment(HomeworksFragment.newInstance(teClassCourse)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }
    @Override
    public void addHomeworkClicked(TeClassCourse teClassCourse) {
        addFragment(AddHomeworkFragment.Companion.newInstance(teClassCourse)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }
    @Override
    public void onHomeworkEditClicked(iq.ixnolio.smartschools.staff.model.TeHomework teHomework) {
        // Editing passes only the homework id, while adding and duplicating also pass a
        // class-course.
        addFragment(AddHomeworkFragment.Companion.newInstance(teHomework.id)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }

    @Override
    public void onHomeworkClicked(TeHomework teHomework) {
        // Tapping a homework lists its answers, looked up by the homework id.
        addFragment(HwAnswersFragment.newInstance(teHomework.id)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }

    @Override
    public void onHomeworkDuplicate(TeHomework teHomework, TeClassCourse teClassCourse) {
        // Duplicating needs the source homework id and the target class-course.
        addFragment(AddHomeworkFragment.Companion.duplicate(teHomework.id, teClassCourse)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }
    @Override
    public void onHwAnswerClicked(TeHwAnswer teHwAnswer) {
        addFragment(HwAnswerFragment.Companion.newInstance(teHwAnswer.id)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }

    @Override
    public void onLectureCCClicked(TeClassCourse teClassCourse) {
        addFragment(LecturesFragment.newInstance(teClassCourse)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }

    @Override
    public void onAddLectureClicked(TeClassCourse teClassCourse, Lecture lecture) {
        // A null lecture is turned into id 0, so callers may pass null; otherwise the existing
        // lecture's id is sent.
        addFragment(AddLectureFragment.Companion.newInstance(lecture != null ? lecture.id : 0, teClassCourse)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }
    @Override
    public void onLectureClicked(TeClassCourse teClassCourse, Lecture lecture) {
        // The lecture must be non-null here, since its id is read directly.
        addFragment(LecturePagesFragment.newInstance(teClassCourse, lecture.id)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }
    @Override
    public void onShowHwAnswersClicked(TeHomework homework) {

    }

    @Override
    public void onLectureReports(Lecture lecture) {
        addFragment(LectureReportsFragment.newInstance(lecture.id)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }

    @Override
    public void onLectureQuestionResults(LecturePage lecturePage) {
        addFragment(LectureQuestionResultsFragment.Companion.newInstance(lecturePage)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }

    @Override
    public void onLectureBlanksResults(LecturePage lecturePage, String examId) {
        addFragment(LectureBlanksResultsFragment.Companion.newInstance(lecturePage, examId)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }

    @Override
    public void onLectureSpyBlankResults(String title, String studentName, List<LectureSpyResult.BlankItem> blanks) {
        // The list is copied into a new ArrayList, so the fragment's arguments don't share the
        // caller's list; a null list throws here.
        addFragment(BlanksSpyResultFragment.Companion.newInstance(title, studentName, new ArrayList<>(blanks))
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
    }

    @Override
    public void onNotificationClicked(long notificationId) {
        addFragment(NotificationReadFragment.Companion.newInstance(notificationId)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }

    @Override
    public void onMyStudentsCCClicked(TeClassCourse teClassCourse) {
        addFragment(MyStudentsListFragment.Companion.newInstance(teClassCourse)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }

    @Override
    public void onMyStudentRatingClicked(TeClassCourse course, TeClassStudent student) {
        // The ratings screen is scoped to both the class-course and the chosen student.
        addFragment(MyStudentsRatingsTabsFragment.Companion.newInstance(course, student)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }

    @Override
    public void onEMCCClicked(TeClassCourse teClassCourse) {
        addFragment(EMClassExamsFragment.Companion.getInstance(teClassCourse)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }

    @Override
    public void onEMExamClicked(TeClassCourse teClassCourse, Exam exam) {
        // The marks screen is scoped to both the class-course and the chosen exam.
        addFragment(EMExamMarksFragment.Companion.getInstance(teClassCourse, exam)
                , true, R.anim.slide_from_right, R.anim.slide_to_right);
        titleBarManager.animMenuToBack();
    }

    @Override
    public void onAddLecturePageClicked(TeClassCourse course
            , Lecture lecture, LecturePageType newType, int order, int maxOrder) {
        // Picks the editor for a new page by type. Each case forwards order and maxOrder
        // unchanged, and only the slide editor also gets the class-course. A type without a case
        // opens nothing.
        switch (newType){
            case SLIDE:{
                addFragment(AddSlideFragment.Companion.newInstance(course,lecture.id, order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case LINK:{
                addFragment(AddLinkFragment.Companion.newInstance(lecture.id, order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case YOUTUBE:{
                addFragment(AddYoutubeFragment.Companion.newInstance(lecture.id, order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case IMAGE360:{
                addFragment(Add360Fragment.Companion.newInstance(lecture.id,order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case PDF:{
                addFragment(AddPDFFragment.Companion.newInstance(lecture.id,order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case AUDIO:{
                addFragment(AddAudioFragment.Companion.newInstance(lecture.id,order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case VIDEO:{
                addFragment(AddVideoFragment.Companion.newInstance(lecture.id,order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case SINGLE_CHOICE:{
                addFragment(AddSingleChoiceFragment.Companion.newInstance(lecture.id, order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case MULTI_CHOICE:{
                addFragment(AddMultiChoiceFragment.Companion.newInstance(lecture.id, order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case TEXT_QUESTION:{
                addFragment(AddTextQuestionFragment.Companion.newInstance(lecture.id, order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case BLANKS:{
                addFragment(AddBlanksFragment.Companion.newInstance(lecture.id, order, maxOrder)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
        }
    }

    @Override
    public void onEditLecturePageClicked(TeClassCourse course
            , Lecture lecture, LecturePage page) {
        // Editing needs only the page id, because the editor is chosen from the page's stored type
        // key. forKey must return a non-null type, since a switch on a null enum throws
        // NullPointerException.
        LecturePageType type = LecturePageType.forKey(page.getType());
        switch (type){
            case SLIDE:{
                addFragment(AddSlideFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case LINK:{
                addFragment(AddLinkFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case YOUTUBE:{
                addFragment(AddYoutubeFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case IMAGE360:{
                addFragment(Add360Fragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case PDF:{
                addFragment(AddPDFFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case AUDIO:{
                addFragment(AddAudioFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case VIDEO:{
                addFragment(AddVideoFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case SINGLE_CHOICE:{
                addFragment(AddSingleChoiceFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case MULTI_CHOICE:{
                addFragment(AddMultiChoiceFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case TEXT_QUESTION:{
                addFragment(AddTextQuestionFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
            case BLANKS:{
                addFragment(AddBlanksFragment.Companion.newInstance(page.id)
                        , true, R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            }
        }
    }

    private static class update_token extends AsyncTask<Void, Void, Void>{
        String token,uid,scid, authToken, deviceId, instanceId;

        update_token(String scid, String token, String uid, String authToken, String deviceId, String instanceId) {
            this.scid = scid;
            this.token = token;
            this.uid = uid;
            this.authToken = authToken;
            this.deviceId = deviceId;
            this.instanceId = instanceId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Map<String , String> map = new HashMap<>();
            map.put("token" , token);
            map.put("deviceId" , uid);
            RequestHandler.request("https://app.school.example/api3/tokens/add?scid="+scid , map, authToken, deviceId, instanceId);

            return null;
        }
    }
}
