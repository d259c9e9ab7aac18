/*
 * Builds the app-wide dependency graph. A nested builder collects the Application and SchoolsApp
 * instances, then constructs the component, whose constructor sets up a set of provider fields.
 * Those fields hold lazily resolved sources for the OkHttp client and dispatcher, Gson, shared
 * preferences, executors, remote services, student and staff repositories, view-model factories
 * and per-activity subcomponent builders. The per-activity builders are gathered into a map keyed
 * by activity class, which feeds a dispatching injector that serves each listed activity by its
 * own class. Callers must go through builder() and then build(), because the constructor is
 * private.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity;
import iq.ixnolio.smartschools.activities.LoginActivity;
import iq.ixnolio.smartschools.activities.SplashActivity;
import iq.ixnolio.smartschools.driver.StartActivity;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.repo.LoginRepository;
import iq.ixnolio.smartschools.repo.WisdomRepository;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.staff.MainActivity;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesActivity;
import iq.ixnolio.smartschools.staff.absence.AttendanceRepo;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesActivity;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationActivity;
import iq.ixnolio.smartschools.staff.notifications.NotificationsRepo;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsSubComponent;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeMainActivity;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeNotificationShowActivity;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeVideoPlayerActivity;
import iq.ixnolio.smartschools.student.repo.HwRepository;
import iq.ixnolio.smartschools.student.repo.InfoRepository;
import iq.ixnolio.smartschools.student.repo.LecturesRepository;
import iq.ixnolio.smartschools.student.repo.LibraryRepository;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;
import iq.ixnolio.smartschools.student.repo.NewsRepository;
import iq.ixnolio.smartschools.student.repo.NotificationsRepository;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The raw Provider casts in the activity map need these suppressions: each subcomponent builder
 * provider is stored under its concrete type but read as a provider of an injector factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    // Collects the two required instances before construction; each setter returns the same
    // builder, so calls chain in any order before build().
    private static final class Builder implements AppComponent.Builder {

        /**
         * Set only through AlHajApp(); build() fails if it is still null.
         */
        private SchoolsApp AlHajApp;

        private Application application;

        /**
         * No setter here assigns this, so build() always substitutes a new AppModule.
         */
        private AppModule appModule;

        @Override
        public AppComponent build() {
            // The module has a no-argument default, unlike the two app instances, which have no
            // fallback.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Reached only when application() was never called, because that setter already
            // rejects null; for example, builder().AlHajApp(app).build() throws here with the
            // message "android.app.Application must be set".
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (AlHajApp == null) {
                throw new IllegalStateException(SchoolsApp.class.getCanonicalName() + " must be set");
            }
            // Hands the whole builder to the private constructor, which is the only way this class
            // creates a component.
            return new DaggerAppComponent(this);
        }

        @Override
        public DaggerAppComponent.Builder application(Application app) {
            // checkNotNull throws NullPointerException at once on null, so a bad argument fails at
            // this call rather than later at build().
            application = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public DaggerAppComponent.Builder AlHajApp(SchoolsApp app) {
            // Same fail-fast null rule as application(); the return type narrows to this builder
            // so chained calls keep the concrete type.
            this.AlHajApp = Preconditions.checkNotNull(app);
            return this;
        }
    }

    // Each of these eleven providers yields the subcomponent builder for one activity; together
    // they become the values of the activity-class map.
    private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent.Builder> startActivitySubcomponentBuilderProvider;

    private Provider<StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder> videoPlayerActivitySubcomponentBuilderProvider;

    private Provider<StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent.Builder> notificationShowActivitySubcomponentBuilderProvider;

    // The suffix 2 keeps the staff MainActivity builder apart from the student one above, since
    // both activities share a simple name but live in different packages.
    private Provider<StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider2;

    private Provider<StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent.Builder> newNotificationActivitySubcomponentBuilderProvider;

    private Provider<StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent.Builder> studentAttendancesActivitySubcomponentBuilderProvider;

    private Provider<StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent.Builder> absencesClassesActivitySubcomponentBuilderProvider;

    private Provider<SchoolsApp> AlHajAppProvider;

    private Application application;

    private Provider<Application> applicationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private SchoolsApp AlHajApp;

    private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<AppExecutors> provideAppExecutorsProvider;

    private Provider<Dispatcher> provideDispatcherProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<AppRemote> provideAppRemoteServiceProvider;

    private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<StaffRemote> provideStaffRemoteServiceProvider;

    private Provider<StaffViewModelsFactory> provideStaffViewModelsFactoryProvider;

    private Provider<WisdomRepository> wisdomRepositoryProvider;

    private Provider<HwRepository> hwRepositoryProvider;

    private Provider<InfoRepository> infoRepositoryProvider;

    private Provider<LecturesRepository> lecturesRepositoryProvider;

    private Provider<LibraryRepository> libraryRepositoryProvider;

    private Provider<MessagesRepository> messagesRepositoryProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<QuizzesRepository> quizzesRepositoryProvider;

    private Provider<StudentRemote> provideStudentRemoteServiceProvider;

    // Staff-side repositories share simple names with student ones, so they are written with their
    // full package and suffixed 2.
    private Provider<iq.ixnolio.smartschools.staff.quizzes.QuizzesRepository> quizzesRepositoryProvider2;

    private Provider<iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository> lecturesRepositoryProvider2;

    private Provider<NotificationsRepo> notificationsRepoProvider;

    private Provider<AttendanceRepo> attendanceRepoProvider;

    // One builder provider per view-model subcomponent type: student, staff, and the unprefixed
    // one.
    private Provider<StViewModelsSubComponent.Builder> stViewModelsSubComponentBuilderProvider;

    private Provider<StaffViewModelsSubComponent.Builder> staffViewModelsSubComponentBuilderProvider;

    private Provider<ViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider;

    private DaggerAppComponent(DaggerAppComponent.Builder builder) {
        // All provider fields above have no initializer, so they stay null until this call assigns
        // them; nothing may read them earlier.
        initialize(builder);
    }

    // Public entry point; callers must set both application() and AlHajApp() before build(), or
    // build() throws IllegalStateException.
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    // Builds an immutable map from each injectable activity class to its subcomponent builder
    // provider. Guava's map builder throws on duplicate keys at build(), so the student
    // MainActivity is written with its full package. It and the staff MainActivity are two
    // distinct keys, giving exactly 11 entries to match the expected size.
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
        return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builderWithExpectedSize(11).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider).put(StartActivity.class, (Provider) startActivitySubcomponentBuilderProvider).put(iq.ixnolio.smartschools.student.activities.MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentBuilderProvider).put(NotificationShowActivity.class, (Provider) notificationShowActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider2).put(NewNotificationActivity.class, (Provider) newNotificationActivitySubcomponentBuilderProvider).put(StudentAttendancesActivity.class, (Provider) studentAttendancesActivitySubcomponentBuilderProvider).put(AbsencesClassesActivity.class, (Provider) absencesClassesActivitySubcomponentBuilderProvider).build();
    }

    // Wraps the activity map in a dispatching injector, which injects an activity by looking up
    // its runtime class and using that entry's subcomponent builder. The second, empty map adds no
    // further entries, so an activity class absent from the first map has no factory to use.
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // A new map and a new injector are built on every call rather than cached.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

}
