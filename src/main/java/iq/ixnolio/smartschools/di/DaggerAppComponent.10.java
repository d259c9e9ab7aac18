/*
 * Sets up dependency injection for the student MainActivity inside DaggerAppComponent, which
 * implements AppComponent. The nested MainActivitySubcomponent implementation is built from a
 * SAM_CMA_MainActivitySubcomponentBuilder. Its constructor fills thirty javax.inject Provider
 * fields, one for each fragment subcomponent builder type: twenty-four come from
 * StudentFragmentBuildersModule_* types and six from FragmentBuildersModule_* types. Each
 * provider's get() makes a new concrete builder on every call and keeps no state, so once
 * construction ends the providers can be called in any order and any number of times. A
 * MainActivity is injected through inject, which passes the work on to injectMainActivity.
 */
package iq.ixnolio.smartschools.di;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeMainActivity;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeAbsencesFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeContactsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeCourseHomeworksFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeCourseMarksFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeHomeworkDetailFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeHomeworksFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeInfoFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeLectureReadFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeLectureSubjectsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeLecturesFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMainFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMarkExamsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMarksCoursesFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMarksDailyFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeNotificationsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuestionsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizzesFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeSchoolCalendarFragment;

import javax.inject.Provider;

/**
 * Final, so no subclass can change how this component supplies objects. The nested subcomponent
 * below is a non-static inner class, so each instance belongs to one DaggerAppComponent instance.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Private inner class, so only code inside DaggerAppComponent can name it or create it. It
   * implements MainActivitySubcomponent, so inject is how a student MainActivity is handed in for
   * injection. Each instance owns its own thirty provider fields, so two MainActivity
   * subcomponents never share a Provider object. They do create the same concrete builder classes.
   */
  private final class SAM_CMA_MainActivitySubcomponentImpl
      implements StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * These provider fields are not final, and they stay null until initialize runs from the
     * constructor. Each one is typed to the nested Builder interface of one fragment subcomponent.
     * A lookup therefore gets an interface value, not the concrete builder class that initialize
     * assigns, and changing the concrete class does not change the field's type.
     */
    private Provider<StudentFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

    /**
     * The field and the Builder type use the Attendance name, but the declaring type is
     * StudentFragmentBuildersModule_ContributeAbsencesFragment. A search for Absences or for
     * Attendance alone will find only one side of this pair, so rename both together.
     */
    private Provider<StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent.Builder> attendanceFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder> contactsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent.Builder> courseMarksFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMarkExamsFragment.MarkExamsFragmentSubcomponent.Builder> markExamsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMarksCoursesFragment.MarksCoursesFragmentSubcomponent.Builder> marksCoursesFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMarksDailyFragment.MarksDailyFragmentSubcomponent.Builder> marksDailyFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment.MonthlyTimetableFragmentSubcomponent.Builder> monthlyTimetableFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeSchoolCalendarFragment.SchoolCalendarFragmentSubcomponent.Builder> schoolCalendarFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizzesFragment.QuizzesFragmentSubcomponent.Builder> quizzesFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuestionsFragment.QuestionsFragmentSubcomponent.Builder> questionsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment.QuizQuestionMultiSelectFragmentSubcomponent.Builder> quizQuestionMultiSelectFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment.QuizQuestionSingleSelectFragmentSubcomponent.Builder> quizQuestionSingleSelectFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment.QuizQuestionTextFragmentSubcomponent.Builder> quizQuestionTextFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment.QuizQuestionNumberFragmentSubcomponent.Builder> quizQuestionNumberFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment.QuizQuestionFileFragmentSubcomponent.Builder> quizQuestionFileFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder> homeworksFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent.Builder> homeworkDetailFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent.Builder> courseHomeworksFragmentSubcomponentBuilderProvider;

    /**
     * The declaring type is named ContributeLectureSubjectsFragment, but the subcomponent, its
     * Builder and this field use LectureCourses. Keep the names paired when editing, because the
     * field type must match the Builder nested in that declaring type.
     */
    private Provider<StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent.Builder> lectureCoursesFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder> lecturesFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent.Builder> lectureReadFragmentSubcomponentBuilderProvider;

    /**
     * This and the next five fields use FragmentBuildersModule_* types, which have no import in
     * this file, unlike the student types above. Java resolves unimported simple names from this
     * package or from types already in scope. If the file moves to another package, these six
     * names need imports.
     */
    private Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder> articlesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder> articleReadFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder> libraryCatsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder> libraryFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder> libraryReadFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder> messagingFragmentSubcomponentBuilderProvider;

    /**
     * Private, so only code inside DaggerAppComponent can create the subcomponent. All setup is
     * passed to initialize, so every provider field is set before the new instance reaches whoever
     * asked for it.
     */
    private SAM_CMA_MainActivitySubcomponentImpl(SAM_CMA_MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Assigns the thirty providers one after another. No get() is called here, and no provider
     * reads another provider or any field, so the order of the assignments has no effect. To add a
     * fragment, add a field above and one matching assignment here whose get() returns a concrete
     * class implementing that field's Builder interface.
     */
    private void initialize(final SAM_CMA_MainActivitySubcomponentBuilder builder) {
      // Each anonymous Provider does only one thing: get() returns a new builder. Example: calling
      // this provider's get() twice gives two distinct SFBM_CMF_MainFragmentSubcomponentBuilder
      // objects, so anything set on the first builder is never seen by the second.
      this.mainFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder get() {
          // A new builder is created on every call, with no cache or shared instance. The cost of
          // a lookup is one object allocation plus whatever the builder's constructor does.
          return new SFBM_CMF_MainFragmentSubcomponentBuilder();
        }
      };
      this.attendanceFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent.Builder get() {
          // The concrete builder name has no prefix here, while the main fragment's builder
          // carries SFBM_CMF_. Concrete class names in this method follow no single pattern, so
          // copy each one exactly as declared when editing.
          return new AttendanceFragmentSubcomponentBuilder();
        }
      };
      this.infoFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent.Builder get() {
          return new InfoFragmentSubcomponentBuilder();
        }
      };
      this.contactsFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder get() {
          // SFBM_CCF_ContactsFragmentSubcomponentBuilder is one of six prefixed concrete builders
          // here, alongside the main, quizzes, homeworks and lectures builders and this one. The
          // field's declared type is still the plain ContactsFragmentSubcomponent.Builder
          // interface.
          return new SFBM_CCF_ContactsFragmentSubcomponentBuilder();
        }
      };
      this.courseMarksFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent.Builder get() {
          return new CourseMarksFragmentSubcomponentBuilder();
        }
      };
      this.markExamsFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeMarkExamsFragment.MarkExamsFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeMarkExamsFragment.MarkExamsFragmentSubcomponent.Builder get() {
          return new MarkExamsFragmentSubcomponentBuilder();
        }
      };
      this.marksCoursesFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeMarksCoursesFragment.MarksCoursesFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeMarksCoursesFragment.MarksCoursesFragmentSubcomponent.Builder get() {
          return new MarksCoursesFragmentSubcomponentBuilder();
        }
      };
      this.marksDailyFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeMarksDailyFragment.MarksDailyFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeMarksDailyFragment.MarksDailyFragmentSubcomponent.Builder get() {
          return new MarksDailyFragmentSubcomponentBuilder();
        }
      };
      this.monthlyTimetableFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment.MonthlyTimetableFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment.MonthlyTimetableFragmentSubcomponent.Builder get() {
          return new MonthlyTimetableFragmentSubcomponentBuilder();
        }
      };
      this.notificationsFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder get() {
          return new NotificationsFragmentSubcomponentBuilder();
        }
      };
      this.schoolCalendarFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeSchoolCalendarFragment.SchoolCalendarFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeSchoolCalendarFragment.SchoolCalendarFragmentSubcomponent.Builder get() {
          return new SchoolCalendarFragmentSubcomponentBuilder();
        }
      };
      // Starts the quiz group. One provider serves the quiz list and one serves the questions, and
      // both return new builders just like the earlier providers.
      this.quizzesFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeQuizzesFragment.QuizzesFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeQuizzesFragment.QuizzesFragmentSubcomponent.Builder get() {
          return new SFBM_CQF_QuizzesFragmentSubcomponentBuilder();
        }
      };
      this.questionsFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeQuestionsFragment.QuestionsFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeQuestionsFragment.QuestionsFragmentSubcomponent.Builder get() {
          return new QuestionsFragmentSubcomponentBuilder();
        }
      };
      // This provider and the next four each return the builder for one question form:
      // multi-select, single-select, text, number and file. Each one is typed to its own Builder
      // interface, so a lookup for one form cannot return the builder of another.
      this.quizQuestionMultiSelectFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment.QuizQuestionMultiSelectFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment.QuizQuestionMultiSelectFragmentSubcomponent.Builder get() {
          return new QuizQuestionMultiSelectFragmentSubcomponentBuilder();
        }
      };
      this.quizQuestionSingleSelectFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment.QuizQuestionSingleSelectFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment.QuizQuestionSingleSelectFragmentSubcomponent.Builder get() {
          return new QuizQuestionSingleSelectFragmentSubcomponentBuilder();
        }
      };
      this.quizQuestionTextFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment.QuizQuestionTextFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment.QuizQuestionTextFragmentSubcomponent.Builder get() {
          return new QuizQuestionTextFragmentSubcomponentBuilder();
        }
      };
      this.quizQuestionNumberFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment.QuizQuestionNumberFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment.QuizQuestionNumberFragmentSubcomponent.Builder get() {
          return new QuizQuestionNumberFragmentSubcomponentBuilder();
        }
      };
      this.quizQuestionFileFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment.QuizQuestionFileFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment.QuizQuestionFileFragmentSubcomponent.Builder get() {
          return new QuizQuestionFileFragmentSubcomponentBuilder();
        }
      };
      // Starts the three homework providers: the homework list, a single homework's detail, and
      // homeworks for one course. Only the list builder has the SFBM_CHF_ prefix.
      this.homeworksFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder get() {
          return new SFBM_CHF_HomeworksFragmentSubcomponentBuilder();
        }
      };
      this.homeworkDetailFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent.Builder get() {
          return new HomeworkDetailFragmentSubcomponentBuilder();
        }
      };
      this.courseHomeworksFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent.Builder get() {
          return new CourseHomeworksFragmentSubcomponentBuilder();
        }
      };
      // Starts the three lecture providers: the courses list, the lectures list and the lecture
      // reader. The middle one creates SFBM_CLF_LecturesFragmentSubcomponentBuilder.
      this.lectureCoursesFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent.Builder get() {
          return new LectureCoursesFragmentSubcomponentBuilder();
        }
      };
      this.lecturesFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder get() {
          return new SFBM_CLF_LecturesFragmentSubcomponentBuilder();
        }
      };
      this.lectureReadFragmentSubcomponentBuilderProvider = new Provider<StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent.Builder>() {
        @Override
        public StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent.Builder get() {
          return new LectureReadFragmentSubcomponentBuilder();
        }
      };
      // Starts the six providers taken from FragmentBuildersModule_* types, for articles, library
      // and messaging fragments. They are built the same way as the student entries above, with a
      // new builder on each get().
      this.articlesFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder get() {
          return new ArticlesFragmentSubcomponentBuilder();
        }
      };
      this.articleReadFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder get() {
          return new ArticleReadFragmentSubcomponentBuilder();
        }
      };
      // Library screens use three providers: categories, a library list and a reader. Each creates
      // its own concrete builder class with no prefix.
      this.libraryCatsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder get() {
          return new LibraryCatsFragmentSubcomponentBuilder();
        }
      };
      this.libraryFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder get() {
          return new LibraryFragmentSubcomponentBuilder();
        }
      };
      this.libraryReadFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder get() {
          return new LibraryReadFragmentSubcomponentBuilder();
        }
      };
      // The last assignment. After it returns, all thirty fields are non-null, and each get()
      // returns a builder whose class implements the field's Builder interface.
      this.messagingFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder get() {
          return new MessagingFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Implements the inject method declared by MainActivitySubcomponent for the student
     * MainActivity type, named in full so that another MainActivity class does not match this
     * signature. It does no checks of its own, so a null activity is passed on unchanged.
     */
    @Override
    public void inject(iq.ixnolio.smartschools.student.activities.MainActivity activity) {
      // All injection work is handed to injectMainActivity, and nothing else happens in this
      // method.
      injectMainActivity(activity);
    }
  }
}
