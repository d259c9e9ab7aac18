/*
 * Abstract Dagger module that names twenty-four student fragments, one abstract method each,
 * identified only by return type. The MainActivity subcomponent lists this module next to
 * FragmentBuildersModule, so these declarations sit in that subcomponent's graph. Classes such as
 * StudentFragmentBuildersModule_ContributeInfoFragment take the name of one method here and bind
 * that fragment's injector builder into a map keyed by the fragment class.
 */
package iq.ixnolio.smartschools.student.di;

import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.ContactsFragment;
import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.CourseMarksFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.InfoFragment;
import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment;
import iq.ixnolio.smartschools.student.fragments.LecturesFragment;
import iq.ixnolio.smartschools.student.fragments.MainFragment;
import iq.ixnolio.smartschools.student.fragments.MarkExamsFragment;
import iq.ixnolio.smartschools.student.fragments.MarksCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.MarksDailyFragment;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionFileFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionMultiSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionNumberFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionTextFragment;
import iq.ixnolio.smartschools.student.fragments.QuizzesFragment;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment;

/**
 * this class's for student fragments
 */
@dagger.Module
public abstract class StudentFragmentBuildersModule {
    /**
     * These methods have no parameters and no bodies. Only the return type and the method name
     * matter, and the matching StudentFragmentBuildersModule_Contribute class is named after the
     * method.
     */
    public abstract MainFragment contributeMainFragment();

    public abstract LecturesFragment contributeLecturesFragment();

    public abstract HomeworksFragment contributeHomeworksFragment();

    public abstract HomeworkDetailFragment contributeHomeworkDetailFragment();

    /**
     * The method name says LectureSubjects but the return type is LectureCoursesFragment.
     * StudentFragmentBuildersModule_ContributeLectureSubjectsFragment keeps the method's name and
     * binds LectureCoursesFragment.
     */
    public abstract LectureCoursesFragment contributeLectureSubjectsFragment();

    public abstract CourseHomeworksFragment contributeCourseHomeworksFragment();

    /**
     * Named for absences but returning AttendanceFragment. The matching
     * StudentFragmentBuildersModule_ContributeAbsencesFragment is keyed on
     * AttendanceFragment.class.
     */
    public abstract AttendanceFragment contributeAbsencesFragment();

    public abstract MarkExamsFragment contributeMarkExamsFragment();

    public abstract CourseMarksFragment contributeCourseMarksFragment();

    public abstract MarksCoursesFragment contributeMarksCoursesFragment();

    public abstract MonthlyTimetableFragment contributeMonthlyTimetableFragment();

    public abstract NotificationsFragment contributeNotificationsFragment();

    public abstract ContactsFragment contributeContactsFragment();

    public abstract MarksDailyFragment contributeMarksDailyFragment();

    public abstract InfoFragment contributeInfoFragment();

    public abstract QuizzesFragment contributeQuizzesFragment();

    public abstract QuestionsFragment contributeQuestionsFragment();

    public abstract SchoolCalendarFragment contributeSchoolCalendarFragment();

    public abstract LectureReadFragment contributeLectureReadFragment();

    /**
     * The five QuizQuestion fragments are declared separately, so each needs its own entry here
     * and its own injector.
     */
    public abstract QuizQuestionNumberFragment contributeQuizQuestionNumberFragment();

    public abstract QuizQuestionTextFragment contributeQuizQuestionTextFragment();

    public abstract QuizQuestionSingleSelectFragment contributeQuizQuestionSingleSelectFragment();

    public abstract QuizQuestionMultiSelectFragment contributeQuizQuestionMultiSelectFragment();

    public abstract QuizQuestionFileFragment contributeQuizQuestionFileFragment();
}
