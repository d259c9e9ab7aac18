/*
 * Builds and wires the app's object graph as nested scopes. One root scope is built once from an
 * AppModule and an ApplicationContextModule. Under it sits an activity-retained scope, with its
 * own ActivityModule, that holds a Session, an HTTP client, remote services and repositories.
 * Short-lived activity, fragment, view, view-model and service scopes sit below that and only
 * point back to their parents. Each scope creates objects lazily: a per-scope SwitchingProvider
 * picks a constructor by integer id. Root and retained bindings are wrapped in DoubleCheck, so the
 * first get() result is reused for the life of that scope. Calls must run top down:
 * builder().build(), then retainedComponentBuilder(), then activityComponentBuilder(), then
 * fragment, view or view-model builders.
 */
package iq.ixnolio.smartschools;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.activities.LoginActivity;
import iq.ixnolio.smartschools.activities.SplashActivity;
import iq.ixnolio.smartschools.activities.SplashActivity_MembersInjector;
import iq.ixnolio.smartschools.di.ActivityModule;
import iq.ixnolio.smartschools.di.ActivityModule_ModuleGuidFactory;
import iq.ixnolio.smartschools.di.ActivityModule_ProvideAppRemoteServiceFactory;
import iq.ixnolio.smartschools.di.ActivityModule_ProvideDriverRemoteServiceFactory;
import iq.ixnolio.smartschools.di.ActivityModule_ProvideOkHttpClientFactory;
import iq.ixnolio.smartschools.di.ActivityModule_ProvideSessionFactory;
import iq.ixnolio.smartschools.di.ActivityModule_ProvideStaffRemoteServiceFactory;
import iq.ixnolio.smartschools.di.ActivityModule_ProvideStudentRemoteServiceFactory;
import iq.ixnolio.smartschools.di.AppModule;
import iq.ixnolio.smartschools.di.AppModule_AppFactory;
import iq.ixnolio.smartschools.di.AppModule_ProvideAppExecutorsFactory;
import iq.ixnolio.smartschools.di.AppModule_ProvideGsonFactory;
import iq.ixnolio.smartschools.di.AppModule_ProvideLoginRemoteServiceFactory;
import iq.ixnolio.smartschools.di.AppModule_ProvideOkHttpClientFactory;
import iq.ixnolio.smartschools.di.AppModule_ProvideSharedPreferencesFactory;
import iq.ixnolio.smartschools.di.AppModule_SessionStackFactory;
import iq.ixnolio.smartschools.driver.MainActivity;
import iq.ixnolio.smartschools.driver.fragments.MainFragment;
import iq.ixnolio.smartschools.driver.fragments.PassengersMapFragment;
import iq.ixnolio.smartschools.driver.fragments.TripFragment;
import iq.ixnolio.smartschools.driver.repo.DriverRepository;
import iq.ixnolio.smartschools.driver.source.DriverRemote;
import iq.ixnolio.smartschools.driver.viewModel.MainViewModel;
import iq.ixnolio.smartschools.driver.viewModel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.driver.viewModel.TripViewModel;
import iq.ixnolio.smartschools.driver.viewModel.TripViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.repo.AccountRepository;
import iq.ixnolio.smartschools.repo.LoginRepository;
import iq.ixnolio.smartschools.repo.TrackingRepository;
import iq.ixnolio.smartschools.repo.WisdomRepository;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.source.LoginAppRemote;
import iq.ixnolio.smartschools.staff.SettingFragment;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.TeacherViewModel;
import iq.ixnolio.smartschools.staff.TeacherViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesFragment;
import iq.ixnolio.smartschools.staff.absence.AddAttendanceDialog;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesFragment;
import iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel;
import iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel;
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment;
import iq.ixnolio.smartschools.staff.chat.ContactsViewModel;
import iq.ixnolio.smartschools.staff.chat.ContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassExamsFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassesFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMExamMarksFragment;
import iq.ixnolio.smartschools.staff.exams_marks.dialog.ChoseClassesDialog;
import iq.ixnolio.smartschools.staff.exams_marks.dialog.FragmentNewExamDialogBottomSheet;
import iq.ixnolio.smartschools.staff.exams_marks.repo.EMRepository;
import iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel;
import iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment;
import iq.ixnolio.smartschools.staff.hw.CCsFragment;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswerFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswersFragment;
import iq.ixnolio.smartschools.staff.hw.HwRepository;
import iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.info.InfoFragment;
import iq.ixnolio.smartschools.staff.info.InfoViewModel;
import iq.ixnolio.smartschools.staff.info.InfoViewModel_HiltModules_KeyModule_ProvideFactory;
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
import iq.ixnolio.smartschools.staff.lectures.dialog.RitchTextEditorDialog;
import iq.ixnolio.smartschools.staff.lectures.dialog.TextEditorDialog;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;
import iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsClassesFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsListFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRatingListFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRatingsTabsFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRepository;
import iq.ixnolio.smartschools.staff.my_students.dialog.AddRatingDialogFragment;
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsClassesViewModel;
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsClassesViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel;
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel;
import iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationFragment;
import iq.ixnolio.smartschools.staff.notifications.NotificationReadFragment;
import iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity;
import iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity_MembersInjector;
import iq.ixnolio.smartschools.staff.notifications.ReceivedNotificationsFragment;
import iq.ixnolio.smartschools.staff.notifications.SentNotificationsFragment;
import iq.ixnolio.smartschools.staff.notifications.repository.SendNotificationRepo;
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel;
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationsViewModel;
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.notifications.vm.SendNotificationViewModel;
import iq.ixnolio.smartschools.staff.notifications.vm.SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.quizzes.AddQuestionDialog;
import iq.ixnolio.smartschools.staff.quizzes.AddQuestionViewModel;
import iq.ixnolio.smartschools.staff.quizzes.AddQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizFragment;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.quizzes.ChangeDegreeDialog;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesRepository;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.repo.AttendanceRepo;
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository;
import iq.ixnolio.smartschools.staff.repo.InfoRepository;
import iq.ixnolio.smartschools.staff.timetable.DayFragment;
import iq.ixnolio.smartschools.staff.timetable.MonthlyTimeTableFragment;
import iq.ixnolio.smartschools.staff.timetable.TimeTableFragment;
import iq.ixnolio.smartschools.staff.timetable.vm.MonthlyTimetableViewModel;
import iq.ixnolio.smartschools.staff.timetable.vm.MonthlyTimetableViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel;
import iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity;
import iq.ixnolio.smartschools.student.fragments.AboutFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.CourseMarksFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.MarkExamsFragment;
import iq.ixnolio.smartschools.student.fragments.MarksCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.MarksDailyFragment;
import iq.ixnolio.smartschools.student.fragments.MarksDialog;
import iq.ixnolio.smartschools.student.fragments.MarksTabsFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionBlankFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionFileFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionMultiSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionNumberFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionTextFragment;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment;
import iq.ixnolio.smartschools.student.repo.LibraryRepository;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;
import iq.ixnolio.smartschools.student.repo.NewsRepository;
import iq.ixnolio.smartschools.student.repo.NotificationsRepository;
import iq.ixnolio.smartschools.student.source.StudentRemote;
import iq.ixnolio.smartschools.student.ui.EditInfoDialog;
import iq.ixnolio.smartschools.student.ui.ShowMapDialog;
import iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel;
import iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel;
import iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel;
import iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel;
import iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel;
import iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.LibraryViewModel;
import iq.ixnolio.smartschools.student.viewModel.LibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.MessagingViewModel;
import iq.ixnolio.smartschools.student.viewModel.MessagingViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.student.viewModel.StudentViewModel;
import iq.ixnolio.smartschools.student.viewModel.StudentViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.tracking.TrackingMapFragment;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.viewmodel.LoginViewModel;
import iq.ixnolio.smartschools.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import iq.ixnolio.smartschools.viewmodel.TrackingViewModel;
import iq.ixnolio.smartschools.viewmodel.TrackingViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holder for the root builder; the private constructor below keeps it from being instantiated, so
 * builder() is the only way in.
 */
public final class DaggerSchoolsApp_HiltComponents_SingletonC {
  /**
   * Empty and private so no instance of the outer class can exist; everything is reached through
   * the static builder() and nested classes.
   */
  private DaggerSchoolsApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder, and each build() on it produces a separate graph, so two
   * builds never share their root-scoped AppExecutors, Gson, SharedPreferences or session map.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the root scope. applicationContextModule must be supplied before
   * build(); appModule may be left out, and a default instance is then used.
   */
  public static final class Builder {
    /**
     * Stays null unless appModule(...) is called; build() replaces null with a new AppModule, so a
     * caller-supplied module only matters if it is set first.
     */
    private AppModule appModule;

    /**
     * Has no fallback: if it is still null when build() runs, checkBuilderRequirement throws,
     * because the Application and Context bindings are read from it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, which throws a NullPointerException, instead of
     * letting a null slip through and be silently replaced by the default in build(). Returns this
     * so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null check as appModule; calling it twice keeps only the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Accepts the module only to validate it: after the null check the argument is dropped and
     * nothing is stored. The graph built here reads nothing from this module.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Like the setter above, this checks for null and then discards the argument; build() never
     * sees it.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Fills the optional module, verifies the required one, then creates the root. The
     * SingletonCImpl constructor only creates providers, so no AppExecutors, Gson or
     * SharedPreferences object exists until something first calls get().
     */
    public SchoolsApp_HiltComponents.SingletonC build() {
      // A missing AppModule is not an error: a fresh default instance is created here, so an unset
      // builder still works as long as the context module is set.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws an IllegalStateException naming ApplicationContextModule if it was never set,
      // before any part of the graph is built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Builds a retained-scope component for one activity lifetime. It takes no input from the caller
   * beyond the root it was created with.
   */
  private static final class ActivityRetainedCBuilder implements SchoolsApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public SchoolsApp_HiltComponents.ActivityRetainedC build() {
      // A new ActivityModule is made on every build, so each retained component gets its own
      // module instance. The UUID, Session and remote services it provides are therefore separate
      // from those of every other retained component.
      return new ActivityRetainedCImpl(singletonCImpl, new ActivityModule());
    }
  }

  /**
   * Builds an activity scope under a given retained scope. The activity must be set before
   * build(), but ActivityCImpl uses it only as a constructor argument and does not keep it.
   */
  private static final class ActivityCBuilder implements SchoolsApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() checks it so a component is never created for a
     * missing activity.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the activity after a null check; a second call replaces the first value.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SchoolsApp_HiltComponents.ActivityC build() {
      // Throws an IllegalStateException naming Activity when activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment scope that shares the root, retained and activity scopes it was created
   * from; the fragment itself is only checked, not kept, by FragmentCImpl.
   */
  private static final class FragmentCBuilder implements SchoolsApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null check up front, so a null fragment fails here and not later in build().
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SchoolsApp_HiltComponents.FragmentC build() {
      // Refuses to build without a fragment; the check names Fragment in the exception message.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view scope nested inside a fragment scope. It carries all four parent references so
   * the new component can reach any of them.
   */
  private static final class ViewWithFragmentCBuilder implements SchoolsApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Stores the view after a null check; build() fails if this was never called.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SchoolsApp_HiltComponents.ViewWithFragmentC build() {
      // Throws an IllegalStateException naming View if no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view scope directly under an activity, with no fragment in between. It otherwise
   * mirrors ViewWithFragmentCBuilder.
   */
  private static final class ViewCBuilder implements SchoolsApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    /**
     * Keeps the three parents so ViewCImpl can reach root, retained and activity objects.
     */
    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SchoolsApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a view-model scope. It needs the SavedStateHandle of the view model being created, and
   * ViewModelCImpl keeps that handle for the view models whose constructors take one.
   */
  private static final class ViewModelCBuilder implements SchoolsApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required: build() rejects a null handle, so every ViewModelCImpl holds a non-null
     * SavedStateHandle.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null check on the handle; returns this so the caller can chain straight into build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public SchoolsApp_HiltComponents.ViewModelC build() {
      // Fails with an IllegalStateException naming SavedStateHandle when the handle was not
      // supplied.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // A new ViewModelCImpl is made on every build, and its constructor immediately creates all
      // 56 view-model providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builds a service scope under the root only; there is no retained or activity scope between a
   * service and the application.
   */
  private static final class ServiceCBuilder implements SchoolsApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SchoolsApp_HiltComponents.ServiceC build() {
      // Requires the service to be set, although ServiceCImpl does not keep it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View scope inside a fragment. It keeps references to its parents but declares no bindings of
   * its own, and the View passed in is not stored.
   */
  private static final class ViewWithFragmentCImpl extends SchoolsApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept in the same shape as the other scopes, where the this-field is what gets
     * passed to child builders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * viewParam is accepted for the builder's contract but not read; only the four parent
     * references are kept.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment scope. It creates nested view scopes and forwards view-model factory requests to its
   * activity. Every inject method in it has an empty body, so the fragments listed get no fields
   * from this scope.
   */
  private static final class FragmentCImpl extends SchoolsApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed as the parent when a nested view scope is built, so that scope reaches this
     * fragment's component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * fragmentParam is not stored; the three parents are all this scope keeps.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Returns a new builder on each call, bound to this fragment scope and its parents, so each
     * view gets a separate ViewWithFragmentCImpl.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the activity scope, so a fragment uses the same view-model key set and builder
     * wiring as its activity. Its view models therefore draw on the same retained Session and
     * repositories.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Empty body: AboutFragment receives nothing from this scope. The call only meets the
     * interface, and every empty inject method below follows the same pattern.
     */
    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
    }

    @Override
    public void injectArticlesFragment(ArticlesFragment articlesFragment) {
    }

    @Override
    public void injectContactsFragment(ContactsFragment contactsFragment) {
    }

    /**
     * Second overload with the same simple name: this one takes the student-package
     * ContactsFragment, and Java picks the overload from the argument's static type. Like the
     * staff version, it injects nothing.
     */
    @Override
    public void injectContactsFragment(
        iq.ixnolio.smartschools.student.fragments.ContactsFragment contactsFragment) {
    }

    @Override
    public void injectAddLinkFragment(AddLinkFragment addLinkFragment) {
    }

    @Override
    public void injectAddYoutubeFragment(AddYoutubeFragment addYoutubeFragment) {
    }

    @Override
    public void injectAddVideoFragment(AddVideoFragment addVideoFragment) {
    }

    @Override
    public void injectAddAudioFragment(AddAudioFragment addAudioFragment) {
    }

    @Override
    public void injectAddPDFFragment(AddPDFFragment addPDFFragment) {
    }

    @Override
    public void injectAdd360Fragment(Add360Fragment add360Fragment) {
    }

    @Override
    public void injectAddSlideFragment(AddSlideFragment addSlideFragment) {
    }

    @Override
    public void injectLectureBlanksResultsFragment(LectureBlanksResultsFragment lectureBlanksResultsFragment) {
    }

    @Override
    public void injectChangeDegreeDialog(ChangeDegreeDialog changeDegreeDialog) {
    }

    @Override
    public void injectLectureQuestionResultsFragment(LectureQuestionResultsFragment lectureQuestionResultsFragment) {
    }

    @Override
    public void injectAddSingleChoiceFragment(AddSingleChoiceFragment addSingleChoiceFragment) {
    }

    @Override
    public void injectAddMultiChoiceFragment(AddMultiChoiceFragment addMultiChoiceFragment) {
    }

    @Override
    public void injectAddTextQuestionFragment(AddTextQuestionFragment addTextQuestionFragment) {
    }

    @Override
    public void injectAddBlanksFragment(AddBlanksFragment addBlanksFragment) {
    }

    @Override
    public void injectLecturePagesFragment(LecturePagesFragment lecturePagesFragment) {
    }

    @Override
    public void injectTextEditorDialog(TextEditorDialog textEditorDialog) {
    }

    @Override
    public void injectRitchTextEditorDialog(RitchTextEditorDialog ritchTextEditorDialog) {
    }

    @Override
    public void injectAddLectureFragment(AddLectureFragment addLectureFragment) {
    }

    @Override
    public void injectLecturesFragment(LecturesFragment lecturesFragment) {
    }

    /**
     * Overload for the student-package LecturesFragment; the staff version above takes the
     * imported class. Both have empty bodies.
     */
    @Override
    public void injectLecturesFragment(
        iq.ixnolio.smartschools.student.fragments.LecturesFragment lecturesFragment) {
    }

    @Override
    public void injectLecturesCCsFragment(LecturesCCsFragment lecturesCCsFragment) {
    }

    @Override
    public void injectLectureReportsFragment(LectureReportsFragment lectureReportsFragment) {
    }

    @Override
    public void injectMyStudentsListFragment(MyStudentsListFragment myStudentsListFragment) {
    }

    @Override
    public void injectCCsFragment(CCsFragment cCsFragment) {
    }

    @Override
    public void injectInfoFragment(InfoFragment infoFragment) {
    }

    /**
     * Student-package InfoFragment overload; the imported staff InfoFragment is handled by the
     * method above it. Neither sets any field.
     */
    @Override
    public void injectInfoFragment(
        iq.ixnolio.smartschools.student.fragments.InfoFragment infoFragment) {
    }

    @Override
    public void injectHwAnswerFragment(HwAnswerFragment hwAnswerFragment) {
    }

    @Override
    public void injectHwAnswersFragment(HwAnswersFragment hwAnswersFragment) {
    }

    @Override
    public void injectHomeworksFragment(HomeworksFragment homeworksFragment) {
    }

    /**
     * Student-package HomeworksFragment overload, kept apart from the staff one above by parameter
     * type alone.
     */
    @Override
    public void injectHomeworksFragment(
        iq.ixnolio.smartschools.student.fragments.HomeworksFragment homeworksFragment) {
    }

    @Override
    public void injectAddHomeworkFragment(AddHomeworkFragment addHomeworkFragment) {
    }

    /**
     * The six quiz-question fragment methods that follow, covering multi-select, text, blank,
     * single-select, number and file, all have empty bodies.
     */
    @Override
    public void injectQuizQuestionMultiSelectFragment(
        QuizQuestionMultiSelectFragment quizQuestionMultiSelectFragment) {
    }

    @Override
    public void injectQuizQuestionTextFragment(
        QuizQuestionTextFragment quizQuestionTextFragment) {
    }

    @Override
    public void injectQuizQuestionBlankFragment(
        QuizQuestionBlankFragment quizQuestionBlankFragment) {
    }

    @Override
    public void injectQuizQuestionSingleSelectFragment(
        QuizQuestionSingleSelectFragment quizQuestionSingleSelectFragment) {
    }

    @Override
    public void injectQuizQuestionNumberFragment(
        QuizQuestionNumberFragment quizQuestionNumberFragment) {
    }

    @Override
    public void injectQuizQuestionFileFragment(
        QuizQuestionFileFragment quizQuestionFileFragment) {
    }

    @Override
    public void injectQuizResultsFragment(QuizResultsFragment quizResultsFragment) {
    }

    @Override
    public void injectQuizzesFragment(QuizzesFragment quizzesFragment) {
    }

    /**
     * Student-package QuizzesFragment overload; the staff QuizzesFragment method above takes the
     * imported class.
     */
    @Override
    public void injectQuizzesFragment(
        iq.ixnolio.smartschools.student.fragments.QuizzesFragment quizzesFragment) {
    }

    /**
     * Takes the quizzes-package ChoseClassesDialog. A second injectChoseClassesDialog further down
     * takes the exams_marks dialog class, and the two are separate overloads.
     */
    @Override
    public void injectChoseClassesDialog(
        iq.ixnolio.smartschools.staff.quizzes.ChoseClassesDialog choseClassesDialog) {
    }

    @Override
    public void injectMyStudentsClassesFragment(
        MyStudentsClassesFragment myStudentsClassesFragment) {
    }

    @Override
    public void injectMyStudentsRatingListFragment(
        MyStudentsRatingListFragment myStudentsRatingListFragment) {
    }

    @Override
    public void injectMyStudentsRatingsTabsFragment(
        MyStudentsRatingsTabsFragment myStudentsRatingsTabsFragment) {
    }

    @Override
    public void injectTimeTableFragment(TimeTableFragment timeTableFragment) {
    }

    /**
     * Student-package TimeTableFragment overload; the staff timetable version above takes the
     * imported class.
     */
    @Override
    public void injectTimeTableFragment(
        iq.ixnolio.smartschools.student.fragments.TimeTableFragment timeTableFragment) {
    }

    @Override
    public void injectNotificationReadFragment(NotificationReadFragment notificationReadFragment) {
    }

    @Override
    public void injectSentNotificationsFragment(
        SentNotificationsFragment sentNotificationsFragment) {
    }

    @Override
    public void injectReceivedNotificationsFragment(
        ReceivedNotificationsFragment receivedNotificationsFragment) {
    }

    @Override
    public void injectNewNotificationFragment(NewNotificationFragment newNotificationFragment) {
    }

    @Override
    public void injectLectureCoursesFragment(LectureCoursesFragment lectureCoursesFragment) {
    }

    @Override
    public void injectLectureReadFragment(LectureReadFragment lectureReadFragment) {
    }

    @Override
    public void injectAddQuizFragment(AddQuizFragment addQuizFragment) {
    }

    @Override
    public void injectAddQuestionDialog(AddQuestionDialog addQuestionDialog) {
    }

    @Override
    public void injectEMClassesFragment(EMClassesFragment eMClassesFragment) {
    }

    @Override
    public void injectEMExamMarksFragment(EMExamMarksFragment eMExamMarksFragment) {
    }

    @Override
    public void injectFragmentNewExamDialogBottomSheet(
        FragmentNewExamDialogBottomSheet fragmentNewExamDialogBottomSheet) {
    }

    @Override
    public void injectEMClassExamsFragment(EMClassExamsFragment eMClassExamsFragment) {
    }

    /**
     * Overload for the exams_marks dialog ChoseClassesDialog, which is the imported one. The
     * quizzes-package variant is handled earlier.
     */
    @Override
    public void injectChoseClassesDialog(ChoseClassesDialog choseClassesDialog) {
    }

    @Override
    public void injectAbsencesClassesFragment(AbsencesClassesFragment absencesClassesFragment) {
    }

    @Override
    public void injectSchoolCalendarFragment(SchoolCalendarFragment schoolCalendarFragment) {
    }

    @Override
    public void injectShowMapDialog(ShowMapDialog showMapDialog) {
    }

    @Override
    public void injectEditInfoDialog(EditInfoDialog editInfoDialog) {
    }

    @Override
    public void injectLibraryCatsFragment(LibraryCatsFragment libraryCatsFragment) {
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
    }

    @Override
    public void injectLibraryReadFragment(LibraryReadFragment libraryReadFragment) {
    }

    @Override
    public void injectAttendanceFragment(AttendanceFragment attendanceFragment) {
    }

    @Override
    public void injectMonthlyTimetableFragment(MonthlyTimetableFragment monthlyTimetableFragment) {
    }

    @Override
    public void injectMarksTabsFragment(MarksTabsFragment marksTabsFragment) {
    }

    @Override
    public void injectMarksDailyFragment(MarksDailyFragment marksDailyFragment) {
    }

    @Override
    public void injectMarkExamsFragment(MarkExamsFragment markExamsFragment) {
    }

    @Override
    public void injectMarksCoursesFragment(MarksCoursesFragment marksCoursesFragment) {
    }

    @Override
    public void injectMarksDialog(MarksDialog marksDialog) {
    }

    @Override
    public void injectMessagingFragment(MessagingFragment messagingFragment) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
    }

    @Override
    public void injectQuestionsFragment(QuestionsFragment questionsFragment) {
    }

    @Override
    public void injectAddRatingDialogFragment(AddRatingDialogFragment addRatingDialogFragment) {
    }

    /**
     * First of three injectMainFragment overloads, this one for the staff MainFragment. The
     * student version follows, and the imported driver MainFragment is the third.
     */
    @Override
    public void injectMainFragment(
        iq.ixnolio.smartschools.staff.MainFragment mainFragment) {
    }

    /**
     * Student MainFragment overload; like the staff and driver ones it injects nothing.
     */
    @Override
    public void injectMainFragment(iq.ixnolio.smartschools.student.fragments.MainFragment mainFragment) {
    }

    @Override
    public void injectTripFragment(TripFragment tripFragment) {
    }

    @Override
    public void injectPassengersMapFragment(PassengersMapFragment passengersMapFragment) {
    }

    /**
     * Takes the imported MainFragment, which is the driver-package class, not the staff or student
     * one.
     */
    @Override
    public void injectMainFragment(MainFragment mainFragment) {
    }

    @Override
    public void injectTrackingMapFragment(TrackingMapFragment trackingMapFragment) {
    }

    @Override
    public void injectHomeworkDetailFragment(HomeworkDetailFragment homeworkDetailFragment) {
    }

    @Override
    public void injectArticleReadFragment(ArticleReadFragment articleReadFragment) {
    }

    @Override
    public void injectMonthlyTimeTableFragment(MonthlyTimeTableFragment monthlyTimeTableFragment) {
    }

    @Override
    public void injectDayFragment(DayFragment dayFragment) {
    }

    @Override
    public void injectCourseMarksFragment(CourseMarksFragment courseMarksFragment) {
    }

    @Override
    public void injectCourseHomeworksFragment(CourseHomeworksFragment courseHomeworksFragment) {
    }

    @Override
    public void injectStudentAttendancesFragment(
        StudentAttendancesFragment studentAttendancesFragment) {
    }

    @Override
    public void injectAddAttendanceDialog(AddAttendanceDialog addAttendanceDialog) {
    }

    /**
     * Last fragment method: BlanksSpyResultFragment also receives no fields.
     */
    @Override
    public void injectBlanksSpyResultFragment(BlanksSpyResultFragment blanksSpyResultFragment) {
    }
  }

  /**
   * View scope directly under an activity. It keeps parent references only, declares no bindings,
   * and drops the View argument.
   */
  private static final class ViewCImpl extends SchoolsApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * viewParam is not read; only the three parents are stored.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity scope. It performs field injection for the app's activities, supplies the view-model
   * factory and key set, and creates fragment, view and view-model builders that all share this
   * scope's retained parent.
   */
  private static final class ActivityCImpl extends SchoolsApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handed to fragment and view builders so their components can reach this activity scope.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * activityParam is not stored; the activity's fields are set later through the inject methods,
     * which receive the instance as an argument.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Public entry point that forwards to the private helper, which does the field assignments and
     * returns the instance.
     */
    @Override
    public void injectSplashActivity(SplashActivity arg0) {
      injectSplashActivity2(arg0);
    }

    /**
     * Driver-package MainActivity, which is the imported one. The staff and student MainActivity
     * overloads below use the same three BaseActivity injections through separate helpers.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    /**
     * Staff MainActivity overload; forwards to injectMainActivity3.
     */
    @Override
    public void injectMainActivity(iq.ixnolio.smartschools.staff.MainActivity arg0) {
      injectMainActivity3(arg0);
    }

    /**
     * Student MainActivity overload; forwards to injectMainActivity4.
     */
    @Override
    public void injectMainActivity(
        iq.ixnolio.smartschools.student.activities.MainActivity arg0) {
      injectMainActivity4(arg0);
    }

    /**
     * Staff NotificationShowActivity overload, which is the imported class; its helper sets only
     * the session UUID.
     */
    @Override
    public void injectNotificationShowActivity(NotificationShowActivity arg0) {
      injectNotificationShowActivity2(arg0);
    }

    /**
     * Student NotificationShowActivity overload. It uses a different members-injector class and
     * method name from the staff one, though it also sets only the UUID.
     */
    @Override
    public void injectNotificationShowActivity(
        iq.ixnolio.smartschools.student.activities.NotificationShowActivity arg0) {
      injectNotificationShowActivity3(arg0);
    }

    /**
     * Empty: LoginActivity gets no fields from this scope, and neither do VideoPlayerActivity or
     * WisdomShowActivity below.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
    }

    @Override
    public void injectWisdomShowActivity(WisdomShowActivity wisdomShowActivity) {
    }

    /**
     * Creates the factory from three parts: the Application taken straight from the context
     * module, the view-model key set, and a new ViewModelCBuilder tied to this activity's retained
     * scope. Each view model made through it gets its own ViewModelCImpl, while the Session and
     * repositories come from the shared retained scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a new immutable set of 56 view-model keys on each call, one for each entry in
     * ViewModelCImpl's map. A view model added to the map but left out here, or the reverse, will
     * not line up between the two. Duplicate strings would simply collapse in the set.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AddBlanksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddFileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddHwViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddLectureQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddLectureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddLinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddQuizViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddSlideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddYoutubeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleReadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticlesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CCsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClassesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseHomeworksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EMViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeworkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeworksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HwAnswerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HwAnswersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), iq.ixnolio.smartschools.student.viewModel.InfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LecturePagesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LectureReadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LectureReportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LecturesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), iq.ixnolio.smartschools.student.viewModel.LecturesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryBooksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryCatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessagingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MonthlyTimetableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyStudentsClassesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyStudentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationShowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuestionReadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuizReadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuizResultsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuizzesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentAbViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentRatingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeacherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeTableIViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TripViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a fresh builder on each call; nothing is cached, so each view model built through it
     * gets a separate view-model scope.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets its own FragmentCImpl, built from a new builder that shares this activity
     * scope.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New builder per call for views attached straight to the activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets SchoolsApp and SharedPreferences from the root scope. Both providers are
     * DoubleCheck-wrapped, so every activity in the same graph receives the same two instances.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSchoolsApp(instance, singletonCImpl.appProvider.get());
      SplashActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets three BaseActivity fields: preferences and app from the root, then the UUID from the
     * retained scope. The UUID is cached per retained component, so it is the same value that
     * component's Session provider receives. An activity and the view models it creates therefore
     * work from the same id.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectSchoolsApp(instance, singletonCImpl.appProvider.get());
      BaseActivity_MembersInjector.injectSetSessionUUID1(instance, activityRetainedCImpl.moduleGuidProvider.get());
      return instance;
    }

    /**
     * Same three injections as the driver MainActivity, applied to the staff class.
     */
    private iq.ixnolio.smartschools.staff.MainActivity injectMainActivity3(
        iq.ixnolio.smartschools.staff.MainActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectSchoolsApp(instance, singletonCImpl.appProvider.get());
      BaseActivity_MembersInjector.injectSetSessionUUID1(instance, activityRetainedCImpl.moduleGuidProvider.get());
      return instance;
    }

    /**
     * Same three injections again for the student MainActivity; all three MainActivity helpers
     * read the same providers.
     */
    private iq.ixnolio.smartschools.student.activities.MainActivity injectMainActivity4(
        iq.ixnolio.smartschools.student.activities.MainActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectSchoolsApp(instance, singletonCImpl.appProvider.get());
      BaseActivity_MembersInjector.injectSetSessionUUID1(instance, activityRetainedCImpl.moduleGuidProvider.get());
      return instance;
    }

    /**
     * Only the retained-scope UUID is set. This activity gets no SharedPreferences or SchoolsApp
     * from this scope.
     */
    private NotificationShowActivity injectNotificationShowActivity2(
        NotificationShowActivity instance) {
      NotificationShowActivity_MembersInjector.injectSetSessionUUID1(instance, activityRetainedCImpl.moduleGuidProvider.get());
      return instance;
    }

    /**
     * Student variant: sets the UUID through the student members-injector, whose method name lacks
     * the trailing 1 used by the staff one.
     */
    private iq.ixnolio.smartschools.student.activities.NotificationShowActivity injectNotificationShowActivity3(
        iq.ixnolio.smartschools.student.activities.NotificationShowActivity instance) {
      iq.ixnolio.smartschools.student.activities.NotificationShowActivity_MembersInjector.injectSetSessionUUID(instance, activityRetainedCImpl.moduleGuidProvider.get());
      return instance;
    }
  }

  /**
   * View-model scope, created once per view model request. It holds one SavedStateHandle and 56
   * providers, none of them cached, so each get() builds a new view model wired to the shared
   * retained Session and repositories.
   */
  private static final class ViewModelCImpl extends SchoolsApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed only to the view models whose constructors take it: ids 29, 39, 49 and 50 in the
     * switch below.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned in initialize() with a fixed id, and that id must match the
     * case in SwitchingProvider.get() that constructs the field's type.
     */
    private Provider<AddBlanksViewModel> addBlanksViewModelProvider;

    private Provider<AddFileViewModel> addFileViewModelProvider;

    private Provider<AddHwViewModel> addHwViewModelProvider;

    private Provider<AddLectureQuestionViewModel> addLectureQuestionViewModelProvider;

    private Provider<AddLectureViewModel> addLectureViewModelProvider;

    private Provider<AddLinkViewModel> addLinkViewModelProvider;

    private Provider<AddQuestionViewModel> addQuestionViewModelProvider;

    private Provider<AddQuizViewModel> addQuizViewModelProvider;

    private Provider<AddSlideViewModel> addSlideViewModelProvider;

    private Provider<AddYoutubeViewModel> addYoutubeViewModelProvider;

    private Provider<ArticleReadViewModel> articleReadViewModelProvider;

    private Provider<ArticlesViewModel> articlesViewModelProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<CCsViewModel> cCsViewModelProvider;

    private Provider<ClassesViewModel> classesViewModelProvider;

    private Provider<ContactsViewModel> contactsViewModelProvider;

    private Provider<CourseHomeworksViewModel> courseHomeworksViewModelProvider;

    private Provider<EMViewModel> eMViewModelProvider;

    private Provider<HomeworkViewModel> homeworkViewModelProvider;

    private Provider<HomeworksViewModel> homeworksViewModelProvider;

    /**
     * A field name ending in 2 holds the student-package class that shares a simple name with a
     * staff-package class; the unsuffixed field is the staff one.
     */
    private Provider<iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel> homeworksViewModelProvider2;

    private Provider<HwAnswerViewModel> hwAnswerViewModelProvider;

    private Provider<HwAnswersViewModel> hwAnswersViewModelProvider;

    private Provider<InfoViewModel> infoViewModelProvider;

    private Provider<iq.ixnolio.smartschools.student.viewModel.InfoViewModel> infoViewModelProvider2;

    private Provider<LecturePagesViewModel> lecturePagesViewModelProvider;

    private Provider<LectureReadViewModel> lectureReadViewModelProvider;

    private Provider<LectureReportsViewModel> lectureReportsViewModelProvider;

    private Provider<LecturesViewModel> lecturesViewModelProvider;

    private Provider<iq.ixnolio.smartschools.student.viewModel.LecturesViewModel> lecturesViewModelProvider2;

    private Provider<LibraryBooksViewModel> libraryBooksViewModelProvider;

    private Provider<LibraryCatsViewModel> libraryCatsViewModelProvider;

    private Provider<LibraryViewModel> libraryViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MessagingViewModel> messagingViewModelProvider;

    private Provider<MonthlyTimetableViewModel> monthlyTimetableViewModelProvider;

    private Provider<iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel> monthlyTimetableViewModelProvider2;

    private Provider<MyStudentsClassesViewModel> myStudentsClassesViewModelProvider;

    private Provider<MyStudentsViewModel> myStudentsViewModelProvider;

    private Provider<NotificationShowViewModel> notificationShowViewModelProvider;

    private Provider<iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel> notificationShowViewModelProvider2;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<QuestionReadViewModel> questionReadViewModelProvider;

    private Provider<QuizReadViewModel> quizReadViewModelProvider;

    private Provider<QuizResultsViewModel> quizResultsViewModelProvider;

    private Provider<QuizzesViewModel> quizzesViewModelProvider;

    private Provider<iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel> quizzesViewModelProvider2;

    private Provider<SendNotificationViewModel> sendNotificationViewModelProvider;

    private Provider<StudentAbViewModel> studentAbViewModelProvider;

    private Provider<StudentRatingViewModel> studentRatingViewModelProvider;

    private Provider<StudentViewModel> studentViewModelProvider;

    private Provider<TeacherViewModel> teacherViewModelProvider;

    private Provider<TimeTableIViewModel> timeTableIViewModelProvider;

    private Provider<TrackingViewModel> trackingViewModelProvider;

    /**
     * Last provider, id 55; the map and the key set both end with TripViewModel.
     */
    private Provider<TripViewModel> tripViewModelProvider;

    /**
     * Stores the handle before initialize() runs. The providers read
     * viewModelCImpl.savedStateHandle only when get() is called, so the field must be set by then.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * Not cached: each call builds a new ClassCoursesRepository, so AddHwViewModel, CCsViewModel,
     * EMViewModel, MyStudentsClassesViewModel and MyStudentsViewModel each get their own. The
     * StaffRemote, AppExecutors and SchoolsApp passed in are the shared scoped instances.
     */
    private ClassCoursesRepository classCoursesRepository() {
      return new ClassCoursesRepository(activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());
    }

    /**
     * Assigns the 56 providers without DoubleCheck, so no view model is shared through them. The
     * ids run 0 to 55 in the same order as the fields. Swapping two ids would make a field return
     * the wrong class, which fails with a ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.addBlanksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addFileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addHwViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addLectureQuestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addLectureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.addQuestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.addQuizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.addSlideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.addYoutubeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.articleReadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.articlesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.cCsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.classesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.contactsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.courseHomeworksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.eMViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.homeworkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.homeworksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.homeworksViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.hwAnswerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.hwAnswersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.infoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.infoViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.lecturePagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.lectureReadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.lectureReportsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.lecturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.lecturesViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.libraryBooksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.libraryCatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.messagingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.monthlyTimetableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.monthlyTimetableViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.myStudentsClassesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.myStudentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.notificationShowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.notificationShowViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.questionReadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.quizReadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.quizResultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.quizzesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.quizzesViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.sendNotificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.studentAbViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.studentRatingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.studentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.teacherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.timeTableIViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.trackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.tripViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
    }

    /**
     * Builds a new immutable map on each call, keyed by fully qualified class name.
     * builderWithExpectedSize(56) sizes it for the 56 entries. The raw Provider casts let
     * providers of different view-model types share one value type. A repeated key would make
     * build() throw an IllegalArgumentException.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(56).put("iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel", ((Provider) addBlanksViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel", ((Provider) addFileViewModelProvider)).put("iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel", ((Provider) addHwViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel", ((Provider) addLectureQuestionViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel", ((Provider) addLectureViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel", ((Provider) addLinkViewModelProvider)).put("iq.ixnolio.smartschools.staff.quizzes.AddQuestionViewModel", ((Provider) addQuestionViewModelProvider)).put("iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel", ((Provider) addQuizViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel", ((Provider) addSlideViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel", ((Provider) addYoutubeViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel", ((Provider) articleReadViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel", ((Provider) articlesViewModelProvider)).put("iq.ixnolio.smartschools.viewmodel.BaseViewModel", ((Provider) baseViewModelProvider)).put("iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel", ((Provider) cCsViewModelProvider)).put("iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel", ((Provider) classesViewModelProvider)).put("iq.ixnolio.smartschools.staff.chat.ContactsViewModel", ((Provider) contactsViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel", ((Provider) courseHomeworksViewModelProvider)).put("iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel", ((Provider) eMViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel", ((Provider) homeworkViewModelProvider)).put("iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel", ((Provider) homeworksViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel", ((Provider) homeworksViewModelProvider2)).put("iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel", ((Provider) hwAnswerViewModelProvider)).put("iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel", ((Provider) hwAnswersViewModelProvider)).put("iq.ixnolio.smartschools.staff.info.InfoViewModel", ((Provider) infoViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.InfoViewModel", ((Provider) infoViewModelProvider2)).put("iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel", ((Provider) lecturePagesViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel", ((Provider) lectureReadViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel", ((Provider) lectureReportsViewModelProvider)).put("iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel", ((Provider) lecturesViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.LecturesViewModel", ((Provider) lecturesViewModelProvider2)).put("iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel", ((Provider) libraryBooksViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel", ((Provider) libraryCatsViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.LibraryViewModel", ((Provider) libraryViewModelProvider)).put("iq.ixnolio.smartschools.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("iq.ixnolio.smartschools.driver.viewModel.MainViewModel", ((Provider) mainViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.MessagingViewModel", ((Provider) messagingViewModelProvider)).put("iq.ixnolio.smartschools.staff.timetable.vm.MonthlyTimetableViewModel", ((Provider) monthlyTimetableViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel", ((Provider) monthlyTimetableViewModelProvider2)).put("iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsClassesViewModel", ((Provider) myStudentsClassesViewModelProvider)).put("iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel", ((Provider) myStudentsViewModelProvider)).put("iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel", ((Provider) notificationShowViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel", ((Provider) notificationShowViewModelProvider2)).put("iq.ixnolio.smartschools.staff.notifications.vm.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel", ((Provider) questionReadViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel", ((Provider) quizReadViewModelProvider)).put("iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel", ((Provider) quizResultsViewModelProvider)).put("iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel", ((Provider) quizzesViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel", ((Provider) quizzesViewModelProvider2)).put("iq.ixnolio.smartschools.staff.notifications.vm.SendNotificationViewModel", ((Provider) sendNotificationViewModelProvider)).put("iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel", ((Provider) studentAbViewModelProvider)).put("iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel", ((Provider) studentRatingViewModelProvider)).put("iq.ixnolio.smartschools.student.viewModel.StudentViewModel", ((Provider) studentViewModelProvider)).put("iq.ixnolio.smartschools.staff.TeacherViewModel", ((Provider) teacherViewModelProvider)).put("iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel", ((Provider) timeTableIViewModelProvider)).put("iq.ixnolio.smartschools.viewmodel.TrackingViewModel", ((Provider) trackingViewModelProvider)).put("iq.ixnolio.smartschools.driver.viewModel.TripViewModel", ((Provider) tripViewModelProvider)).build();
    }

    /**
     * A single provider class serves every view model: the id chosen in initialize() picks the
     * constructor. Each get() call makes a new instance, because nothing here caches the result.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and matched against the switch cases; valid values are 0 through 55.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Builds the view model for this provider's id. For example, id 29 makes the student
        // LecturesViewModel from the retained Session, the student LecturesRepository and this
        // scope's SavedStateHandle. Id 2 makes AddHwViewModel with a newly built
        // ClassCoursesRepository.
        switch (id) {
          case 0: // iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel
          // Session and LecturesRepository come from DoubleCheck providers in the retained scope,
          // so every view model in that scope gets the same two instances.
          return (T) new AddBlanksViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 1: // iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel
          return (T) new AddFileViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 2: // iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel
          // The only dependency not shared in this case is classCoursesRepository(), built fresh;
          // session and the staff HwRepository are retained-scope singletons.
          return (T) new AddHwViewModel(activityRetainedCImpl.provideSessionProvider.get(), viewModelCImpl.classCoursesRepository(), activityRetainedCImpl.hwRepositoryProvider.get());

          case 3: // iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel
          return (T) new AddLectureQuestionViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 4: // iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel
          return (T) new AddLectureViewModel(activityRetainedCImpl.lecturesRepositoryProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 5: // iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel
          return (T) new AddLinkViewModel(activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 6: // iq.ixnolio.smartschools.staff.quizzes.AddQuestionViewModel
          // No dependencies: AddQuestionViewModel is built with an empty constructor.
          return (T) new AddQuestionViewModel();

          case 7: // iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel
          return (T) new AddQuizViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.quizzesRepositoryProvider.get());

          case 8: // iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel
          return (T) new AddSlideViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 9: // iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel
          return (T) new AddYoutubeViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 10: // iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel
          return (T) new ArticleReadViewModel(activityRetainedCImpl.newsRepositoryProvider.get());

          case 11: // iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel
          return (T) new ArticlesViewModel(activityRetainedCImpl.newsRepositoryProvider.get());

          case 12: // iq.ixnolio.smartschools.viewmodel.BaseViewModel
          // BaseViewModel combines the root SchoolsApp with the retained AccountRepository,
          // WisdomRepository and Session.
          return (T) new BaseViewModel(singletonCImpl.appProvider.get(), activityRetainedCImpl.accountRepositoryProvider.get(), activityRetainedCImpl.wisdomRepositoryProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 13: // iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel
          return (T) new CCsViewModel(activityRetainedCImpl.provideSessionProvider.get(), viewModelCImpl.classCoursesRepository());

          case 14: // iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel
          return (T) new ClassesViewModel(activityRetainedCImpl.attendanceRepoProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 15: // iq.ixnolio.smartschools.staff.chat.ContactsViewModel
          // The Application comes straight from the context module, not from appProvider.
          // ContactsViewModel also takes the shared executors, AppRemote and Session.
          return (T) new ContactsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAppExecutorsProvider.get(), activityRetainedCImpl.provideAppRemoteServiceProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 16: // iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel
          // Uses hwRepositoryProvider2, the student HwRepository, unlike the staff homework view
          // models, which use hwRepositoryProvider.
          return (T) new CourseHomeworksViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.hwRepositoryProvider2.get());

          case 17: // iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel
          return (T) new EMViewModel(activityRetainedCImpl.eMRepositoryProvider.get(), viewModelCImpl.classCoursesRepository(), activityRetainedCImpl.provideSessionProvider.get());

          case 18: // iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel
          return (T) new HomeworkViewModel(activityRetainedCImpl.hwRepositoryProvider2.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 19: // iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel
          return (T) new HomeworksViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.hwRepositoryProvider.get());

          case 20: // iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel
          return (T) new iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.hwRepositoryProvider2.get());

          case 21: // iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel
          return (T) new HwAnswerViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.hwRepositoryProvider.get());

          case 22: // iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel
          return (T) new HwAnswersViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.hwRepositoryProvider.get());

          case 23: // iq.ixnolio.smartschools.staff.info.InfoViewModel
          return (T) new InfoViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.infoRepositoryProvider.get());

          case 24: // iq.ixnolio.smartschools.student.viewModel.InfoViewModel
          // The student InfoViewModel takes the student InfoRepository (infoRepositoryProvider2);
          // the staff one in case 23 takes the staff repository.
          return (T) new iq.ixnolio.smartschools.student.viewModel.InfoViewModel(activityRetainedCImpl.infoRepositoryProvider2.get(), singletonCImpl.provideAppExecutorsProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 25: // iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel
          return (T) new LecturePagesViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 26: // iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel
          // The student LectureReadViewModel reads from the student LecturesRepository
          // (lecturesRepositoryProvider2), which is built on StudentRemote, not StaffRemote.
          return (T) new LectureReadViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider2.get());

          case 27: // iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel
          return (T) new LectureReportsViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 28: // iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel
          return (T) new LecturesViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider.get());

          case 29: // iq.ixnolio.smartschools.student.viewModel.LecturesViewModel
          // One of the four cases that pass this scope's SavedStateHandle, so state saved for this
          // view model reaches it.
          return (T) new iq.ixnolio.smartschools.student.viewModel.LecturesViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.lecturesRepositoryProvider2.get(), viewModelCImpl.savedStateHandle);

          case 30: // iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel
          return (T) new LibraryBooksViewModel(activityRetainedCImpl.libraryRepositoryProvider.get());

          case 31: // iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel
          return (T) new LibraryCatsViewModel(activityRetainedCImpl.libraryRepositoryProvider.get());

          case 32: // iq.ixnolio.smartschools.student.viewModel.LibraryViewModel
          // LibraryViewModel takes no repository, only the shared executors and the Session.
          return (T) new LibraryViewModel(singletonCImpl.provideAppExecutorsProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 33: // iq.ixnolio.smartschools.viewmodel.LoginViewModel
          // LoginViewModel depends only on LoginRepository, which is built on the root-scope login
          // remote.
          return (T) new LoginViewModel(activityRetainedCImpl.loginRepositoryProvider.get());

          case 34: // iq.ixnolio.smartschools.driver.viewModel.MainViewModel
          return (T) new MainViewModel(activityRetainedCImpl.driverRepositoryProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 35: // iq.ixnolio.smartschools.student.viewModel.MessagingViewModel
          // Takes the Application from the context module, plus the student MessagesRepository and
          // the shared executors.
          return (T) new MessagingViewModel(activityRetainedCImpl.provideSessionProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.messagesRepositoryProvider.get(), singletonCImpl.provideAppExecutorsProvider.get());

          case 36: // iq.ixnolio.smartschools.staff.timetable.vm.MonthlyTimetableViewModel
          return (T) new MonthlyTimetableViewModel(activityRetainedCImpl.provideSessionProvider.get(), singletonCImpl.provideAppExecutorsProvider.get());

          case 37: // iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel
          return (T) new iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel(activityRetainedCImpl.provideSessionProvider.get(), singletonCImpl.provideAppExecutorsProvider.get());

          case 38: // iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsClassesViewModel
          return (T) new MyStudentsClassesViewModel(viewModelCImpl.classCoursesRepository(), activityRetainedCImpl.provideSessionProvider.get());

          case 39: // iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel
          // Gets both the retained MyStudentsRepository and a newly built ClassCoursesRepository,
          // plus this scope's SavedStateHandle.
          return (T) new MyStudentsViewModel(activityRetainedCImpl.myStudentsRepositoryProvider.get(), viewModelCImpl.classCoursesRepository(), activityRetainedCImpl.provideSessionProvider.get(), viewModelCImpl.savedStateHandle);

          case 40: // iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel
          return (T) new NotificationShowViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.sendNotificationRepoProvider.get());

          case 41: // iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel
          // The student NotificationShowViewModel uses notificationsRepositoryProvider, the
          // student repository. The staff notifications view model in case 42 uses
          // notificationsRepositoryProvider2.
          return (T) new iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.notificationsRepositoryProvider.get());

          case 42: // iq.ixnolio.smartschools.staff.notifications.vm.NotificationsViewModel
          return (T) new NotificationsViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.notificationsRepositoryProvider2.get());

          case 43: // iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel
          return (T) new QuestionReadViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.quizzesRepositoryProvider2.get());

          case 44: // iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel
          return (T) new QuizReadViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.quizzesRepositoryProvider2.get());

          case 45: // iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel
          return (T) new QuizResultsViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.quizzesRepositoryProvider.get());

          case 46: // iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel
          return (T) new QuizzesViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.quizzesRepositoryProvider.get());

          case 47: // iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel
          return (T) new iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.quizzesRepositoryProvider2.get());

          case 48: // iq.ixnolio.smartschools.staff.notifications.vm.SendNotificationViewModel
          // Combines the root SchoolsApp and executors with the retained SendNotificationRepo and
          // Session.
          return (T) new SendNotificationViewModel(singletonCImpl.appProvider.get(), activityRetainedCImpl.sendNotificationRepoProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 49: // iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel
          return (T) new StudentAbViewModel(activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.attendanceRepoProvider.get(), viewModelCImpl.savedStateHandle);

          case 50: // iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel
          return (T) new StudentRatingViewModel(activityRetainedCImpl.myStudentsRepositoryProvider.get(), activityRetainedCImpl.provideSessionProvider.get(), viewModelCImpl.savedStateHandle);

          case 51: // iq.ixnolio.smartschools.student.viewModel.StudentViewModel
          return (T) new StudentViewModel(activityRetainedCImpl.provideSessionProvider.get(), singletonCImpl.appProvider.get(), activityRetainedCImpl.infoRepositoryProvider2.get());

          case 52: // iq.ixnolio.smartschools.staff.TeacherViewModel
          // The Application comes from the context module; the InfoRepository here is the staff
          // one.
          return (T) new TeacherViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.provideSessionProvider.get(), activityRetainedCImpl.infoRepositoryProvider.get());

          case 53: // iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel
          // The only dependency is the retained Session.
          return (T) new TimeTableIViewModel(activityRetainedCImpl.provideSessionProvider.get());

          case 54: // iq.ixnolio.smartschools.viewmodel.TrackingViewModel
          return (T) new TrackingViewModel(activityRetainedCImpl.trackingRepositoryProvider.get());

          case 55: // iq.ixnolio.smartschools.driver.viewModel.TripViewModel
          // TripViewModel is the only view model here that takes SharedPreferences, the
          // root-scoped instance.
          return (T) new TripViewModel(activityRetainedCImpl.driverRepositoryProvider.get(), activityRetainedCImpl.provideSessionProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          // Reached only if an id outside 0 to 55 was assigned in initialize(); the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained scope for one activity lifetime. It owns the UUID, Session, a session-aware
   * OkHttpClient, the remote service interfaces and every repository. All 30 providers are
   * DoubleCheck-wrapped, so each object is made on first get() and then shared by every activity,
   * fragment and view model under this scope.
   */
  private static final class ActivityRetainedCImpl extends SchoolsApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * A fresh module per retained component. Every ActivityModule factory call below receives it,
     * so UUID, Session, client and remotes come from this instance.
     */
    private final ActivityModule activityModule;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AppRemote> provideAppRemoteServiceProvider;

    private Provider<AttendanceRepo> attendanceRepoProvider;

    private Provider<DriverRepository> driverRepositoryProvider;

    private Provider<EMRepository> eMRepositoryProvider;

    /**
     * Raw Provider; the value is cast to ActivityRetainedLifecycle in
     * getActivityRetainedLifecycle().
     */
    private Provider lifecycleProvider;

    private Provider<HwRepository> hwRepositoryProvider;

    /**
     * Student HwRepository, built on StudentRemote; the field above holds the staff HwRepository
     * built on StaffRemote.
     */
    private Provider<iq.ixnolio.smartschools.student.repo.HwRepository> hwRepositoryProvider2;

    private Provider<InfoRepository> infoRepositoryProvider;

    private Provider<iq.ixnolio.smartschools.student.repo.InfoRepository> infoRepositoryProvider2;

    private Provider<LecturesRepository> lecturesRepositoryProvider;

    private Provider<iq.ixnolio.smartschools.student.repo.LecturesRepository> lecturesRepositoryProvider2;

    private Provider<LibraryRepository> libraryRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    /**
     * Cached UUID for this retained scope. Activities receive it through their inject helpers, and
     * the Session provider reads it too, so both see the same value.
     */
    private Provider<UUID> moduleGuidProvider;

    private Provider<MessagesRepository> messagesRepositoryProvider;

    private Provider<MyStudentsRepository> myStudentsRepositoryProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<iq.ixnolio.smartschools.staff.notifications.repository.NotificationsRepository> notificationsRepositoryProvider2;

    private Provider<DriverRemote> provideDriverRemoteServiceProvider;

    /**
     * This client belongs to the retained scope and is built with the Session; the root scope has
     * its own, separate OkHttpClient provider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Built from this scope's UUID and the root session map; most repositories and view models
     * here depend on it, directly or through a remote.
     */
    private Provider<Session> provideSessionProvider;

    /**
     * The staff remote service; every staff repository in this scope is built on it.
     */
    private Provider<StaffRemote> provideStaffRemoteServiceProvider;

    private Provider<StudentRemote> provideStudentRemoteServiceProvider;

    private Provider<QuizzesRepository> quizzesRepositoryProvider;

    private Provider<iq.ixnolio.smartschools.student.repo.QuizzesRepository> quizzesRepositoryProvider2;

    private Provider<SendNotificationRepo> sendNotificationRepoProvider;

    private Provider<TrackingRepository> trackingRepositoryProvider;

    private Provider<WisdomRepository> wisdomRepositoryProvider;

    /**
     * Keeps the module before initialize(), because the SwitchingProvider cases read
     * activityRetainedCImpl.activityModule when get() is first called.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, ActivityModule activityModuleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam);

    }

    /**
     * Creates all 30 cached providers. Their ids do not follow the order of assignment, which is
     * harmless: dependencies are looked up through the fields only when get() runs. For example,
     * the first lecturesRepositoryProvider.get() runs id 3, which needs StaffRemote (id 4), which
     * needs OkHttpClient (id 5), which needs Session (id 2), which needs the UUID (id 1).
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
      this.moduleGuidProvider = DoubleCheck.provider(new SwitchingProvider<UUID>(singletonCImpl, activityRetainedCImpl, 1));
      this.provideSessionProvider = DoubleCheck.provider(new SwitchingProvider<Session>(singletonCImpl, activityRetainedCImpl, 2));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, activityRetainedCImpl, 5));
      this.provideStaffRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<StaffRemote>(singletonCImpl, activityRetainedCImpl, 4));
      this.lecturesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LecturesRepository>(singletonCImpl, activityRetainedCImpl, 3));
      this.hwRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HwRepository>(singletonCImpl, activityRetainedCImpl, 6));
      this.quizzesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QuizzesRepository>(singletonCImpl, activityRetainedCImpl, 7));
      this.provideAppRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<AppRemote>(singletonCImpl, activityRetainedCImpl, 9));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(singletonCImpl, activityRetainedCImpl, 8));
      this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, activityRetainedCImpl, 10));
      this.wisdomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WisdomRepository>(singletonCImpl, activityRetainedCImpl, 11));
      this.attendanceRepoProvider = DoubleCheck.provider(new SwitchingProvider<AttendanceRepo>(singletonCImpl, activityRetainedCImpl, 12));
      this.provideStudentRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<StudentRemote>(singletonCImpl, activityRetainedCImpl, 14));
      this.hwRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<iq.ixnolio.smartschools.student.repo.HwRepository>(singletonCImpl, activityRetainedCImpl, 13));
      this.eMRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EMRepository>(singletonCImpl, activityRetainedCImpl, 15));
      this.infoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InfoRepository>(singletonCImpl, activityRetainedCImpl, 16));
      this.infoRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<iq.ixnolio.smartschools.student.repo.InfoRepository>(singletonCImpl, activityRetainedCImpl, 17));
      this.lecturesRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<iq.ixnolio.smartschools.student.repo.LecturesRepository>(singletonCImpl, activityRetainedCImpl, 18));
      this.libraryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LibraryRepository>(singletonCImpl, activityRetainedCImpl, 19));
      this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, activityRetainedCImpl, 20));
      this.provideDriverRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<DriverRemote>(singletonCImpl, activityRetainedCImpl, 22));
      this.driverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DriverRepository>(singletonCImpl, activityRetainedCImpl, 21));
      this.messagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagesRepository>(singletonCImpl, activityRetainedCImpl, 23));
      this.myStudentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyStudentsRepository>(singletonCImpl, activityRetainedCImpl, 24));
      this.sendNotificationRepoProvider = DoubleCheck.provider(new SwitchingProvider<SendNotificationRepo>(singletonCImpl, activityRetainedCImpl, 25));
      this.notificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsRepository>(singletonCImpl, activityRetainedCImpl, 26));
      this.notificationsRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<iq.ixnolio.smartschools.staff.notifications.repository.NotificationsRepository>(singletonCImpl, activityRetainedCImpl, 27));
      this.quizzesRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<iq.ixnolio.smartschools.student.repo.QuizzesRepository>(singletonCImpl, activityRetainedCImpl, 28));
      this.trackingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackingRepository>(singletonCImpl, activityRetainedCImpl, 29));
    }

    /**
     * A new ActivityCBuilder per call; all activity scopes built from it share this retained
     * scope's cached objects.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Casts the cached value from the raw lifecycleProvider. DoubleCheck ensures repeated calls
     * return the same lifecycle object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Retained-scope counterpart of the view-model SwitchingProvider, with ids 0 to 29. Unlike
     * that one, every instance here is wrapped in DoubleCheck, so each case runs at most once per
     * retained component.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Picks the binding by id. For example, id 21 builds DriverRepository from DriverRemote
        // (id 22), which is itself built from Gson, this scope's OkHttpClient and Session.
        switch (id) {
          case 0: // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.Lifecycle
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          case 1: // java.util.UUID
          // The UUID comes from this scope's ActivityModule; DoubleCheck keeps it fixed for the
          // rest of the scope.
          return (T) ActivityModule_ModuleGuidFactory.moduleGuid(activityRetainedCImpl.activityModule);

          case 2: // iq.ixnolio.smartschools.model.Session
          // The Session is derived from this scope's UUID and the root session map. That map is
          // shared by all retained scopes and by SchoolsApp.
          return (T) ActivityModule_ProvideSessionFactory.provideSession(activityRetainedCImpl.activityModule, activityRetainedCImpl.moduleGuidProvider.get(), singletonCImpl.sessionStackProvider.get());

          case 3: // iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository
          // The staff LecturesRepository: StaffRemote plus the root executors and SchoolsApp. The
          // same three-argument shape repeats for most repositories below.
          return (T) new LecturesRepository(activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 4: // iq.ixnolio.smartschools.staff.StaffRemote
          // Gson comes from the root scope; the OkHttpClient and Session come from this retained
          // scope.
          return (T) ActivityModule_ProvideStaffRemoteServiceFactory.provideStaffRemoteService(activityRetainedCImpl.activityModule, singletonCImpl.provideGsonProvider.get(), activityRetainedCImpl.provideOkHttpClientProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 5: // okhttp3.OkHttpClient
          // Built from SchoolsApp and the Session, so this client is per retained scope, unlike
          // the root scope's client in its case 6.
          return (T) ActivityModule_ProvideOkHttpClientFactory.provideOkHttpClient(activityRetainedCImpl.activityModule, singletonCImpl.appProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 6: // iq.ixnolio.smartschools.staff.hw.HwRepository
          return (T) new HwRepository(activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 7: // iq.ixnolio.smartschools.staff.quizzes.QuizzesRepository
          return (T) new QuizzesRepository(activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 8: // iq.ixnolio.smartschools.student.repo.NewsRepository
          return (T) new NewsRepository(activityRetainedCImpl.provideAppRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 9: // iq.ixnolio.smartschools.source.AppRemote
          // AppRemote is built the same way as StaffRemote, from Gson, the retained OkHttpClient
          // and the Session.
          return (T) ActivityModule_ProvideAppRemoteServiceFactory.provideAppRemoteService(activityRetainedCImpl.activityModule, singletonCImpl.provideGsonProvider.get(), activityRetainedCImpl.provideOkHttpClientProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 10: // iq.ixnolio.smartschools.repo.AccountRepository
          return (T) new AccountRepository(activityRetainedCImpl.provideAppRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 11: // iq.ixnolio.smartschools.repo.WisdomRepository
          return (T) new WisdomRepository(activityRetainedCImpl.provideAppRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 12: // iq.ixnolio.smartschools.staff.repo.AttendanceRepo
          // AttendanceRepo takes the same three objects as the other staff repositories, but with
          // SchoolsApp first.
          return (T) new AttendanceRepo(singletonCImpl.appProvider.get(), activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get());

          case 13: // iq.ixnolio.smartschools.student.repo.HwRepository
          return (T) new iq.ixnolio.smartschools.student.repo.HwRepository(activityRetainedCImpl.provideStudentRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 14: // iq.ixnolio.smartschools.student.source.StudentRemote
          // StudentRemote is built from the same Gson, client and Session as the staff and app
          // remotes.
          return (T) ActivityModule_ProvideStudentRemoteServiceFactory.provideStudentRemoteService(activityRetainedCImpl.activityModule, singletonCImpl.provideGsonProvider.get(), activityRetainedCImpl.provideOkHttpClientProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 15: // iq.ixnolio.smartschools.staff.exams_marks.repo.EMRepository
          return (T) new EMRepository(singletonCImpl.appProvider.get(), activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get());

          case 16: // iq.ixnolio.smartschools.staff.repo.InfoRepository
          // The staff InfoRepository uses two remotes, StaffRemote and AppRemote, so getting it
          // can build both.
          return (T) new InfoRepository(activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get(), activityRetainedCImpl.provideAppRemoteServiceProvider.get());

          case 17: // iq.ixnolio.smartschools.student.repo.InfoRepository
          // The student InfoRepository pairs StudentRemote with AppRemote, mirroring the staff
          // version.
          return (T) new iq.ixnolio.smartschools.student.repo.InfoRepository(activityRetainedCImpl.provideStudentRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get(), activityRetainedCImpl.provideAppRemoteServiceProvider.get());

          case 18: // iq.ixnolio.smartschools.student.repo.LecturesRepository
          return (T) new iq.ixnolio.smartschools.student.repo.LecturesRepository(activityRetainedCImpl.provideStudentRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 19: // iq.ixnolio.smartschools.student.repo.LibraryRepository
          return (T) new LibraryRepository(activityRetainedCImpl.provideAppRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 20: // iq.ixnolio.smartschools.repo.LoginRepository
          // Uses the root-scope login remote, not a retained remote, so LoginRepository needs no
          // Session or retained OkHttpClient.
          return (T) new LoginRepository(singletonCImpl.provideLoginRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 21: // iq.ixnolio.smartschools.driver.repo.DriverRepository
          return (T) new DriverRepository(activityRetainedCImpl.provideDriverRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 22: // iq.ixnolio.smartschools.driver.source.DriverRemote
          // DriverRemote is created only when DriverRepository or something else first asks for
          // it.
          return (T) ActivityModule_ProvideDriverRemoteServiceFactory.provideDriverRemoteService(activityRetainedCImpl.activityModule, singletonCImpl.provideGsonProvider.get(), activityRetainedCImpl.provideOkHttpClientProvider.get(), activityRetainedCImpl.provideSessionProvider.get());

          case 23: // iq.ixnolio.smartschools.student.repo.MessagesRepository
          return (T) new MessagesRepository(activityRetainedCImpl.provideAppRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 24: // iq.ixnolio.smartschools.staff.my_students.MyStudentsRepository
          return (T) new MyStudentsRepository(singletonCImpl.appProvider.get(), activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get());

          case 25: // iq.ixnolio.smartschools.staff.notifications.repository.SendNotificationRepo
          return (T) new SendNotificationRepo(singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get(), activityRetainedCImpl.provideStaffRemoteServiceProvider.get());

          case 26: // iq.ixnolio.smartschools.student.repo.NotificationsRepository
          return (T) new NotificationsRepository(activityRetainedCImpl.provideStudentRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 27: // iq.ixnolio.smartschools.staff.notifications.repository.NotificationsRepository
          // The staff NotificationsRepository, built on StaffRemote; case 26 builds the student
          // one on StudentRemote.
          return (T) new iq.ixnolio.smartschools.staff.notifications.repository.NotificationsRepository(activityRetainedCImpl.provideStaffRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 28: // iq.ixnolio.smartschools.student.repo.QuizzesRepository
          return (T) new iq.ixnolio.smartschools.student.repo.QuizzesRepository(activityRetainedCImpl.provideStudentRemoteServiceProvider.get(), singletonCImpl.provideAppExecutorsProvider.get(), singletonCImpl.appProvider.get());

          case 29: // iq.ixnolio.smartschools.repo.TrackingRepository
          // TrackingRepository takes only AppRemote and SchoolsApp, with no executors.
          return (T) new TrackingRepository(activityRetainedCImpl.provideAppRemoteServiceProvider.get(), singletonCImpl.appProvider.get());

          // Reached only if an id outside 0 to 29 is assigned in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service scope. It keeps the root reference but declares no bindings, and the Service argument
   * is not stored.
   */
  private static final class ServiceCImpl extends SchoolsApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root scope. It holds seven cached providers for application-wide objects and creates the
   * retained and service builders. All bindings here are wrapped in DoubleCheck, so each object is
   * created once per graph.
   */
  private static final class SingletonCImpl extends SchoolsApp_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<AppExecutors> provideAppExecutorsProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * One HashMap per graph. SchoolsApp receives it, and every retained scope's Session provider
     * reads it, so sessions from different retained scopes meet in this single map.
     */
    private Provider<HashMap<UUID, Session>> sessionStackProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * SchoolsApp as produced by AppModule from the Context; repositories, view models and
     * activities all receive this cached instance.
     */
    private Provider<SchoolsApp> appProvider;

    private Provider<LoginAppRemote> provideLoginRemoteServiceProvider;

    /**
     * The root client; in this file only the login remote (case 5) uses it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Stores both modules before initialize(), since the switch cases read
     * singletonCImpl.appModule and applicationContextModule on first get().
     */
    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Creates the seven cached providers; nothing is built yet. Ids are again out of order (6 is
     * assigned before 5), which is harmless because each case reads other fields only when get()
     * runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.provideAppExecutorsProvider = DoubleCheck.provider(new SwitchingProvider<AppExecutors>(singletonCImpl, 0));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 1));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 2));
      this.sessionStackProvider = DoubleCheck.provider(new SwitchingProvider<HashMap<UUID, Session>>(singletonCImpl, 3));
      this.appProvider = DoubleCheck.provider(new SwitchingProvider<SchoolsApp>(singletonCImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 6));
      this.provideLoginRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginAppRemote>(singletonCImpl, 5));
    }

    /**
     * Public entry that forwards to injectSchoolsApp2, which sets the four fields.
     */
    @Override
    public void injectSchoolsApp(SchoolsApp schoolsApp) {
      injectSchoolsApp2(schoolsApp);
    }

    /**
     * Returns a new empty immutable set on each call, so no value is contributed for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call makes a new ActivityRetainedCBuilder, and each build() from it gets a fresh
     * ActivityModule and its own set of retained objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service builders hang directly off the root; they share no retained-scope objects.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets executors, Gson, SharedPreferences and the session map on the application object. Each
     * comes from a cached provider, so these are the same instances handed to activities,
     * repositories and retained scopes.
     */
    private SchoolsApp injectSchoolsApp2(SchoolsApp instance) {
      SchoolsApp_MembersInjector.injectAppExecutors(instance, provideAppExecutorsProvider.get());
      SchoolsApp_MembersInjector.injectGson(instance, provideGsonProvider.get());
      SchoolsApp_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      SchoolsApp_MembersInjector.injectSessionContainer(instance, sessionStackProvider.get());
      return instance;
    }

    /**
     * Root-scope switching provider with ids 0 to 6. Each case runs at most once, because every
     * instance is wrapped in DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Chooses the root binding. For example, the first get() on the login remote provider runs
        // id 5, which pulls Gson (id 1) and the root OkHttpClient (id 6); id 6 in turn pulls
        // SchoolsApp (id 4).
        switch (id) {
          case 0: // iq.ixnolio.smartschools.extra.AppExecutors
          return (T) AppModule_ProvideAppExecutorsFactory.provideAppExecutors(singletonCImpl.appModule);

          case 1: // com.google.gson.Gson
          return (T) AppModule_ProvideGsonFactory.provideGson(singletonCImpl.appModule);

          case 2: // android.content.SharedPreferences
          // SharedPreferences are built from the Context supplied by the application-context
          // module, not from SchoolsApp.
          return (T) AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // java.util.HashMap<java.util.UUID,iq.ixnolio.smartschools.model.Session>
          // The session map has no dependencies beyond AppModule; the empty map is created on
          // first use.
          return (T) AppModule_SessionStackFactory.sessionStack(singletonCImpl.appModule);

          case 4: // iq.ixnolio.smartschools.SchoolsApp
          // SchoolsApp is produced from AppModule and the Context; appProvider caches it.
          return (T) AppModule_AppFactory.app(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // iq.ixnolio.smartschools.source.LoginAppRemote
          // The login remote is built from root Gson and the root OkHttpClient, so it works
          // without any retained scope or Session.
          return (T) AppModule_ProvideLoginRemoteServiceFactory.provideLoginRemoteService(singletonCImpl.appModule, singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 6: // okhttp3.OkHttpClient
          // The root client depends only on SchoolsApp, unlike the retained client, which also
          // takes a Session.
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.appModule, singletonCImpl.appProvider.get());

          // Thrown only for an id outside 0 to 6, which would mean initialize() and this switch
          // disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
