/*
 * Dagger component classes that inject dependencies into the student main activity, its fragments
 * and the start activity. For each target type a builder receives the instance through
 * seedInstance. Its build method refuses to continue until an instance was given, and the
 * subcomponent it returns has an inject method that passes the object to members injectors, which
 * set its fields. The injected values come from the providers and the application object held on
 * the outer component. Nested subcomponents reach these through their enclosing instances. The
 * fragment subcomponents sit inside the main activity subcomponent, while the start and base
 * activity subcomponents sit directly under the component.
 */
package iq.ixnolio.smartschools.di;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.driver.StartActivity;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeMainActivity;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeAbsencesFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeContactsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeCourseMarksFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeInfoFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMainFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMarkExamsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMarksCoursesFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMarksDailyFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.CourseMarksFragment;
import iq.ixnolio.smartschools.student.fragments.InfoFragment;
import iq.ixnolio.smartschools.student.fragments.InfoFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.MarkExamsFragment;
import iq.ixnolio.smartschools.student.fragments.MarksCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.MarksDailyFragment;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;

import javax.inject.Provider;

/**
 * Top-level component. Its four fields are the shared sources for every inject method below. The
 * nested classes are inner (not static), so they read these fields live through the enclosing
 * instance rather than keeping their own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application object handed as-is to the start activity's SchoolsApp field. It is passed by
   * reference, so every injection of StartActivity receives this same object.
   */
  private SchoolsApp AlHajApp;
  /**
   * Supplies SharedPreferences to the start activity. get() is called once per injection, so
   * whether each activity gets the same instance depends on how the provider was bound.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Student-side view-model factory source. It is read by every fragment subcomponent inside the
   * main activity subcomponent. Each of those inject methods calls get() on it, so it must be
   * assigned before any fragment is injected, or the call throws NullPointerException.
   */
  private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;
  /**
   * General view-model factory source, shared by the start activity and all student fragments.
   * Every fragment injection draws one value from here and one from the student provider, so the
   * two are always used together.
   */
  private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

  /**
   * Subcomponent for the student main activity. Each fragment subcomponent class is nested inside
   * it, so fragments hosted by that activity are built inside this activity's subcomponent. They
   * still pull factories straight from the outer component's fields.
   */
  private final class SAM_CMA_MainActivitySubcomponentImpl implements StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    private SAM_CMA_MainActivitySubcomponentImpl(SAM_CMA_MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Injects MonthlyTimetableFragment. Like the other list-style fragments below, it receives two
     * factories through two separate members injectors, one per ListFragment class.
     */
    private final class MonthlyTimetableFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment.MonthlyTimetableFragmentSubcomponent {
      /**
       * The builder argument is not read here, so the seeded fragment is not stored. The instance
       * to inject arrives again as the argument of inject.
       */
      private MonthlyTimetableFragmentSubcomponentImpl(MonthlyTimetableFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(MonthlyTimetableFragment MonthlyTimetableFragment) {
        injectMonthlyTimetableFragment(MonthlyTimetableFragment);
      }

      /**
       * Sets both factory fields and returns the same instance it received, so callers can chain
       * on it. Each call fetches fresh values from the providers instead of caching them in this
       * subcomponent.
       */
      private MonthlyTimetableFragment injectMonthlyTimetableFragment(MonthlyTimetableFragment instance) {
        // The root-package ListFragment injector gets the general factory, and the next line gives
        // the student ListFragment injector the student factory. Swapping the two providers would
        // put the wrong factory type into each field.
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the timetable subcomponent. seedInstance must be called before build, and the
     * builder keeps only the last instance given.
     */
    private final class MonthlyTimetableFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment.MonthlyTimetableFragmentSubcomponent.Builder {
      private MonthlyTimetableFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeMonthlyTimetableFragment.MonthlyTimetableFragmentSubcomponent build() {
        // A builder that was never seeded fails here with IllegalStateException, naming the
        // fragment's canonical class name in the message.
        if (seedInstance == null) {
          throw new IllegalStateException(MonthlyTimetableFragment.class.getCanonicalName() + " must be set");
        }
        return new MonthlyTimetableFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MonthlyTimetableFragment instance) {
        // checkNotNull rejects a null seed straight away with NullPointerException. A null
        // therefore fails at seeding time rather than later in build.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects MarksDailyFragment with the same two-factory pattern as the timetable fragment.
     */
    private final class MarksDailyFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeMarksDailyFragment.MarksDailyFragmentSubcomponent {
      private MarksDailyFragmentSubcomponentImpl(MarksDailyFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(MarksDailyFragment MarksDailyFragment) {
        injectMarksDailyFragment(MarksDailyFragment);
      }

      /**
       * The general factory goes through the root ListFragment injector and the student factory
       * through the student ListFragment injector, and then the same instance is returned.
       */
      private MarksDailyFragment injectMarksDailyFragment(MarksDailyFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the daily-marks subcomponent. The rule is the same as the other builders: seed a
     * non-null fragment first, or build throws IllegalStateException.
     */
    private final class MarksDailyFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeMarksDailyFragment.MarksDailyFragmentSubcomponent.Builder {
      private MarksDailyFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeMarksDailyFragment.MarksDailyFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MarksDailyFragment.class.getCanonicalName() + " must be set");
        }
        return new MarksDailyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MarksDailyFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects MarksCoursesFragment. It follows the shared list-fragment pattern: one general
     * factory and one student factory, each set by its own members injector.
     */
    private final class MarksCoursesFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeMarksCoursesFragment.MarksCoursesFragmentSubcomponent {
      private MarksCoursesFragmentSubcomponentImpl(MarksCoursesFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(MarksCoursesFragment MarksCoursesFragment) {
        injectMarksCoursesFragment(MarksCoursesFragment);
      }

      /**
       * Pulls one value from each provider per call. Injecting the same fragment twice therefore
       * replaces both fields with whatever the providers return the second time.
       */
      private MarksCoursesFragment injectMarksCoursesFragment(MarksCoursesFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the marks-courses subcomponent. A null seed is rejected at once, and a missing
     * seed is rejected in build.
     */
    private final class MarksCoursesFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeMarksCoursesFragment.MarksCoursesFragmentSubcomponent.Builder {
      private MarksCoursesFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeMarksCoursesFragment.MarksCoursesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MarksCoursesFragment.class.getCanonicalName() + " must be set");
        }
        return new MarksCoursesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MarksCoursesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects MarkExamsFragment with the same pair of ListFragment members injectors as the other
     * marks fragments.
     */
    private final class MarkExamsFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeMarkExamsFragment.MarkExamsFragmentSubcomponent {
      private MarkExamsFragmentSubcomponentImpl(MarkExamsFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(MarkExamsFragment MarkExamsFragment) {
        injectMarkExamsFragment(MarkExamsFragment);
      }

      /**
       * The order is the general factory first, then the student factory. Each is written into the
       * field owned by the matching ListFragment injector.
       */
      private MarkExamsFragment injectMarkExamsFragment(MarkExamsFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the mark-exams subcomponent. build only succeeds after a non-null seedInstance
     * call.
     */
    private final class MarkExamsFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeMarkExamsFragment.MarkExamsFragmentSubcomponent.Builder {
      private MarkExamsFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeMarkExamsFragment.MarkExamsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MarkExamsFragment.class.getCanonicalName() + " must be set");
        }
        return new MarkExamsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MarkExamsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects CourseMarksFragment through the same two ListFragment members injectors.
     */
    private final class CourseMarksFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent {
      private CourseMarksFragmentSubcomponentImpl(CourseMarksFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(CourseMarksFragment CourseMarksFragment) {
        injectCourseMarksFragment(CourseMarksFragment);
      }

      /**
       * Returns the same CourseMarksFragment after both factory fields are set from the outer
       * component's providers.
       */
      private CourseMarksFragment injectCourseMarksFragment(CourseMarksFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the course-marks subcomponent, with the same seeding rule as its siblings.
     */
    private final class CourseMarksFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent.Builder {
      private CourseMarksFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CourseMarksFragment.class.getCanonicalName() + " must be set");
        }
        return new CourseMarksFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CourseMarksFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the student ContactsFragment. It is named with its full package, which keeps it
     * apart from any other ContactsFragment type visible in this package.
     */
    private final class SFBM_CCF_ContactsFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent {
      private SFBM_CCF_ContactsFragmentSubcomponentImpl(SFBM_CCF_ContactsFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(iq.ixnolio.smartschools.student.fragments.ContactsFragment ContactsFragment) {
        injectContactsFragment(ContactsFragment);
      }

      /**
       * Same two-injector pattern as the other list fragments, applied to the fully qualified
       * student ContactsFragment.
       */
      private iq.ixnolio.smartschools.student.fragments.ContactsFragment injectContactsFragment(
          iq.ixnolio.smartschools.student.fragments.ContactsFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the contacts subcomponent. Its seed type is the student ContactsFragment, so a
     * fragment of another class cannot be seeded here.
     */
    private final class SFBM_CCF_ContactsFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder {
      private iq.ixnolio.smartschools.student.fragments.ContactsFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(iq.ixnolio.smartschools.student.fragments.ContactsFragment.class.getCanonicalName() + " must be set");
        }
        return new SFBM_CCF_ContactsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(iq.ixnolio.smartschools.student.fragments.ContactsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects InfoFragment. Unlike the list fragments, it uses its own members injector, with
     * separately named fields for the two factories.
     */
    private final class InfoFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(InfoFragment InfoFragment) {
        injectInfoFragment(InfoFragment);
      }

      /**
       * injectBaseFactory receives the general factory and injectFactory the student factory. Here
       * the name Factory refers to the student one, the reverse of the list fragments, so read the
       * method names carefully when changing these lines.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        InfoFragment_MembersInjector.injectBaseFactory(instance, provideViewModelFactoryProvider.get());
        InfoFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the info subcomponent. A seed is required before build, and null is refused.
     */
    private final class InfoFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent.Builder {
      private InfoFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(InfoFragment.class.getCanonicalName() + " must be set");
        }
        return new InfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects AttendanceFragment, which is reached through the module named
     * ContributeAbsencesFragment. The builder and interface types come from that module.
     */
    private final class AttendanceFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent {
      private AttendanceFragmentSubcomponentImpl(AttendanceFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(AttendanceFragment AttendanceFragment) {
        injectAttendanceFragment(AttendanceFragment);
      }

      /**
       * Sets the general factory and then the student factory through the two ListFragment members
       * injectors, then returns the instance.
       */
      private AttendanceFragment injectAttendanceFragment(AttendanceFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the attendance subcomponent. build throws IllegalStateException if seedInstance
     * was never called.
     */
    private final class AttendanceFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent.Builder {
      private AttendanceFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AttendanceFragment.class.getCanonicalName() + " must be set");
        }
        return new AttendanceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AttendanceFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the student MainFragment, which has its own members injector rather than the
     * ListFragment ones.
     */
    private final class SFBM_CMF_MainFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent {
      private SFBM_CMF_MainFragmentSubcomponentImpl(SFBM_CMF_MainFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(iq.ixnolio.smartschools.student.fragments.MainFragment MainFragment) {
        injectMainFragment(MainFragment);
      }

      private iq.ixnolio.smartschools.student.fragments.MainFragment injectMainFragment(
          iq.ixnolio.smartschools.student.fragments.MainFragment instance) {

        // In MainFragment, injectFactory takes the general factory and injectStViewModelsFactory
        // the student factory, so the field names differ from both InfoFragment and the list
        // fragments.
        iq.ixnolio.smartschools.student.fragments.MainFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.MainFragment_MembersInjector.injectStViewModelsFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the main-fragment subcomponent. It is seeded with the fully qualified student
     * MainFragment.
     */
    private final class SFBM_CMF_MainFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder {
      private iq.ixnolio.smartschools.student.fragments.MainFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(iq.ixnolio.smartschools.student.fragments.MainFragment.class.getCanonicalName() + " must be set");
        }
        return new SFBM_CMF_MainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(iq.ixnolio.smartschools.student.fragments.MainFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder for the main activity subcomponent. It sits at top level, next to the activity
   * subcomponents rather than inside one. Its build passes itself to the constructor, which
   * forwards it to initialize.
   */
  private final class SAM_CMA_MainActivitySubcomponentBuilder extends StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private iq.ixnolio.smartschools.student.activities.MainActivity seedInstance;

    @Override
    public StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // Fails fast when no MainActivity was seeded. The message uses the activity's canonical
      // class name.
      if (seedInstance == null) {
        throw new IllegalStateException(iq.ixnolio.smartschools.student.activities.MainActivity.class.getCanonicalName() + " must be set");
      }
      return new SAM_CMA_MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(iq.ixnolio.smartschools.student.activities.MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for StartActivity, whose injection fills the fields declared through
   * BaseActivity's members injector.
   */
  private final class StartActivitySubcomponentImpl implements ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent {
    private StartActivitySubcomponentImpl(StartActivitySubcomponentBuilder builder) {


    }

    // StartActivity hosts no injectable fragments, so both injector maps are empty.
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(),
          ImmutableMap.of());
    }

    @Override
    public void inject(StartActivity StartActivity) {
      injectStartActivity(StartActivity);
    }

    /**
     * Fills four BaseActivity fields in order: preferences, application, general factory and
     * fragment injector. The fragment injector is built anew on every call, from two empty
     * immutable maps.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      // One SharedPreferences value is taken from the provider on each injection.
      BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      // The application field is not behind a provider, so every StartActivity receives the same
      // object stored on the component.
      BaseActivity_MembersInjector.injectSchoolsApp(instance, AlHajApp);
      BaseActivity_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
      // Because the maps are empty, any fragment that later asks this activity's injector for
      // injection finds no factory registered for its class.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for the start activity subcomponent. A null seed throws NullPointerException, and a
   * missing seed makes build throw IllegalStateException.
   */
  private final class StartActivitySubcomponentBuilder extends ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent.Builder {
    private StartActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StartActivity.class.getCanonicalName() + " must be set");
      }
      return new StartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StartActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the base activity. It holds providers of fragment subcomponent builders, one
   * per fragment type: library categories, articles and article reading.
   */
  private final class BaseActivitySubcomponentImpl implements ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent {
    /**
     * Each provider returns a builder for one fragment subcomponent. A caller seeds that builder
     * with the fragment and calls build before injecting, following the same seed-then-build rule
     * as the builders above.
     */
    private Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder> libraryCatsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder> articlesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder> articleReadFragmentSubcomponentBuilderProvider;

  }
}
