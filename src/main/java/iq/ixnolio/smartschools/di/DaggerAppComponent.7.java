/*
 * Supplies view-model factories to the staff lecture and homework fragments, using Dagger's
 * subcomponent pattern with one builder and one implementation class per fragment type. A builder
 * receives the fragment through seedInstance. Its build method checks that the fragment was given
 * and returns an implementation. That implementation's inject method pulls factories from the
 * enclosing component's providers and hands them to the fragment through the MembersInjector
 * helpers. The subcomponents share the three provider fields of DaggerAppComponent and hold no
 * state of their own beyond each builder's seed. Calls must run in the order seedInstance, build,
 * inject, and skipping seedInstance makes build throw.
 */
package iq.ixnolio.smartschools.di;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment;
import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.hw.HwAnswerFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswerFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.hw.HwAnswersFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswersFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.Add360Fragment;
import iq.ixnolio.smartschools.staff.lectures.Add360Fragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddLectureFragment;
import iq.ixnolio.smartschools.staff.lectures.AddLectureFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddLinkFragment;
import iq.ixnolio.smartschools.staff.lectures.AddLinkFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddSlideFragment;
import iq.ixnolio.smartschools.staff.lectures.AddSlideFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddYoutubeFragment;
import iq.ixnolio.smartschools.staff.lectures.AddYoutubeFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.LecturePagesFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturePagesFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment_MembersInjector;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

/**
 * Holds the three providers that the fragment subcomponents below read when they inject. The
 * nested classes are inner, non-static classes, so each reaches these fields through
 * DaggerAppComponent.this and is tied to the component instance that created it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Supplies the StViewModelsFactory. Among the injections shown, only LecturePagesFragment reads
   * it, in place of the staff factory that the other fragments receive.
   */
  private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;

  /**
   * Supplies the staff factory. Every inject method shown calls get on it once per injection and
   * passes the result to the fragment's own MembersInjector.
   */
  private Provider<StaffViewModelsFactory> provideStaffViewModelsFactoryProvider;

  /**
   * Supplies the general factory that goes to the BaseFragment or ListFragment injector.
   * AddLectureFragment, AddHomeworkFragment and HwAnswerFragment never receive it.
   */
  private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

  /**
   * Groups one builder and one implementation per staff fragment type under the name
   * SAM_CMA2_MainActivitySubcomponentImpl. Every nested class reads only the outer component's
   * providers and keeps nothing of this class's own.
   */
  private final class SAM_CMA2_MainActivitySubcomponentImpl implements StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Injects an Add360Fragment. It keeps no reference to the seeded fragment, so inject acts on
     * whichever fragment is passed in, even one other than the seed.
     */
    private final class Add360FragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent {
      /**
       * The builder is taken only as proof that build ran its check. Nothing is copied from it,
       * including the seed instance.
       */
      private Add360FragmentSubcomponentImpl(Add360FragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(Add360Fragment fragment) {
        // The fragment returned by the helper is dropped, because injection works by changing the
        // passed object in place.
        injectAdd360Fragment(fragment);
      }

      /**
       * Sets the base-class factory first through BaseFragment_MembersInjector, then the
       * subclass's own factory. Each get call happens per injection, so whether two fragments
       * share one factory depends on how the providers were bound.
       */
      private Add360Fragment injectAdd360Fragment(Add360Fragment instance) {
        // Reads the provider through DaggerAppComponent.this, so this line needs the outer
        // provider field to hold a value. A null field would throw NullPointerException before the
        // fragment is touched.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        Add360Fragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Collects the fragment before build. One builder can be seeded again and built more than
     * once. The last seed wins, and each build returns a new implementation.
     */
    private final class Add360FragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.Builder {
      /**
       * Stays null until seedInstance runs. build reads it only to check that it was set.
       */
      private Add360Fragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent build() {
        // For example, calling build with no seed throws IllegalStateException with the message
        // "iq.ixnolio.smartschools.staff.lectures.Add360Fragment must be set", built from the
        // fragment's canonical class name.
        if (seedInstance == null) {
          throw new IllegalStateException(Add360Fragment.class.getCanonicalName() + " must be set");
        }
        return new Add360FragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(Add360Fragment instance) {
        // checkNotNull throws NullPointerException for a null fragment before the assignment runs.
        // So seedInstance(null) fails at once, and any earlier seed stays in place.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects an AddYoutubeFragment the same way as Add360Fragment: the general factory through
     * BaseFragment, then the staff factory through the fragment's own injector.
     */
    private final class AddYoutubeFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent {
      private AddYoutubeFragmentSubcomponentImpl(AddYoutubeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AddYoutubeFragment fragment) {
        injectAddYoutubeFragment(fragment);
      }

      private AddYoutubeFragment injectAddYoutubeFragment(AddYoutubeFragment instance) {
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // This runs second, so by the time it is set the BaseFragment member already holds the
        // general factory.
        AddYoutubeFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class AddYoutubeFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent.Builder {
      private AddYoutubeFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent build() {
        // A missing seed gives "iq.ixnolio.smartschools.staff.hw" nothing; the message names
        // iq.ixnolio.smartschools.staff.lectures.AddYoutubeFragment.
        if (seedInstance == null) {
          throw new IllegalStateException(AddYoutubeFragment.class.getCanonicalName() + " must be set");
        }
        return new AddYoutubeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddYoutubeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects an AddLinkFragment. The pairing is the same as for the other Add fragments under the
     * lectures package: general factory first, staff factory second.
     */
    private final class AddLinkFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent {
      private AddLinkFragmentSubcomponentImpl(AddLinkFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AddLinkFragment fragment) {
        injectAddLinkFragment(fragment);
      }

      private AddLinkFragment injectAddLinkFragment(AddLinkFragment instance) {
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // The staff factory comes from a separate get call, so it is not required to be the same
        // object as the one passed to BaseFragment above.
        AddLinkFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class AddLinkFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent.Builder {
      private AddLinkFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent build() {
        // The only check build makes is that a seed exists. A seed given to another builder does
        // not count, since each builder keeps its own field.
        if (seedInstance == null) {
          throw new IllegalStateException(AddLinkFragment.class.getCanonicalName() + " must be set");
        }
        return new AddLinkFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddLinkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects an AddSlideFragment with the same two-step pattern of BaseFragment injector, then
     * the fragment's own injector.
     */
    private final class AddSlideFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent {
      private AddSlideFragmentSubcomponentImpl(AddSlideFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AddSlideFragment fragment) {
        injectAddSlideFragment(fragment);
      }

      private AddSlideFragment injectAddSlideFragment(AddSlideFragment instance) {
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        AddSlideFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class AddSlideFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent.Builder {
      private AddSlideFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent build() {
        // The check throws before any implementation object is created, so a failed build leaves
        // nothing behind.
        if (seedInstance == null) {
          throw new IllegalStateException(AddSlideFragment.class.getCanonicalName() + " must be set");
        }
        return new AddSlideFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddSlideFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects LecturePagesFragment, the one teacher fragment shown whose second step takes the
     * StViewModelsFactory through injectStViewModelsFactory rather than the staff factory. A
     * change to provideStViewModelFactoryProvider therefore reaches this screen too.
     */
    private final class LecturePagesFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeLecturePagesFragment.LecturePagesFragmentSubcomponent {
      private LecturePagesFragmentSubcomponentImpl(LecturePagesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LecturePagesFragment fragment) {
        injectLecturePagesFragment(fragment);
      }

      private LecturePagesFragment injectLecturePagesFragment(LecturePagesFragment instance) {
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // The only read of provideStViewModelFactoryProvider in these subcomponents.
        LecturePagesFragment_MembersInjector.injectStViewModelsFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class LecturePagesFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeLecturePagesFragment.LecturePagesFragmentSubcomponent.Builder {
      private LecturePagesFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeLecturePagesFragment.LecturePagesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LecturePagesFragment.class.getCanonicalName() + " must be set");
        }
        return new LecturePagesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LecturePagesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects LecturesFragment. The name TFBM_CLF_LecturesFragmentSubcomponentImpl is used as it
     * stands. This fragment gets ListFragment's injector instead of BaseFragment's for the general
     * factory.
     */
    private final class TFBM_CLF_LecturesFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent {
      private TFBM_CLF_LecturesFragmentSubcomponentImpl(TFBM_CLF_LecturesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LecturesFragment fragment) {
        injectLecturesFragment(fragment);
      }

      private LecturesFragment injectLecturesFragment(LecturesFragment instance) {
        // ListFragment_MembersInjector receives the general factory here, where the Add fragments
        // use BaseFragment_MembersInjector.
        ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        LecturesFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class TFBM_CLF_LecturesFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder {
      private LecturesFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LecturesFragment.class.getCanonicalName() + " must be set");
        }
        // Returns the implementation with the TFBM_CLF_ prefix, which must match the class
        // declared above for the type to check.
        return new TFBM_CLF_LecturesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LecturesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects LecturesCCsFragment with the list pattern: ListFragment injector first, then the
     * staff factory through the fragment's own injector.
     */
    private final class LecturesCCsFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent {
      private LecturesCCsFragmentSubcomponentImpl(LecturesCCsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LecturesCCsFragment fragment) {
        injectLecturesCCsFragment(fragment);
      }

      private LecturesCCsFragment injectLecturesCCsFragment(LecturesCCsFragment instance) {
        // Same general provider as the other list fragments. Each injection calls get afresh.
        ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        LecturesCCsFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class LecturesCCsFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent.Builder {
      private LecturesCCsFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LecturesCCsFragment.class.getCanonicalName() + " must be set");
        }
        return new LecturesCCsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LecturesCCsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects AddLectureFragment with a single step. No BaseFragment or ListFragment injector
     * runs, so only the staff factory is supplied.
     */
    private final class AddLectureFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent {
      private AddLectureFragmentSubcomponentImpl(AddLectureFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AddLectureFragment fragment) {
        injectAddLectureFragment(fragment);
      }

      private AddLectureFragment injectAddLectureFragment(AddLectureFragment instance) {
        // The only provider read for this fragment. provideViewModelFactoryProvider is never
        // touched on this path.
        AddLectureFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class AddLectureFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent.Builder {
      private AddLectureFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddLectureFragment.class.getCanonicalName() + " must be set");
        }
        return new AddLectureFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddLectureFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects AddHomeworkFragment with the same single staff-factory step as AddLectureFragment.
     */
    private final class AddHomeworkFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent {
      private AddHomeworkFragmentSubcomponentImpl(AddHomeworkFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AddHomeworkFragment fragment) {
        injectAddHomeworkFragment(fragment);
      }

      private AddHomeworkFragment injectAddHomeworkFragment(AddHomeworkFragment instance) {
        // No general factory is set for this fragment. Only its own injector receives the staff
        // factory.
        AddHomeworkFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class AddHomeworkFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent.Builder {
      private AddHomeworkFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddHomeworkFragment.class.getCanonicalName() + " must be set");
        }
        return new AddHomeworkFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddHomeworkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects HwAnswersFragment with the list pattern: ListFragment injector with the general
     * factory, then the staff factory.
     */
    private final class HwAnswersFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeHwAnswersFragment.HwAnswersFragmentSubcomponent {
      private HwAnswersFragmentSubcomponentImpl(HwAnswersFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HwAnswersFragment fragment) {
        injectHwAnswersFragment(fragment);
      }

      private HwAnswersFragment injectHwAnswersFragment(HwAnswersFragment instance) {
        // Runs before the fragment's own injector, matching the order used by every two-step
        // injection in this class.
        ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        HwAnswersFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class HwAnswersFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeHwAnswersFragment.HwAnswersFragmentSubcomponent.Builder {
      private HwAnswersFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeHwAnswersFragment.HwAnswersFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HwAnswersFragment.class.getCanonicalName() + " must be set");
        }
        return new HwAnswersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HwAnswersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects HwAnswerFragment with only the staff factory, unlike the list screen
     * HwAnswersFragment above, which also takes the general one.
     */
    private final class HwAnswerFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeHwAnswerFragment.HwAnswerFragmentSubcomponent {
      private HwAnswerFragmentSubcomponentImpl(HwAnswerFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HwAnswerFragment fragment) {
        injectHwAnswerFragment(fragment);
      }

      private HwAnswerFragment injectHwAnswerFragment(HwAnswerFragment instance) {
        // A single provider read, so this injection makes one get call in total.
        HwAnswerFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class HwAnswerFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeHwAnswerFragment.HwAnswerFragmentSubcomponent.Builder {
      private HwAnswerFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeHwAnswerFragment.HwAnswerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HwAnswerFragment.class.getCanonicalName() + " must be set");
        }
        return new HwAnswerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HwAnswerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects HomeworksFragment. The name TFBM_CHF_HomeworksFragmentSubcomponentImpl is used as it
     * stands. It follows the list pattern with the ListFragment injector, then the staff factory.
     */
    private final class TFBM_CHF_HomeworksFragmentSubcomponentImpl implements TeacherFragmentsBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent {
      private TFBM_CHF_HomeworksFragmentSubcomponentImpl(TFBM_CHF_HomeworksFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomeworksFragment fragment) {
        injectHomeworksFragment(fragment);
      }

      private HomeworksFragment injectHomeworksFragment(HomeworksFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // The second of two get calls per injection here. Both run for every fragment passed to
        // inject.
        HomeworksFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class TFBM_CHF_HomeworksFragmentSubcomponentBuilder extends TeacherFragmentsBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder {
      private HomeworksFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent build() {
        // As with every builder here, building without a seed throws, naming
        // iq.ixnolio.smartschools.staff.hw.HomeworksFragment in the message.
        if (seedInstance == null) {
          throw new IllegalStateException(HomeworksFragment.class.getCanonicalName() + " must be set");
        }
        return new TFBM_CHF_HomeworksFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeworksFragment instance) {
        // A repeated call replaces the earlier seed. A null argument throws and keeps the earlier
        // one.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }
}
