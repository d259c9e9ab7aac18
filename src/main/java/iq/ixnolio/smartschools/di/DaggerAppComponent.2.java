/*
 * Builds the application's object graph and keeps it in provider fields. initialize takes the
 * builder's Application, SchoolsApp and appModule and chains them into cached providers:
 * dispatcher to OkHttp client, client plus Gson to the three remote services, and services plus
 * executors to the repositories. inject(SchoolsApp) then pushes the activity injector and
 * SharedPreferences into the app object. Per-activity and view-model subcomponent builders are
 * handed out fresh on each get(). The staff view-model subcomponent reads the enclosing
 * component's fields, so every provider field is null until initialize has run.
 */
package iq.ixnolio.smartschools.di;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.SchoolsApp_MembersInjector;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.repo.LoginRepository;
import iq.ixnolio.smartschools.repo.LoginRepository_Factory;
import iq.ixnolio.smartschools.repo.WisdomRepository;
import iq.ixnolio.smartschools.repo.WisdomRepository_Factory;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.absence.AttendanceRepo;
import iq.ixnolio.smartschools.staff.absence.AttendanceRepo_Factory;
import iq.ixnolio.smartschools.staff.chat.ContactsViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel;
import iq.ixnolio.smartschools.staff.notifications.NotificationsRepo;
import iq.ixnolio.smartschools.staff.notifications.NotificationsRepo_Factory;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsSubComponent;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeMainActivity;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeNotificationShowActivity;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeVideoPlayerActivity;
import iq.ixnolio.smartschools.student.repo.HwRepository;
import iq.ixnolio.smartschools.student.repo.HwRepository_Factory;
import iq.ixnolio.smartschools.student.repo.InfoRepository;
import iq.ixnolio.smartschools.student.repo.InfoRepository_Factory;
import iq.ixnolio.smartschools.student.repo.LecturesRepository;
import iq.ixnolio.smartschools.student.repo.LecturesRepository_Factory;
import iq.ixnolio.smartschools.student.repo.LibraryRepository;
import iq.ixnolio.smartschools.student.repo.LibraryRepository_Factory;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;
import iq.ixnolio.smartschools.student.repo.MessagesRepository_Factory;
import iq.ixnolio.smartschools.student.repo.NewsRepository;
import iq.ixnolio.smartschools.student.repo.NewsRepository_Factory;
import iq.ixnolio.smartschools.student.repo.NotificationsRepository;
import iq.ixnolio.smartschools.student.repo.NotificationsRepository_Factory;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository_Factory;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Implements AppComponent. Its state is a set of fields that initialize fills once; inject and the
 * inner builder and subcomponent classes only read them, reaching them through the enclosing
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per activity type, from here through
   * absencesClassesActivitySubcomponentBuilderProvider. Each is an anonymous Provider whose get()
   * builds a new subcomponent builder, so nothing is cached between two activity injections.
   */
  private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent.Builder> startActivitySubcomponentBuilderProvider;

  private Provider<StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder> videoPlayerActivitySubcomponentBuilderProvider;

  private Provider<StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent.Builder> notificationShowActivitySubcomponentBuilderProvider;

  /**
   * Staff counterpart of mainActivitySubcomponentBuilderProvider. The trailing 2 only tells apart
   * two MainActivitySubcomponent types that share a simple name but belong to the student and
   * staff activity modules.
   */
  private Provider<StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider2;

  private Provider<StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent.Builder> newNotificationActivitySubcomponentBuilderProvider;

  private Provider<StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent.Builder> studentAttendancesActivitySubcomponentBuilderProvider;

  private Provider<StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent.Builder> absencesClassesActivitySubcomponentBuilderProvider;

  /**
   * Wraps the Application passed to the builder; InstanceFactory returns that same object on every
   * get(), and the shared-preferences factory is built from it.
   */
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * The builder's SchoolsApp kept as a plain field, so getHwRepository can pass it straight to the
   * staff homework repository. AlHajAppProvider wraps the same builder value for the factories.
   */
  private SchoolsApp AlHajApp;

  private Provider<ViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider;

  private Provider<StViewModelsSubComponent.Builder> stViewModelsSubComponentBuilderProvider;

  private Provider<StaffViewModelsSubComponent.Builder> staffViewModelsSubComponentBuilderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SchoolsApp> AlHajAppProvider;

  private Provider<Dispatcher> provideDispatcherProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * AppRemote, StudentRemote and StaffRemote providers are each built from the same cached Gson
   * and OkHttp client providers, so all three services share one client.
   */
  private Provider<AppRemote> provideAppRemoteServiceProvider;

  private Provider<AppExecutors> provideAppExecutorsProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<WisdomRepository> wisdomRepositoryProvider;

  private Provider<StudentRemote> provideStudentRemoteServiceProvider;

  private Provider<LibraryRepository> libraryRepositoryProvider;

  private Provider<InfoRepository> infoRepositoryProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<LecturesRepository> lecturesRepositoryProvider;

  /**
   * Plain copy of builder.application, read directly by contactsViewModel(); applicationProvider
   * wraps the same object.
   */
  private Application application;

  private Provider<MessagesRepository> messagesRepositoryProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<QuizzesRepository> quizzesRepositoryProvider;

  private Provider<HwRepository> hwRepositoryProvider;

  private Provider<StaffRemote> provideStaffRemoteServiceProvider;

  /**
   * Staff-side lectures repository, fully qualified because the imported student
   * LecturesRepository has the same simple name; quizzesRepositoryProvider2 is the staff quizzes
   * repository for the same reason.
   */
  private Provider<iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository> lecturesRepositoryProvider2;

  private Provider<iq.ixnolio.smartschools.staff.quizzes.QuizzesRepository> quizzesRepositoryProvider2;

  private Provider<AttendanceRepo> attendanceRepoProvider;

  private Provider<NotificationsRepo> notificationsRepoProvider;

  /**
   * The three view-model factory providers are cached after their first get() and are each created
   * from the matching subcomponent builder provider, which itself is not cached.
   */
  private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;

  private Provider<StaffViewModelsFactory> provideStaffViewModelsFactoryProvider;

  private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

  /**
   * Fills every provider field from the builder. Order matters: each create call receives the
   * current value of the fields it names, so a field must be assigned before any line that passes
   * it. Moving the OkHttp client line above the dispatcher line, for example, would hand that
   * factory a null dispatcher provider.
   */
  private void initialize(final DaggerAppComponent.Builder builder) {
    // No caching here: two get() calls return two distinct SplashActivitySubcomponentBuilder
    // objects. The other activity builder providers below behave the same way.
    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.baseActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent.Builder get() {
        return new BaseActivitySubcomponentBuilder();
      }
    };
    this.startActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent.Builder get() {
        return new StartActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
        return new SAM_CMA_MainActivitySubcomponentBuilder();
      }
    };
    this.videoPlayerActivitySubcomponentBuilderProvider = new Provider<StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder>() {
      @Override
      public StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder get() {
        return new VideoPlayerActivitySubcomponentBuilder();
      }
    };
    this.notificationShowActivitySubcomponentBuilderProvider = new Provider<StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent.Builder>() {
      @Override
      public StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent.Builder get() {
        return new NotificationShowActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider2 = new Provider<StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
        return new SAM_CMA2_MainActivitySubcomponentBuilder();
      }
    };
    this.newNotificationActivitySubcomponentBuilderProvider = new Provider<StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent.Builder>() {
      @Override
      public StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent.Builder get() {
        return new NewNotificationActivitySubcomponentBuilder();
      }
    };
    this.studentAttendancesActivitySubcomponentBuilderProvider = new Provider<StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent.Builder>() {
      @Override
      public StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent.Builder get() {
        return new StudentAttendancesActivitySubcomponentBuilder();
      }
    };
    this.absencesClassesActivitySubcomponentBuilderProvider = new Provider<StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent.Builder>() {
      @Override
      public StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent.Builder get() {
        return new AbsencesClassesActivitySubcomponentBuilder();
      }
    };
    // This must come before the shared-preferences line, which passes applicationProvider to its
    // factory.
    this.applicationProvider = InstanceFactory.<Application>create(builder.application);
    // DoubleCheck.provider calls the wrapped factory on the first get() and returns that same
    // SharedPreferences on every later get(), so one instance exists per component.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, applicationProvider));
    this.AlHajApp = builder.AlHajApp;
    // The builder provider stays uncached so that the single cached view-model factory below can
    // draw a new ViewModelsSubComponent each time it asks.
    this.viewModelsSubComponentBuilderProvider = new Provider<ViewModelsSubComponent.Builder>() {
      @Override
      public ViewModelsSubComponent.Builder get() {
        return new ViewModelsSubComponentBuilder();
      }
    };
    // Depends on viewModelsSubComponentBuilderProvider, assigned just above; the student and staff
    // factory pairs that follow repeat the same builder-then-factory order.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(AppModule_ProvideViewModelFactoryFactory.create(builder.appModule, viewModelsSubComponentBuilderProvider));
    this.stViewModelsSubComponentBuilderProvider = new Provider<StViewModelsSubComponent.Builder>() {
      @Override
      public StViewModelsSubComponent.Builder get() {
        return new StViewModelsSubComponentBuilder();
      }
    };
    this.provideStViewModelFactoryProvider = DoubleCheck.provider(AppModule_ProvideStViewModelFactoryFactory.create(builder.appModule, stViewModelsSubComponentBuilderProvider));
    this.staffViewModelsSubComponentBuilderProvider = new Provider<StaffViewModelsSubComponent.Builder>() {
      @Override
      public StaffViewModelsSubComponent.Builder get() {
        return new StaffViewModelsSubComponentBuilder();
      }
    };
    this.provideStaffViewModelsFactoryProvider = DoubleCheck.provider(AppModule_ProvideStaffViewModelsFactoryFactory.create(builder.appModule, staffViewModelsSubComponentBuilderProvider));
    // Gson is cached once and later passed to every remote-service factory.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // Second wrapper around builder.AlHajApp. It has to exist before the OkHttp client and
    // repository factories below, all of which take it.
    this.AlHajAppProvider = InstanceFactory.<SchoolsApp>create(builder.AlHajApp);
    this.provideDispatcherProvider = DoubleCheck.provider(AppModule_ProvideDispatcherFactory.create(builder.appModule));
    // The client factory receives the SchoolsApp provider and the cached Dispatcher provider.
    // Because of DoubleCheck, the client is only built at its first get() and is reused after
    // that.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule, AlHajAppProvider, provideDispatcherProvider));
    this.provideAppRemoteServiceProvider = DoubleCheck.provider(AppModule_ProvideAppRemoteServiceFactory.create(builder.appModule, provideGsonProvider, provideOkHttpClientProvider));
    this.provideAppExecutorsProvider = DoubleCheck.provider(AppModule_ProvideAppExecutorsFactory.create(builder.appModule));
    // The repositories from here on follow one pattern: a factory is given a remote service, the
    // executors and the SchoolsApp, then wrapped in DoubleCheck, so each repository type exists
    // once per component. For example, quizzesViewModel() and addQuizViewModel() both call
    // quizzesRepositoryProvider2.get() and receive the same QuizzesRepository object.
    this.loginRepositoryProvider = DoubleCheck.provider(LoginRepository_Factory.create(provideAppRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.wisdomRepositoryProvider = DoubleCheck.provider(WisdomRepository_Factory.create(provideAppRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    // The student repositories below all take this StudentRemote provider, so it must be assigned
    // before them.
    this.provideStudentRemoteServiceProvider = DoubleCheck.provider(AppModule_ProvideStudentRemoteServiceFactory.create(builder.appModule, provideGsonProvider, provideOkHttpClientProvider));
    this.libraryRepositoryProvider = DoubleCheck.provider(LibraryRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.infoRepositoryProvider = DoubleCheck.provider(InfoRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.newsRepositoryProvider = DoubleCheck.provider(NewsRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.lecturesRepositoryProvider = DoubleCheck.provider(LecturesRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    // Its position has no ordering effect, because no later line in initialize passes this field.
    // It only has to be set before contactsViewModel() runs.
    this.application = builder.application;
    this.messagesRepositoryProvider = DoubleCheck.provider(MessagesRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.notificationsRepositoryProvider = DoubleCheck.provider(NotificationsRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.quizzesRepositoryProvider = DoubleCheck.provider(QuizzesRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.hwRepositoryProvider = DoubleCheck.provider(HwRepository_Factory.create(provideStudentRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    // The staff repositories below share this one cached StaffRemote. The argument order differs
    // between factories: attendance takes the app first and notifications takes the executors
    // first, so each create call must match its own factory's parameter list.
    this.provideStaffRemoteServiceProvider = DoubleCheck.provider(AppModule_ProvideStaffRemoteServiceFactory.create(builder.appModule, provideGsonProvider, provideOkHttpClientProvider));
    this.lecturesRepositoryProvider2 = DoubleCheck.provider(iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository_Factory.create(provideStaffRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.quizzesRepositoryProvider2 = DoubleCheck.provider(iq.ixnolio.smartschools.staff.quizzes.QuizzesRepository_Factory.create(provideStaffRemoteServiceProvider, provideAppExecutorsProvider, AlHajAppProvider));
    this.attendanceRepoProvider = DoubleCheck.provider(AttendanceRepo_Factory.create(AlHajAppProvider, provideStaffRemoteServiceProvider, provideAppExecutorsProvider));
    this.notificationsRepoProvider = DoubleCheck.provider(NotificationsRepo_Factory.create(provideAppExecutorsProvider, AlHajAppProvider, provideStaffRemoteServiceProvider));
  }

  /**
   * Entry point for the application object. It delegates to injectSchoolsApp and discards the
   * returned instance.
   */
  @Override
  public void inject(SchoolsApp app) {
    injectSchoolsApp(app);
  }

  /**
   * Sets the two injected members on the given SchoolsApp and returns it. SharedPreferences comes
   * from the cached provider, so injecting twice reuses the instance built on the first call.
   */
  private SchoolsApp injectSchoolsApp(SchoolsApp instance) {
    // The activity injector is obtained from getDispatchingAndroidInjectorOfActivity on each
    // injection rather than from a stored field.
    SchoolsApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    SchoolsApp_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Each build() returns a new StaffViewModelsSubComponentImpl. As an inner class, that impl reads
   * the enclosing component's providers and holds none of its own.
   */
  private final class StaffViewModelsSubComponentBuilder implements StaffViewModelsSubComponent.Builder {
    @Override
    public StaffViewModelsSubComponent build() {
      return new StaffViewModelsSubComponentImpl(this);
    }
  }

  /**
   * Same pattern for student view models: every build() call yields a new
   * StViewModelsSubComponentImpl.
   */
  private final class StViewModelsSubComponentBuilder implements StViewModelsSubComponent.Builder {
    @Override
    public StViewModelsSubComponent build() {
      return new StViewModelsSubComponentImpl(this);
    }
  }

  /**
   * Same pattern for the shared view models: every build() call yields a new
   * ViewModelsSubComponentImpl.
   */
  private final class ViewModelsSubComponentBuilder implements ViewModelsSubComponent.Builder {
    @Override
    public ViewModelsSubComponent build() {
      return new ViewModelsSubComponentImpl(this);
    }
  }

  /**
   * Creates staff view models on demand, each call returning a new view model. The repository
   * behind it is shared for quizzes and lectures, which come from cached providers, and new for
   * homework.
   */
  private final class StaffViewModelsSubComponentImpl implements StaffViewModelsSubComponent {
    /**
     * The builder carries no state, so the constructor ignores it.
     */
    private StaffViewModelsSubComponentImpl(StaffViewModelsSubComponentBuilder builder) {
    }

    // A new staff homework repository is created for each view model.
    private iq.ixnolio.smartschools.staff.hw.HwRepository getHwRepository() {
      // Uses the plain AlHajApp field rather than AlHajAppProvider; both hold the builder's
      // SchoolsApp. Example: homeworksViewModel() followed by addHwViewModel() yields two separate
      // HwRepository objects that still share one StaffRemote and one AppExecutors, since those
      // come from cached providers.
      return new iq.ixnolio.smartschools.staff.hw.HwRepository(provideStaffRemoteServiceProvider.get(), provideAppExecutorsProvider.get(), AlHajApp);
    }

    @Override
    public QuizzesViewModel quizzesViewModel() {
      // The three quiz view models all receive the single cached staff QuizzesRepository.
      return new QuizzesViewModel(quizzesRepositoryProvider2.get());
    }

    @Override
    public AddQuizViewModel addQuizViewModel() {
      return new AddQuizViewModel(quizzesRepositoryProvider2.get());
    }

    @Override
    public QuizResultsViewModel quizResultsViewModel() {
      return new QuizResultsViewModel(quizzesRepositoryProvider2.get());
    }

    @Override
    public ContactsViewModel contactsViewModel() {
      // Unlike the other staff view models, this one takes no repository. It gets the Application
      // field, the cached executors and the cached StaffRemote service directly.
      return new ContactsViewModel(application, provideAppExecutorsProvider.get(), provideStaffRemoteServiceProvider.get());
    }

    @Override
    public AddHwViewModel addHwViewModel() {
      // All five homework view models go through getHwRepository, so any state a homework
      // repository keeps is not seen by the other homework screens.
      return new AddHwViewModel(getHwRepository());
    }

    @Override
    public HomeworksViewModel homeworksViewModel() {
      return new HomeworksViewModel(getHwRepository());
    }

    @Override
    public HwAnswersViewModel hwAnswersViewModel() {
      return new HwAnswersViewModel(getHwRepository());
    }

    @Override
    public HwAnswerViewModel hwAnswerViewModel() {
      return new HwAnswerViewModel(getHwRepository());
    }

    @Override
    public CCsViewModel cCsViewModel() {
      return new CCsViewModel(getHwRepository());
    }

    @Override
    public AddLectureViewModel addLectureViewModel() {
      // Both lecture view models read the cached staff lectures repository, so adding a lecture
      // and adding a slide go through one repository instance.
      return new AddLectureViewModel(lecturesRepositoryProvider2.get());
    }

    @Override
    public AddSlideViewModel addSlideViewModel() {
      return new AddSlideViewModel(lecturesRepositoryProvider2.get());
    }
  }
}
