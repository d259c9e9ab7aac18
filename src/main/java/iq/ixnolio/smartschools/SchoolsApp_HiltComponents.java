/*
 * Declares the Dagger component tree that supplies dependencies to the application, its
 * activities, fragments, views, services and ViewModels. SingletonC is the root, and each child is
 * reached through a builder module that its parent installs: ActivityRetainedC and ServiceC sit
 * under SingletonC, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under
 * ActivityC, and ViewWithFragmentC under FragmentC. A child sees all of its ancestors' bindings,
 * so the component that lists a module decides which classes can use it. Each ViewModel is listed
 * twice, with its key in ActivityRetainedC and its binding in ViewModelC, and the two lists must
 * name the same ViewModels.
 */
package iq.ixnolio.smartschools;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import iq.ixnolio.smartschools.activities.LoginActivity_GeneratedInjector;
import iq.ixnolio.smartschools.activities.SplashActivity_GeneratedInjector;
import iq.ixnolio.smartschools.di.ActivityModule;
import iq.ixnolio.smartschools.di.AppModule;
import iq.ixnolio.smartschools.driver.MainActivity_GeneratedInjector;
import iq.ixnolio.smartschools.driver.fragments.MainFragment_GeneratedInjector;
import iq.ixnolio.smartschools.driver.fragments.PassengersMapFragment_GeneratedInjector;
import iq.ixnolio.smartschools.driver.fragments.TripFragment_GeneratedInjector;
import iq.ixnolio.smartschools.driver.viewModel.MainViewModel_HiltModules;
import iq.ixnolio.smartschools.driver.viewModel.TripViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.SettingFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.TeacherViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.absence.AddAttendanceDialog_GeneratedInjector;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.chat.ContactsViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassExamsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.exams_marks.EMExamMarksFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.exams_marks.dialog.ChoseClassesDialog_GeneratedInjector;
import iq.ixnolio.smartschools.staff.exams_marks.dialog.FragmentNewExamDialogBottomSheet_GeneratedInjector;
import iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.hw.CCsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.hw.HwAnswerFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.hw.HwAnswersFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.info.InfoFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.info.InfoViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.Add360Fragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddAudioFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddBlanksFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddLectureFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddLinkFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddMultiChoiceFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddPDFFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddSingleChoiceFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddSlideFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddTextQuestionFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddVideoFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.AddYoutubeFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.BlanksSpyResultFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.LectureBlanksResultsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.LecturePagesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.LectureQuestionResultsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.LectureReportsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.dialog.RitchTextEditorDialog_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.dialog.TextEditorDialog_GeneratedInjector;
import iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsClassesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsListFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRatingListFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRatingsTabsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.my_students.dialog.AddRatingDialogFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsClassesViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.notifications.NotificationReadFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity_GeneratedInjector;
import iq.ixnolio.smartschools.staff.notifications.ReceivedNotificationsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.notifications.SentNotificationsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationsViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.notifications.vm.SendNotificationViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.quizzes.AddQuestionDialog_GeneratedInjector;
import iq.ixnolio.smartschools.staff.quizzes.AddQuestionViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.quizzes.ChangeDegreeDialog_GeneratedInjector;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.timetable.DayFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.timetable.MonthlyTimeTableFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.timetable.TimeTableFragment_GeneratedInjector;
import iq.ixnolio.smartschools.staff.timetable.vm.MonthlyTimetableViewModel_HiltModules;
import iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel_HiltModules;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity_GeneratedInjector;
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.AboutFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.CourseMarksFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.MarkExamsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.MarksCoursesFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.MarksDailyFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.MarksDialog_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.MarksTabsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionBlankFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionFileFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionMultiSelectFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionNumberFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionTextFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment_GeneratedInjector;
import iq.ixnolio.smartschools.student.ui.EditInfoDialog_GeneratedInjector;
import iq.ixnolio.smartschools.student.ui.ShowMapDialog_GeneratedInjector;
import iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.LibraryViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.MessagingViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel_HiltModules;
import iq.ixnolio.smartschools.student.viewModel.StudentViewModel_HiltModules;
import iq.ixnolio.smartschools.tracking.TrackingMapFragment_GeneratedInjector;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel_HiltModules;
import iq.ixnolio.smartschools.viewmodel.LoginViewModel_HiltModules;
import iq.ixnolio.smartschools.viewmodel.TrackingViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Holds no state and only groups the component, subcomponent and builder-module declarations, so
 * each can be referenced as SchoolsApp_HiltComponents.X, as the subcomponents attributes below do.
 */
public final class SchoolsApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; all use goes through its static nested types.
   */
  private SchoolsApp_HiltComponents() {
  }

  /**
   * Listing this module in a component makes ActivityRetainedC a child of that component. Only
   * SingletonC lists it, so every retained component hangs directly off the application-wide
   * component and sees its bindings.
   */
  @dagger.Module(
      subcomponents = SchoolsApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the package-private ActivityRetainedC.Builder under the library type
     * ActivityRetainedComponentBuilder. Code that knows only that interface, reaching it through
     * the builder entry point that SingletonC implements, can then open a new retained component
     * without seeing this class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        SchoolsApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Only ActivityRetainedC lists this module, so every ActivityC is a child of a retained
   * component. Activities therefore see the bindings of ActivityModule and the ViewModel key set
   * installed there, as well as the application-wide bindings.
   */
  @dagger.Module(
      subcomponents = SchoolsApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to ActivityComponentBuilder. ActivityRetainedC hands it out through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, so an activity's component can
     * only be opened from a retained component.
     */
    @Binds
    ActivityComponentBuilder bind(SchoolsApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Only ActivityC lists this module, so each fragment component is a child of an activity
   * component and inherits its bindings, including the retained and application ones above it.
   */
  @dagger.Module(
      subcomponents = SchoolsApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder. ActivityC exposes it through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, so a fragment's component is
     * built from its host activity's component.
     */
    @Binds
    FragmentComponentBuilder bind(SchoolsApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * ActivityC lists this module, which makes ViewC a sibling of FragmentC rather than its child.
   * Views built this way see activity-level and higher bindings but none of a fragment's.
   */
  @dagger.Module(
      subcomponents = SchoolsApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder, which code reaches through
     * ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(SchoolsApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Only FragmentC lists this module, so ViewWithFragmentC sits under a fragment component. Its
   * views see fragment-level bindings in addition to the activity, retained and application ones.
   */
  @dagger.Module(
      subcomponents = SchoolsApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, which code reaches
     * through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        SchoolsApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Only SingletonC lists this module, so service components skip the retained and activity levels
   * and see application-wide bindings alone.
   */
  @dagger.Module(
      subcomponents = SchoolsApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to ServiceComponentBuilder, which code reaches through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(SchoolsApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, so each ViewModelC is a child of a retained component,
   * not of an activity. ViewModel constructors can take retained and application bindings but
   * nothing bound only in ActivityC or FragmentC.
   */
  @dagger.Module(
      subcomponents = SchoolsApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder. Because ActivityC is a child of
     * ActivityRetainedC, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint on ActivityC
     * can hand this builder, together with the ViewModel key set, to the ViewModel factory.
     */
    @Binds
    ViewModelComponentBuilder bind(SchoolsApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Each KeyModule entry adds one ViewModel's key to the set the ViewModel factory checks to
   * decide whether a requested ViewModel class is provided here. The set lives at this level so
   * activities and fragments can read it without building a ViewModelC. ActivityModule is
   * installed here, not in ActivityC, so its bindings are shared by all components beneath. The
   * student.viewModel entries carry full package names because a staff ViewModel with the same
   * simple name is already imported. The entry points let a retained component open ActivityC
   * builders and expose its retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          AddBlanksViewModel_HiltModules.KeyModule.class,
          AddFileViewModel_HiltModules.KeyModule.class,
          AddHwViewModel_HiltModules.KeyModule.class,
          AddLectureQuestionViewModel_HiltModules.KeyModule.class,
          AddLectureViewModel_HiltModules.KeyModule.class,
          AddLinkViewModel_HiltModules.KeyModule.class,
          AddQuestionViewModel_HiltModules.KeyModule.class,
          AddQuizViewModel_HiltModules.KeyModule.class,
          AddSlideViewModel_HiltModules.KeyModule.class,
          AddYoutubeViewModel_HiltModules.KeyModule.class,
          ArticleReadViewModel_HiltModules.KeyModule.class,
          ArticlesViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          CCsViewModel_HiltModules.KeyModule.class,
          ClassesViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          CourseHomeworksViewModel_HiltModules.KeyModule.class,
          EMViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeworkViewModel_HiltModules.KeyModule.class,
          HomeworksViewModel_HiltModules.KeyModule.class,
          iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel_HiltModules.KeyModule.class,
          HwAnswerViewModel_HiltModules.KeyModule.class,
          HwAnswersViewModel_HiltModules.KeyModule.class,
          InfoViewModel_HiltModules.KeyModule.class,
          iq.ixnolio.smartschools.student.viewModel.InfoViewModel_HiltModules.KeyModule.class,
          LecturePagesViewModel_HiltModules.KeyModule.class,
          LectureReadViewModel_HiltModules.KeyModule.class,
          LectureReportsViewModel_HiltModules.KeyModule.class,
          LecturesViewModel_HiltModules.KeyModule.class,
          iq.ixnolio.smartschools.student.viewModel.LecturesViewModel_HiltModules.KeyModule.class,
          LibraryBooksViewModel_HiltModules.KeyModule.class,
          LibraryCatsViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessagingViewModel_HiltModules.KeyModule.class,
          MonthlyTimetableViewModel_HiltModules.KeyModule.class,
          iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel_HiltModules.KeyModule.class,
          MyStudentsClassesViewModel_HiltModules.KeyModule.class,
          MyStudentsViewModel_HiltModules.KeyModule.class,
          NotificationShowViewModel_HiltModules.KeyModule.class,
          iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          QuestionReadViewModel_HiltModules.KeyModule.class,
          QuizReadViewModel_HiltModules.KeyModule.class,
          QuizResultsViewModel_HiltModules.KeyModule.class,
          QuizzesViewModel_HiltModules.KeyModule.class,
          iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SendNotificationViewModel_HiltModules.KeyModule.class,
          StudentAbViewModel_HiltModules.KeyModule.class,
          StudentRatingViewModel_HiltModules.KeyModule.class,
          StudentViewModel_HiltModules.KeyModule.class,
          TeacherViewModel_HiltModules.KeyModule.class,
          TimeTableIViewModel_HiltModules.KeyModule.class,
          TrackingViewModel_HiltModules.KeyModule.class,
          TripViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Package-private and empty, because its methods come from ActivityRetainedComponentBuilder.
    // Outside code sees it only as that type, through the binding in
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each BindsModule entry binds one ViewModel into the map that
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint reads from this component. The map is keyed
   * the same way as the KeyModule set in ActivityRetainedC. A ViewModel listed there but not here
   * would be recognised by the factory yet find no entry in this map, so the two lists are kept in
   * step. Both currently name the same 56 ViewModels, with the same fully qualified
   * student.viewModel entries for duplicated simple names.
   */
  @Subcomponent(
      modules = {
          AddBlanksViewModel_HiltModules.BindsModule.class,
          AddFileViewModel_HiltModules.BindsModule.class,
          AddHwViewModel_HiltModules.BindsModule.class,
          AddLectureQuestionViewModel_HiltModules.BindsModule.class,
          AddLectureViewModel_HiltModules.BindsModule.class,
          AddLinkViewModel_HiltModules.BindsModule.class,
          AddQuestionViewModel_HiltModules.BindsModule.class,
          AddQuizViewModel_HiltModules.BindsModule.class,
          AddSlideViewModel_HiltModules.BindsModule.class,
          AddYoutubeViewModel_HiltModules.BindsModule.class,
          ArticleReadViewModel_HiltModules.BindsModule.class,
          ArticlesViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          CCsViewModel_HiltModules.BindsModule.class,
          ClassesViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          CourseHomeworksViewModel_HiltModules.BindsModule.class,
          EMViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeworkViewModel_HiltModules.BindsModule.class,
          HomeworksViewModel_HiltModules.BindsModule.class,
          iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel_HiltModules.BindsModule.class,
          HwAnswerViewModel_HiltModules.BindsModule.class,
          HwAnswersViewModel_HiltModules.BindsModule.class,
          InfoViewModel_HiltModules.BindsModule.class,
          iq.ixnolio.smartschools.student.viewModel.InfoViewModel_HiltModules.BindsModule.class,
          LecturePagesViewModel_HiltModules.BindsModule.class,
          LectureReadViewModel_HiltModules.BindsModule.class,
          LectureReportsViewModel_HiltModules.BindsModule.class,
          LecturesViewModel_HiltModules.BindsModule.class,
          iq.ixnolio.smartschools.student.viewModel.LecturesViewModel_HiltModules.BindsModule.class,
          LibraryBooksViewModel_HiltModules.BindsModule.class,
          LibraryCatsViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessagingViewModel_HiltModules.BindsModule.class,
          MonthlyTimetableViewModel_HiltModules.BindsModule.class,
          iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel_HiltModules.BindsModule.class,
          MyStudentsClassesViewModel_HiltModules.BindsModule.class,
          MyStudentsViewModel_HiltModules.BindsModule.class,
          NotificationShowViewModel_HiltModules.BindsModule.class,
          iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          QuestionReadViewModel_HiltModules.BindsModule.class,
          QuizReadViewModel_HiltModules.BindsModule.class,
          QuizResultsViewModel_HiltModules.BindsModule.class,
          QuizzesViewModel_HiltModules.BindsModule.class,
          iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel_HiltModules.BindsModule.class,
          SendNotificationViewModel_HiltModules.BindsModule.class,
          StudentAbViewModel_HiltModules.BindsModule.class,
          StudentRatingViewModel_HiltModules.BindsModule.class,
          StudentViewModel_HiltModules.BindsModule.class,
          TeacherViewModel_HiltModules.BindsModule.class,
          TimeTableIViewModel_HiltModules.BindsModule.class,
          TrackingViewModel_HiltModules.BindsModule.class,
          TripViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Seeded through ViewModelComponentBuilder, including the SavedStateHandle of the ViewModel
    // being created, so ViewModel constructors can take it as a dependency.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This is the activity-level component. The two HiltWrapper modules add the activity-bound
   * objects and the inputs behind DefaultViewModelFactories.ActivityEntryPoint. Each injector
   * interface adds an inject method for one activity class, so an activity missing from this list
   * gets no members injection here. Three classes are named MainActivity and two
   * NotificationShowActivity, so all but the imported one of each are written with their package.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          SchoolsApp_HiltComponents.FragmentCBuilderModule.class,
          SchoolsApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements ActivityComponent,
      GeneratedComponent,
      LoginActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      iq.ixnolio.smartschools.staff.MainActivity_GeneratedInjector,
      NotificationShowActivity_GeneratedInjector,
      iq.ixnolio.smartschools.student.activities.MainActivity_GeneratedInjector,
      iq.ixnolio.smartschools.student.activities.NotificationShowActivity_GeneratedInjector,
      VideoPlayerActivity_GeneratedInjector,
      WisdomShowActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Seeded with the Activity through ActivityComponentBuilder, so bindings in this component and
    // below can depend on the concrete activity instance.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This is the fragment-level component, and its only module is the builder module for
   * ViewWithFragmentC. Each injector interface adds an inject method for one fragment or dialog
   * class. Names that clash with an imported one (MainFragment, ContactsFragment,
   * HomeworksFragment, InfoFragment, LecturesFragment, QuizzesFragment, TimeTableFragment,
   * ChoseClassesDialog) are written with their package.
   * DefaultViewModelFactories.FragmentEntryPoint lets the fragment-level ViewModel factory be
   * assembled from this component.
   */
  @Subcomponent(
      modules = SchoolsApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent,
      GeneratedComponent,
      MainFragment_GeneratedInjector,
      PassengersMapFragment_GeneratedInjector,
      TripFragment_GeneratedInjector,
      iq.ixnolio.smartschools.staff.MainFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      AbsencesClassesFragment_GeneratedInjector,
      AddAttendanceDialog_GeneratedInjector,
      StudentAttendancesFragment_GeneratedInjector,
      ContactsFragment_GeneratedInjector,
      EMClassExamsFragment_GeneratedInjector,
      EMClassesFragment_GeneratedInjector,
      EMExamMarksFragment_GeneratedInjector,
      ChoseClassesDialog_GeneratedInjector,
      FragmentNewExamDialogBottomSheet_GeneratedInjector,
      AddHomeworkFragment_GeneratedInjector,
      CCsFragment_GeneratedInjector,
      HomeworksFragment_GeneratedInjector,
      HwAnswerFragment_GeneratedInjector,
      HwAnswersFragment_GeneratedInjector,
      InfoFragment_GeneratedInjector,
      Add360Fragment_GeneratedInjector,
      AddAudioFragment_GeneratedInjector,
      AddBlanksFragment_GeneratedInjector,
      AddLectureFragment_GeneratedInjector,
      AddLinkFragment_GeneratedInjector,
      AddMultiChoiceFragment_GeneratedInjector,
      AddPDFFragment_GeneratedInjector,
      AddSingleChoiceFragment_GeneratedInjector,
      AddSlideFragment_GeneratedInjector,
      AddTextQuestionFragment_GeneratedInjector,
      AddVideoFragment_GeneratedInjector,
      AddYoutubeFragment_GeneratedInjector,
      BlanksSpyResultFragment_GeneratedInjector,
      LectureBlanksResultsFragment_GeneratedInjector,
      LecturePagesFragment_GeneratedInjector,
      LectureQuestionResultsFragment_GeneratedInjector,
      LectureReportsFragment_GeneratedInjector,
      LecturesCCsFragment_GeneratedInjector,
      LecturesFragment_GeneratedInjector,
      RitchTextEditorDialog_GeneratedInjector,
      TextEditorDialog_GeneratedInjector,
      MyStudentsClassesFragment_GeneratedInjector,
      MyStudentsListFragment_GeneratedInjector,
      MyStudentsRatingListFragment_GeneratedInjector,
      MyStudentsRatingsTabsFragment_GeneratedInjector,
      AddRatingDialogFragment_GeneratedInjector,
      NewNotificationFragment_GeneratedInjector,
      NotificationReadFragment_GeneratedInjector,
      ReceivedNotificationsFragment_GeneratedInjector,
      SentNotificationsFragment_GeneratedInjector,
      AddQuestionDialog_GeneratedInjector,
      AddQuizFragment_GeneratedInjector,
      ChangeDegreeDialog_GeneratedInjector,
      iq.ixnolio.smartschools.staff.quizzes.ChoseClassesDialog_GeneratedInjector,
      QuizResultsFragment_GeneratedInjector,
      QuizzesFragment_GeneratedInjector,
      DayFragment_GeneratedInjector,
      MonthlyTimeTableFragment_GeneratedInjector,
      TimeTableFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      ArticleReadFragment_GeneratedInjector,
      ArticlesFragment_GeneratedInjector,
      AttendanceFragment_GeneratedInjector,
      iq.ixnolio.smartschools.student.fragments.ContactsFragment_GeneratedInjector,
      CourseHomeworksFragment_GeneratedInjector,
      CourseMarksFragment_GeneratedInjector,
      HomeworkDetailFragment_GeneratedInjector,
      iq.ixnolio.smartschools.student.fragments.HomeworksFragment_GeneratedInjector,
      iq.ixnolio.smartschools.student.fragments.InfoFragment_GeneratedInjector,
      LectureCoursesFragment_GeneratedInjector,
      LectureReadFragment_GeneratedInjector,
      iq.ixnolio.smartschools.student.fragments.LecturesFragment_GeneratedInjector,
      LibraryCatsFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      LibraryReadFragment_GeneratedInjector,
      iq.ixnolio.smartschools.student.fragments.MainFragment_GeneratedInjector,
      MarkExamsFragment_GeneratedInjector,
      MarksCoursesFragment_GeneratedInjector,
      MarksDailyFragment_GeneratedInjector,
      MarksDialog_GeneratedInjector,
      MarksTabsFragment_GeneratedInjector,
      MessagingFragment_GeneratedInjector,
      MonthlyTimetableFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      QuestionsFragment_GeneratedInjector,
      QuizQuestionBlankFragment_GeneratedInjector,
      QuizQuestionFileFragment_GeneratedInjector,
      QuizQuestionMultiSelectFragment_GeneratedInjector,
      QuizQuestionNumberFragment_GeneratedInjector,
      QuizQuestionSingleSelectFragment_GeneratedInjector,
      QuizQuestionTextFragment_GeneratedInjector,
      iq.ixnolio.smartschools.student.fragments.QuizzesFragment_GeneratedInjector,
      SchoolCalendarFragment_GeneratedInjector,
      iq.ixnolio.smartschools.student.fragments.TimeTableFragment_GeneratedInjector,
      EditInfoDialog_GeneratedInjector,
      ShowMapDialog_GeneratedInjector,
      TrackingMapFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Seeded with the Fragment through FragmentComponentBuilder, and built from the host
    // activity's ActivityC via the entry point declared there.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules and no injector interfaces, so it adds no bindings of its own and has no
   * inject method for any view class. Views built through it see only ActivityC's bindings and
   * those above.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Seeded with the View through ViewComponentBuilder; reached from ActivityC through
     * ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, it declares no modules or injectors. Because it sits under FragmentC, its views
   * additionally see fragment-level bindings.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Seeded with the View through ViewWithFragmentComponentBuilder; reached from FragmentC
     * through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules and no injector interfaces, so no service class gets members injection
   * here. Services see only SingletonC's bindings.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Seeded with the Service through ServiceComponentBuilder; reached from SingletonC through
     * ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ApplicationContextModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements SingletonComponent,
      GeneratedComponent,
      SchoolsApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }
}
