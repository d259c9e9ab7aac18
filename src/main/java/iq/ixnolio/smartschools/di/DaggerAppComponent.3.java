/*
 * Builds the app-wide object graph: a Builder collects the Application and SchoolsApp instances,
 * the DaggerAppComponent constructor stores them and calls initialize, and the private inner
 * classes then hand out objects wired from the component's provider fields. Three view-model
 * subcomponents build a new view model on every call, passing repositories from those providers
 * and, for some, the stored SchoolsApp or Application. Three activity subcomponents, each made
 * through a builder that demands a seed instance, inject the staff view-models factory into their
 * activity. The inner classes are non-static, so they read the outer component's providers and
 * instances instead of keeping their own.
 */
package iq.ixnolio.smartschools.di;

import android.app.Application;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.repo.LoginRepository;
import iq.ixnolio.smartschools.repo.WisdomRepository;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesActivity;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesActivity_MembersInjector;
import iq.ixnolio.smartschools.staff.absence.AttendanceRepo;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesActivity;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesActivity_MembersInjector;
import iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel;
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationActivity;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationActivity_MembersInjector;
import iq.ixnolio.smartschools.staff.notifications.NotificationsRepo;
import iq.ixnolio.smartschools.staff.notifications.SendNotificationViewModel;
import iq.ixnolio.smartschools.student.di.StViewModelsSubComponent;
import iq.ixnolio.smartschools.student.repo.HwRepository;
import iq.ixnolio.smartschools.student.repo.InfoRepository;
import iq.ixnolio.smartschools.student.repo.LecturesRepository;
import iq.ixnolio.smartschools.student.repo.LibraryRepository;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;
import iq.ixnolio.smartschools.student.repo.NewsRepository;
import iq.ixnolio.smartschools.student.repo.NotificationsRepository;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;
import iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel;
import iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel;
import iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel;
import iq.ixnolio.smartschools.student.viewModel.InfoViewModel;
import iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel;
import iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel;
import iq.ixnolio.smartschools.student.viewModel.MessagingViewModel;
import iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel;
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.StudentViewModel;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;
import iq.ixnolio.smartschools.viewmodel.LoginViewModel;

import javax.inject.Provider;

/**
 * Root component; construct it only through Builder, since the constructor is private and takes
 * the Builder's collected values.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Executors provider, read by InfoViewModel, MessagingViewModel and SendNotificationViewModel;
   * any other view model that needs background work would read this same field.
   */
  private Provider<AppExecutors> provideAppExecutorsProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<WisdomRepository> wisdomRepositoryProvider;

  private Provider<AttendanceRepo> attendanceRepoProvider;

  private Provider<LibraryRepository> libraryRepositoryProvider;

  private Provider<InfoRepository> infoRepositoryProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  /**
   * Provider for the student-side LecturesRepository; compare lecturesRepositoryProvider2, which
   * has the staff-side type of the same simple name.
   */
  private Provider<LecturesRepository> lecturesRepositoryProvider;

  private Provider<MessagesRepository> messagesRepositoryProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<QuizzesRepository> quizzesRepositoryProvider;

  private Provider<HwRepository> hwRepositoryProvider;

  /**
   * Staff-side lectures repository provider, fully qualified because its simple name clashes with
   * the student repository imported above; every staff lecture view model and
   * LecturePagesViewModel read it.
   */
  private Provider<iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository> lecturesRepositoryProvider2;

  private Provider<NotificationsRepo> notificationsRepoProvider;

  /**
   * Factory provider shared by all three activity subcomponents; each injection calls get() on it
   * once.
   */
  private Provider<StaffViewModelsFactory> provideStaffViewModelsFactoryProvider;

  /**
   * SchoolsApp instance from Builder.AlHajApp, passed to BaseViewModel, StudentViewModel and
   * SendNotificationViewModel.
   */
  private SchoolsApp AlHajApp;

  /**
   * Application instance from the Builder; of the view models here, only MessagingViewModel takes
   * it.
   */
  private Application application;

  /**
   * Copies the two required instances first and runs initialize last; Builder.build has already
   * rejected null for both, so these fields are non-null once construction finishes.
   */
  private DaggerAppComponent(Builder builder) {
    this.AlHajApp = builder.AlHajApp;
    this.application = builder.application;
    initialize(builder);
  }

  /**
   * Takes no input of its own; build simply wraps itself in a new subcomponent, so any number of
   * subcomponents can be built and all share the outer providers.
   */
  private final class ViewModelsSubComponentBuilder implements ViewModelsSubComponent.Builder {
    @Override
    public ViewModelsSubComponent build() {
      return new ViewModelsSubComponentImpl(this);
    }
  }

  private final class StViewModelsSubComponentBuilder implements StViewModelsSubComponent.Builder {
    @Override
    public StViewModelsSubComponent build() {
      return new StViewModelsSubComponentImpl(this);
    }
  }

  private final class StaffViewModelsSubComponentBuilder implements StaffViewModelsSubComponent.Builder {
    @Override
    public StaffViewModelsSubComponent build() {
      return new StaffViewModelsSubComponentImpl(this);
    }
  }

  /**
   * General view models; the builder argument is ignored and nothing is stored, so every method
   * reads the outer component's fields at call time.
   */
  private final class ViewModelsSubComponentImpl implements ViewModelsSubComponent {
    private ViewModelsSubComponentImpl(ViewModelsSubComponentBuilder builder) {
    }

    @Override
    public BaseViewModel baseViewModel() {
      // BaseViewModel needs both the app instance and two repositories, taken from the login and
      // wisdom providers in that constructor order.
      return new BaseViewModel(AlHajApp, loginRepositoryProvider.get(), wisdomRepositoryProvider.get());
    }

    @Override
    public LoginViewModel loginViewModel() {
      return new LoginViewModel(loginRepositoryProvider.get());
    }

    @Override
    public LibraryBooksViewModel libraryBooksViewModel() {
      // Books and categories view models both draw from libraryRepositoryProvider; whether they
      // get the same repository object depends on how that provider is scoped.
      return new LibraryBooksViewModel(libraryRepositoryProvider.get());
    }

    @Override
    public LibraryCatsViewModel libraryCatsViewModel() {
      return new LibraryCatsViewModel(libraryRepositoryProvider.get());
    }
  }

  /**
   * Student-screen view models; each method constructs a fresh instance per call, so callers that
   * want one view model per screen must cache it themselves.
   */
  private final class StViewModelsSubComponentImpl implements StViewModelsSubComponent {
    private StViewModelsSubComponentImpl(StViewModelsSubComponentBuilder builder) {
    }

    @Override
    public StudentViewModel studentViewModel() {
      return new StudentViewModel(AlHajApp, infoRepositoryProvider.get());
    }

    @Override
    public InfoViewModel infoViewModel() {
      // Unlike the other student view models, InfoViewModel receives only the executors and no
      // repository.
      return new InfoViewModel(provideAppExecutorsProvider.get());
    }

    @Override
    public ArticleReadViewModel articleReadViewModel() {
      return new ArticleReadViewModel(newsRepositoryProvider.get());
    }

    @Override
    public ArticlesViewModel articlesViewModel() {
      return new ArticlesViewModel(newsRepositoryProvider.get());
    }

    @Override
    public iq.ixnolio.smartschools.student.viewModel.LecturesViewModel lecturesViewModel() {
      // Fully qualified because a staff LecturesViewModel with the same simple name is imported
      // for the staff subcomponent below.
      return new iq.ixnolio.smartschools.student.viewModel.LecturesViewModel(lecturesRepositoryProvider.get());
    }

    @Override
    public LectureReadViewModel lectureReadViewModel() {
      return new LectureReadViewModel(lecturesRepositoryProvider.get());
    }

    @Override
    public MessagingViewModel messagingViewModel() {
      // Takes Application rather than SchoolsApp, plus the messages repository and executors, in
      // that argument order.
      return new MessagingViewModel(application, messagesRepositoryProvider.get(), provideAppExecutorsProvider.get());
    }

    @Override
    public NotificationShowViewModel notificationShowViewModel() {
      return new NotificationShowViewModel(notificationsRepositoryProvider.get());
    }

    /**
     * Fully qualified to keep the student QuizzesViewModel apart from any same-named type;
     * quizzes, quiz and question view models all read quizzesRepositoryProvider.
     */
    @Override
    public iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel quizzesViewModel() {
      return new iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel(quizzesRepositoryProvider.get());
    }

    @Override
    public QuizReadViewModel quizReadViewModel() {
      return new QuizReadViewModel(quizzesRepositoryProvider.get());
    }

    @Override
    public QuestionReadViewModel questionReadViewModel() {
      return new QuestionReadViewModel(quizzesRepositoryProvider.get());
    }

    @Override
    public iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel homeworksViewModel() {
      // Homework list, single homework and course homework view models all read
      // hwRepositoryProvider.
      return new iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel(hwRepositoryProvider.get());
    }

    @Override
    public HomeworkViewModel homeworkViewModel() {
      return new HomeworkViewModel(hwRepositoryProvider.get());
    }

    @Override
    public CourseHomeworksViewModel courseHomeworksViewModel() {
      return new CourseHomeworksViewModel(hwRepositoryProvider.get());
    }

    @Override
    public LecturePagesViewModel lecturePagesViewModel() {
      // Draws from lecturesRepositoryProvider2, the staff-side lectures repository, not the
      // student-side lecturesRepositoryProvider used by the two lecture view models above.
      return new LecturePagesViewModel(lecturesRepositoryProvider2.get());
    }
  }

  /**
   * Staff-screen view models; seven use the staff lectures repository, two the attendance
   * repository, and one the notifications repository with executors.
   */
  private final class StaffViewModelsSubComponentImpl implements StaffViewModelsSubComponent {
    private StaffViewModelsSubComponentImpl(StaffViewModelsSubComponentBuilder builder) {
    }

    @Override
    public LecturesViewModel lecturesViewModel() {
      return new LecturesViewModel(lecturesRepositoryProvider2.get());
    }

    @Override
    public AddLinkViewModel addLinkViewModel() {
      return new AddLinkViewModel(lecturesRepositoryProvider2.get());
    }

    @Override
    public AddYoutubeViewModel addYoutubeViewModel() {
      return new AddYoutubeViewModel(lecturesRepositoryProvider2.get());
    }

    @Override
    public AddFileViewModel addFileViewModel() {
      return new AddFileViewModel(lecturesRepositoryProvider2.get());
    }

    @Override
    public AddLectureQuestionViewModel addQuestionViewModel() {
      return new AddLectureQuestionViewModel(lecturesRepositoryProvider2.get());
    }

    @Override
    public LectureReportsViewModel lectureReportsViewModel() {
      return new LectureReportsViewModel(lecturesRepositoryProvider2.get());
    }

    @Override
    public AddBlanksViewModel addBlanksViewModel() {
      return new AddBlanksViewModel(lecturesRepositoryProvider2.get());
    }

    /**
     * Classes and student-absence view models both read attendanceRepoProvider.
     */
    @Override
    public ClassesViewModel classesViewModel() {
      return new ClassesViewModel(attendanceRepoProvider.get());
    }

    @Override
    public StudentAbViewModel studentAbViewModel() {
      return new StudentAbViewModel(attendanceRepoProvider.get());
    }

    @Override
    public SendNotificationViewModel sendNotificationViewModel() {
      // Needs the SchoolsApp instance, the notifications repository and executors, in that
      // constructor order.
      return new SendNotificationViewModel(AlHajApp, notificationsRepoProvider.get(), provideAppExecutorsProvider.get());
    }
  }

  /**
   * Holds one builder provider per fragment subcomponent, each field typed by its contributing
   * module's nested Builder.
   */
  private final class SAM_CMA2_MainActivitySubcomponentImpl implements StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder> articlesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder> articleReadFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent.Builder> addHomeworkFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent.Builder> addLectureFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent.Builder> addYoutubeFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent.Builder> addVideoFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent.Builder> addLinkFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent.Builder> addAudioFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent.Builder> addPDFFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.Builder> add360FragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent.Builder> addSlideFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent.Builder> addQuizFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent.Builder> addSingleChoiceFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent.Builder> addMultiChoiceFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent.Builder> addTextQuestionFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent.Builder> addBlanksFragmentSubcomponentBuilderProvider;

  }

  /**
   * Builder for the absences-classes activity subcomponent; seedInstance must be called before
   * build.
   */
  private final class AbsencesClassesActivitySubcomponentBuilder extends StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent.Builder {
    private AbsencesClassesActivity seedInstance;

    @Override
    public StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent build() {
      // For example, calling build without seedInstance throws an IllegalStateException whose
      // message is the activity's canonical class name followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(AbsencesClassesActivity.class.getCanonicalName() + " must be set");
      }
      return new AbsencesClassesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AbsencesClassesActivity instance) {
      // checkNotNull throws at once on a null activity, so a null seed fails here rather than
      // later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AbsencesClassesActivitySubcomponentImpl implements StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent {
    private AbsencesClassesActivitySubcomponentImpl(AbsencesClassesActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AbsencesClassesActivity activity) {
      injectAbsencesClassesActivity(activity);
    }

    /**
     * Sets the activity's viewModelsFactory through its generated members injector and returns the
     * same instance it was given.
     */
    private AbsencesClassesActivity injectAbsencesClassesActivity(AbsencesClassesActivity instance) {
      // get() is called per injection, so each injected activity receives whatever object the
      // factory provider yields at that moment.
      AbsencesClassesActivity_MembersInjector.injectViewModelsFactory(instance, provideStaffViewModelsFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build rule as the absences builder, for the student attendances activity.
   */
  private final class StudentAttendancesActivitySubcomponentBuilder extends StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent.Builder {
    private StudentAttendancesActivity seedInstance;

    @Override
    public StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StudentAttendancesActivity.class.getCanonicalName() + " must be set");
      }
      return new StudentAttendancesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StudentAttendancesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StudentAttendancesActivitySubcomponentImpl implements StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent {
    private StudentAttendancesActivitySubcomponentImpl(StudentAttendancesActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(StudentAttendancesActivity activity) {
      injectStudentAttendancesActivity(activity);
    }

    /**
     * Same injection as for the absences activity: only the viewModelsFactory member is set, from
     * the shared staff factory provider.
     */
    private StudentAttendancesActivity injectStudentAttendancesActivity(StudentAttendancesActivity instance) {
      StudentAttendancesActivity_MembersInjector.injectViewModelsFactory(instance, provideStaffViewModelsFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build rule, for the new-notification activity.
   */
  private final class NewNotificationActivitySubcomponentBuilder extends StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent.Builder {
    private NewNotificationActivity seedInstance;

    @Override
    public StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new NewNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewNotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NewNotificationActivitySubcomponentImpl implements StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent {
    private NewNotificationActivitySubcomponentImpl(NewNotificationActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(NewNotificationActivity activity) {
      injectNewNotificationActivity(activity);
    }

    /**
     * Injects the same staff factory provider as the two attendance activities, so all three
     * screens build view models through one factory type.
     */
    private NewNotificationActivity injectNewNotificationActivity(NewNotificationActivity instance) {
      NewNotificationActivity_MembersInjector.injectViewModelsFactory(instance, provideStaffViewModelsFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two required instances before the component exists; each setter returns this, so
   * calls can be chained and the last value set wins.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private SchoolsApp AlHajApp;

    @Override
    public Builder application(Application application) {
      // checkNotNull rejects null at set time, so a null Application never reaches build's own
      // null check.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder AlHajApp(SchoolsApp app) {
      // The setter and field keep the AlHajApp name while holding a SchoolsApp.
      this.AlHajApp = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // No setter fills appModule here, so build always creates a default AppModule when it is
      // still null.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // application and AlHajApp are both required; missing either throws IllegalStateException
      // with that type's canonical name plus " must be set", checked in this order.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (AlHajApp == null) {
        throw new IllegalStateException(SchoolsApp.class.getCanonicalName() + " must be set");
      }
      // Reached only when both required instances are present, so the constructor can copy them
      // without further checks.
      return new DaggerAppComponent(this);
    }
  }
}
