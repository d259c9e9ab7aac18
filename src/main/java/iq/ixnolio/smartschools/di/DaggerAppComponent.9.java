/*
 * Wires up dependency injection for three student activities and for the fragments shown inside
 * the student main activity. Each activity has a builder that must get the activity through
 * seedInstance before build is called, and build returns a subcomponent implementation whose
 * inject method sets that activity's members. The notification screen's injection reads a
 * view-model factory provider held by the outer component, which all its inner subcomponents
 * share. For the main activity, 30 provider fields are paired with fragment classes in an
 * immutable map, and that map backs a DispatchingAndroidInjector that picks the injector builder
 * from the fragment's class.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.staff.MainActivity;
import iq.ixnolio.smartschools.staff.MainFragment;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity_MembersInjector;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeMainActivity;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeNotificationShowActivity;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeVideoPlayerActivity;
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
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.CourseMarksFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.InfoFragment;
import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.MarkExamsFragment;
import iq.ixnolio.smartschools.student.fragments.MarksCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.MarksDailyFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionFileFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionMultiSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionNumberFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionTextFragment;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment;

import java.util.Map;

import javax.inject.Provider;

/**
 * Inner subcomponent classes are non-static, so each one is tied to the DaggerAppComponent
 * instance that created it and reaches shared providers through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;

  /**
   * Builds the subcomponent for the student MainActivity; callers must call seedInstance with the
   * activity first and then build, in that order.
   */
  private final class SAM_CMA_MainActivitySubcomponentBuilder extends StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    /**
     * Written fully qualified because the staff MainActivity is imported under the same simple
     * name, so the import cannot cover this one.
     */
    private iq.ixnolio.smartschools.student.activities.MainActivity seedInstance;

    @Override
    public StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // Because seedInstance already rejects null, this check only fires when seedInstance was
      // never called on this builder.
      if (seedInstance == null) {
        // The message is the class's canonical name followed by " must be set", so the failing
        // builder can be identified from the exception text.
        throw new IllegalStateException(iq.ixnolio.smartschools.student.activities.MainActivity.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed over so the implementation's initialize step can read
      // whatever the builder holds.
      return new SAM_CMA_MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(iq.ixnolio.smartschools.student.activities.MainActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on a null activity, so a null never
      // reaches the field; a second call simply replaces the earlier instance.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for NotificationShowActivity; its only work is setting the activity's view-model
   * factory from the outer component.
   */
  private final class NotificationShowActivitySubcomponentImpl implements StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent {
    /**
     * The builder is accepted but not read, so the seeded activity is not retained; the instance
     * to fill arrives as the argument to inject instead.
     */
    private NotificationShowActivitySubcomponentImpl(NotificationShowActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(NotificationShowActivity activity) {
      // The helper's return value is dropped because it changes the passed activity in place and
      // returns that same object.
      injectNotificationShowActivity(activity);
    }

    private NotificationShowActivity injectNotificationShowActivity(NotificationShowActivity instance) {
      // get() is called on every injection, so whether two activities receive the same factory
      // depends on how the outer provider is set up, not on this code.
      NotificationShowActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the MainActivity builder: seedInstance with a non-null activity, then build,
   * which fails with IllegalStateException if no activity was given.
   */
  private final class NotificationShowActivitySubcomponentBuilder extends StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent.Builder {
    private NotificationShowActivity seedInstance;

    @Override
    public StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationShowActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationShowActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationShowActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for VideoPlayerActivity; nothing in it reads the builder or any shared provider.
   */
  private final class VideoPlayerActivitySubcomponentImpl implements StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent {
    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivitySubcomponentBuilder builder) {

    }

    /**
     * The body is empty, so injecting a VideoPlayerActivity assigns no members and leaves the
     * activity as it was.
     */
    @Override
    public void inject(VideoPlayerActivity activity) {
    }
  }

  /**
   * Follows the same seed-then-build contract as the other two builders, with the same exceptions
   * for null or missing activities.
   */
  private final class VideoPlayerActivitySubcomponentBuilder extends StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder {
    private VideoPlayerActivity seedInstance;

    @Override
    public StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoPlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoPlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoPlayerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SAM_CMA_MainActivitySubcomponentImpl implements StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * These fields mix builders from FragmentBuildersModule and StudentFragmentBuildersModule, but
     * both kinds go into the same map and are looked up the same way.
     */
    private Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder> articleReadFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder> articlesFragmentSubcomponentBuilderProvider;

    /**
     * The map files this provider under AttendanceFragment, even though its module is named for
     * absences.
     */
    private Provider<StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent.Builder> attendanceFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder> contactsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent.Builder> courseHomeworksFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent.Builder> courseMarksFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent.Builder> homeworkDetailFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder> homeworksFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilderProvider;

    /**
     * The map files this provider under LectureCoursesFragment, even though its module is named
     * for lecture subjects.
     */
    private Provider<StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent.Builder> lectureCoursesFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent.Builder> lectureReadFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder> lecturesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder> libraryCatsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder> libraryFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder> libraryReadFragmentSubcomponentBuilderProvider;

    /**
     * Keyed in the map by the student package's MainFragment, written fully qualified there
     * because the staff MainFragment is also imported.
     */
    private Provider<StudentFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMarkExamsFragment.MarkExamsFragmentSubcomponent.Builder> markExamsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMarksCoursesFragment.MarksCoursesFragmentSubcomponent.Builder> marksCoursesFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMarksDailyFragment.MarksDailyFragmentSubcomponent.Builder> marksDailyFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder> messagingFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment.MonthlyTimetableFragmentSubcomponent.Builder> monthlyTimetableFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuestionsFragment.QuestionsFragmentSubcomponent.Builder> questionsFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment.QuizQuestionFileFragmentSubcomponent.Builder> quizQuestionFileFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment.QuizQuestionMultiSelectFragmentSubcomponent.Builder> quizQuestionMultiSelectFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment.QuizQuestionNumberFragmentSubcomponent.Builder> quizQuestionNumberFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment.QuizQuestionSingleSelectFragmentSubcomponent.Builder> quizQuestionSingleSelectFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment.QuizQuestionTextFragmentSubcomponent.Builder> quizQuestionTextFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeQuizzesFragment.QuizzesFragmentSubcomponent.Builder> quizzesFragmentSubcomponentBuilderProvider;

    private Provider<StudentFragmentBuildersModule_ContributeSchoolCalendarFragment.SchoolCalendarFragmentSubcomponent.Builder> schoolCalendarFragmentSubcomponentBuilderProvider;

    /**
     * All provider fields are set through initialize here; the map method reads every one of them,
     * so it must not run before this constructor finishes.
     */
    private SAM_CMA_MainActivitySubcomponentImpl(SAM_CMA_MainActivitySubcomponentBuilder builder) {
      // The builder is passed on so initialize can set up the 30 provider fields from it.
      initialize(builder);

    }

    /**
     * Builds a new map on every call, with no caching, from each fragment class to the provider of
     * its injector builder.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Provider of a specific builder type is not a
      // Provider of AndroidInjector.Factory under Java's invariant generics; the expected size of
      // 30 equals the number of put calls, so the builder never grows. ImmutableMap throws on a
      // null provider and, at build(), on a repeated key, so adding a fragment means adding one
      // field, one initialize entry and one unique put here.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(30).put(iq.ixnolio.smartschools.student.fragments.MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider).put(AttendanceFragment.class, (Provider) attendanceFragmentSubcomponentBuilderProvider).put(InfoFragment.class, (Provider) infoFragmentSubcomponentBuilderProvider).put(iq.ixnolio.smartschools.student.fragments.ContactsFragment.class, (Provider) contactsFragmentSubcomponentBuilderProvider).put(CourseMarksFragment.class, (Provider) courseMarksFragmentSubcomponentBuilderProvider).put(MarkExamsFragment.class, (Provider) markExamsFragmentSubcomponentBuilderProvider).put(MarksCoursesFragment.class, (Provider) marksCoursesFragmentSubcomponentBuilderProvider).put(MarksDailyFragment.class, (Provider) marksDailyFragmentSubcomponentBuilderProvider).put(MonthlyTimetableFragment.class, (Provider) monthlyTimetableFragmentSubcomponentBuilderProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentBuilderProvider).put(SchoolCalendarFragment.class, (Provider) schoolCalendarFragmentSubcomponentBuilderProvider).put(iq.ixnolio.smartschools.student.fragments.QuizzesFragment.class, (Provider) quizzesFragmentSubcomponentBuilderProvider).put(QuestionsFragment.class, (Provider) questionsFragmentSubcomponentBuilderProvider).put(QuizQuestionMultiSelectFragment.class, (Provider) quizQuestionMultiSelectFragmentSubcomponentBuilderProvider).put(QuizQuestionSingleSelectFragment.class, (Provider) quizQuestionSingleSelectFragmentSubcomponentBuilderProvider).put(QuizQuestionTextFragment.class, (Provider) quizQuestionTextFragmentSubcomponentBuilderProvider).put(QuizQuestionNumberFragment.class, (Provider) quizQuestionNumberFragmentSubcomponentBuilderProvider).put(QuizQuestionFileFragment.class, (Provider) quizQuestionFileFragmentSubcomponentBuilderProvider).put(iq.ixnolio.smartschools.student.fragments.HomeworksFragment.class, (Provider) homeworksFragmentSubcomponentBuilderProvider).put(HomeworkDetailFragment.class, (Provider) homeworkDetailFragmentSubcomponentBuilderProvider).put(CourseHomeworksFragment.class, (Provider) courseHomeworksFragmentSubcomponentBuilderProvider).put(LectureCoursesFragment.class, (Provider) lectureCoursesFragmentSubcomponentBuilderProvider).put(iq.ixnolio.smartschools.student.fragments.LecturesFragment.class, (Provider) lecturesFragmentSubcomponentBuilderProvider).put(LectureReadFragment.class, (Provider) lectureReadFragmentSubcomponentBuilderProvider).put(ArticlesFragment.class, (Provider) articlesFragmentSubcomponentBuilderProvider).put(ArticleReadFragment.class, (Provider) articleReadFragmentSubcomponentBuilderProvider).put(LibraryCatsFragment.class, (Provider) libraryCatsFragmentSubcomponentBuilderProvider).put(LibraryFragment.class, (Provider) libraryFragmentSubcomponentBuilderProvider).put(LibraryReadFragment.class, (Provider) libraryReadFragmentSubcomponentBuilderProvider).put(MessagingFragment.class, (Provider) messagingFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns the injector that fragments in this activity are routed through; each call builds a
     * new injector over a freshly built map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second argument is the map keyed by class-name strings, left empty so only the
      // class-keyed map is used; a fragment whose exact class is not a key there makes inject
      // throw IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

  }
}
