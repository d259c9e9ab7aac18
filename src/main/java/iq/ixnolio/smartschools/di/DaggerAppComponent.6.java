/*
 * Supplies view-model factories to twelve staff lecture fragment types under the main activity
 * subcomponent. Each fragment type has a builder and an impl. seedInstance on the builder stores a
 * non-null fragment. build() checks that it was stored and returns an impl, whose inject writes
 * factories into the fragment passed to it. Every impl reads the two Provider fields of the
 * enclosing DaggerAppComponent when inject runs, so those fields must be assigned before any
 * fragment is injected. Ten fragment types receive both the general and the staff factory; the two
 * list-style result fragments receive only the general one.
 */
package iq.ixnolio.smartschools.di;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.Add360Fragment;
import iq.ixnolio.smartschools.staff.lectures.Add360Fragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddAudioFragment;
import iq.ixnolio.smartschools.staff.lectures.AddAudioFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddBlanksFragment;
import iq.ixnolio.smartschools.staff.lectures.AddBlanksFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddMultiChoiceFragment;
import iq.ixnolio.smartschools.staff.lectures.AddMultiChoiceFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddPDFFragment;
import iq.ixnolio.smartschools.staff.lectures.AddPDFFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddSingleChoiceFragment;
import iq.ixnolio.smartschools.staff.lectures.AddSingleChoiceFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddTextQuestionFragment;
import iq.ixnolio.smartschools.staff.lectures.AddTextQuestionFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.AddVideoFragment;
import iq.ixnolio.smartschools.staff.lectures.AddVideoFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.BlanksSpyResultFragment;
import iq.ixnolio.smartschools.staff.lectures.BlanksSpyResultFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.lectures.LectureBlanksResultsFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureQuestionResultsFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureReportsFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureReportsFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the two providers that all the fragment subcomponents below share. The nested classes are
 * inner, not static, so each reaches these fields through DaggerAppComponent.this and reads their
 * current value on every inject call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the general view-model factory, read once per inject call in all twelve inject
   * paths. If the field is still null when inject runs, the get() call throws NullPointerException
   * before anything is written into the fragment.
   */
  private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

  /**
   * Source of the staff factory, read only by the ten impls whose fragments have their own factory
   * field. The two list result impls never read it, so they do not depend on it being assigned.
   */
  private Provider<StaffViewModelsFactory> provideStaffViewModelsFactoryProvider;

  /*
   * Holds the subcomponent builders and implementations that inject the
   * staff lecture fragments under the main activity subcomponent.
   */
  private final class SAM_CMA2_MainActivitySubcomponentImpl
      implements StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {

    /**
     * seedInstance must run before build() on the same builder. The same builder pattern repeats
     * unchanged for each fragment type below, so a change to this check usually belongs in all
     * twelve builders.
     */
    private final class BlanksSpyResultFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeBlanksSpyResultFragment.BlanksSpyResultFragmentSubcomponent.Builder {
      /**
       * Stays null until seedInstance runs. build() reads it only to check that it was set. The
       * impl never receives it, because the fragment arrives again as the argument to inject.
       */
      private BlanksSpyResultFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeBlanksSpyResultFragment.BlanksSpyResultFragmentSubcomponent build() {
        // build() refuses to run until seedInstance has been called. The message uses
        // getCanonicalName, so it reads
        // "iq.ixnolio.smartschools.staff.lectures.BlanksSpyResultFragment must be set".
        if (seedInstance == null) {
          throw new IllegalStateException(BlanksSpyResultFragment.class.getCanonicalName() + " must be set");
        }
        // The builder is handed to the impl, but the impl constructor keeps nothing from it, so
        // the seeded fragment is not carried into the subcomponent.
        return new BlanksSpyResultFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BlanksSpyResultFragment instance) {
        // Preconditions.checkNotNull throws NullPointerException on a null argument and the
        // assignment is skipped, so any earlier value stays. Passing null can therefore never
        // satisfy the check in build(). A second non-null call simply replaces the first.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class BlanksSpyResultFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeBlanksSpyResultFragment.BlanksSpyResultFragmentSubcomponent {
      /**
       * Keeps no fields, so an impl holds no per-fragment state and its inject can be called for
       * any fragment of this type, not only the seeded one.
       */
      private BlanksSpyResultFragmentSubcomponentImpl(BlanksSpyResultFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(BlanksSpyResultFragment instance) {
        // The helper returns the same fragment it was given; inject returns void, so that value is
        // dropped here.
        injectBlanksSpyResultFragment(instance);
      }

      private BlanksSpyResultFragment injectBlanksSpyResultFragment(
          BlanksSpyResultFragment instance) {
        // The base fragment's general factory is set before the fragment's own staff factory. Each
        // get() call asks the provider again, so whether two fragments share one factory object
        // depends on how the provider was set up.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // This field takes the StaffViewModelsFactory, which is separate from the
        // ViewModelsFactory set on the line above. Injecting three fragments through this path
        // calls each provider's get() three times, six calls in all.
        BlanksSpyResultFragment_MembersInjector.injectViewModelsFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the blanks results fragment; it follows the same seed-then-build rule as the
     * builder above.
     */
    private final class LectureBlanksResultsFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeLectureBlanksResultsFragment.LectureBlanksResultsFragmentSubcomponent.Builder {
      private LectureBlanksResultsFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeLectureBlanksResultsFragment.LectureBlanksResultsFragmentSubcomponent build() {
        // An unseeded builder fails here with a message that ends in "LectureBlanksResultsFragment
        // must be set", built from the canonical class name.
        if (seedInstance == null) {
          throw new IllegalStateException(LectureBlanksResultsFragment.class.getCanonicalName() + " must be set");
        }
        return new LectureBlanksResultsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LectureBlanksResultsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LectureBlanksResultsFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeLectureBlanksResultsFragment.LectureBlanksResultsFragmentSubcomponent {
      /**
       * Like every impl here, it ignores the builder and keeps no state.
       */
      private LectureBlanksResultsFragmentSubcomponentImpl(LectureBlanksResultsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LectureBlanksResultsFragment instance) {
        injectLectureBlanksResultsFragment(instance);
      }

      private LectureBlanksResultsFragment injectLectureBlanksResultsFragment(
          LectureBlanksResultsFragment instance) {
        // Only the general factory is set, and it goes through the list-fragment injector instead
        // of the base-fragment one. No staff factory is written, so
        // provideStaffViewModelsFactoryProvider is never read on this path.
        ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the add-blanks fragment. Its seed and build steps match the other builders
     * exactly.
     */
    private final class AddBlanksFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent.Builder {
      private AddBlanksFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent build() {
        // build() without a prior seedInstance throws IllegalStateException, and no impl is
        // created.
        if (seedInstance == null) {
          throw new IllegalStateException(AddBlanksFragment.class.getCanonicalName() + " must be set");
        }
        return new AddBlanksFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddBlanksFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddBlanksFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent {
      private AddBlanksFragmentSubcomponentImpl(AddBlanksFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddBlanksFragment instance) {
        injectAddBlanksFragment(instance);
      }

      private AddBlanksFragment injectAddBlanksFragment(AddBlanksFragment instance) {
        // The order is the same as in the other two-factory paths: the general factory goes into
        // the base field, then the staff factory goes into the fragment's own field.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // The fragment-specific setter here is injectViewModelsFactory. Other fragment types use
        // different setter names for the same staff factory, so check each one before changing
        // them together.
        AddBlanksFragment_MembersInjector.injectViewModelsFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the question results fragment. It pairs with an impl that, like the blanks
     * results impl, injects only one factory.
     */
    private final class LectureQuestionResultsFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeLectureQuestionResultsFragment.LectureQuestionResultsFragmentSubcomponent.Builder {
      private LectureQuestionResultsFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeLectureQuestionResultsFragment.LectureQuestionResultsFragmentSubcomponent build() {
        // The guard works the same way as in every other builder here: build() needs a non-null
        // seeded fragment.
        if (seedInstance == null) {
          throw new IllegalStateException(LectureQuestionResultsFragment.class.getCanonicalName() + " must be set");
        }
        return new LectureQuestionResultsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LectureQuestionResultsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LectureQuestionResultsFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeLectureQuestionResultsFragment.LectureQuestionResultsFragmentSubcomponent {
      private LectureQuestionResultsFragmentSubcomponentImpl(LectureQuestionResultsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LectureQuestionResultsFragment instance) {
        injectLectureQuestionResultsFragment(instance);
      }

      private LectureQuestionResultsFragment injectLectureQuestionResultsFragment(
          LectureQuestionResultsFragment instance) {
        // Same single-factory path as the blanks results fragment: the list-fragment injector gets
        // the general factory and nothing else. A fragment that later needs the staff factory
        // would need a second line here.
        ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the lecture reports fragment.
     */
    private final class LectureReportsFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeLectureReportsFragment.LectureReportsFragmentSubcomponent.Builder {
      private LectureReportsFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeLectureReportsFragment.LectureReportsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LectureReportsFragment.class.getCanonicalName() + " must be set");
        }
        return new LectureReportsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LectureReportsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LectureReportsFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeLectureReportsFragment.LectureReportsFragmentSubcomponent {
      private LectureReportsFragmentSubcomponentImpl(LectureReportsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LectureReportsFragment instance) {
        injectLectureReportsFragment(instance);
      }

      private LectureReportsFragment injectLectureReportsFragment(LectureReportsFragment instance) {
        // The general factory goes into the base fragment field first, the same as for the add
        // fragments.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // This fragment's own setter is named injectTeViewModelsFactory, and it receives the staff
        // factory. The name differs from the add fragments' setters, but the provider it reads is
        // the same one.
        LectureReportsFragment_MembersInjector.injectTeViewModelsFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the text-question fragment. It rejects build() until a fragment is seeded.
     */
    private final class AddTextQuestionFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent.Builder {
      private AddTextQuestionFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddTextQuestionFragment.class.getCanonicalName() + " must be set");
        }
        return new AddTextQuestionFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddTextQuestionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddTextQuestionFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent {
      private AddTextQuestionFragmentSubcomponentImpl(AddTextQuestionFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddTextQuestionFragment instance) {
        injectAddTextQuestionFragment(instance);
      }

      private AddTextQuestionFragment injectAddTextQuestionFragment(AddTextQuestionFragment instance) {
        // Two provider reads per inject: the general factory into the base field, the staff
        // factory into the fragment's own field below.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        AddTextQuestionFragment_MembersInjector.injectViewModelsFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the multi-choice fragment, with the same seed-then-build contract.
     */
    private final class AddMultiChoiceFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent.Builder {
      private AddMultiChoiceFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddMultiChoiceFragment.class.getCanonicalName() + " must be set");
        }
        return new AddMultiChoiceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddMultiChoiceFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddMultiChoiceFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent {
      private AddMultiChoiceFragmentSubcomponentImpl(AddMultiChoiceFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddMultiChoiceFragment instance) {
        injectAddMultiChoiceFragment(instance);
      }

      private AddMultiChoiceFragment injectAddMultiChoiceFragment(AddMultiChoiceFragment instance) {
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // Same staff-factory setter name as the text-question and single-choice paths.
        AddMultiChoiceFragment_MembersInjector.injectViewModelsFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the single-choice fragment.
     */
    private final class AddSingleChoiceFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent.Builder {
      private AddSingleChoiceFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddSingleChoiceFragment.class.getCanonicalName() + " must be set");
        }
        return new AddSingleChoiceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddSingleChoiceFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddSingleChoiceFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent {
      private AddSingleChoiceFragmentSubcomponentImpl(AddSingleChoiceFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddSingleChoiceFragment instance) {
        injectAddSingleChoiceFragment(instance);
      }

      private AddSingleChoiceFragment injectAddSingleChoiceFragment(
          AddSingleChoiceFragment instance) {
        // The base field is filled first, and the same two providers are read as in the
        // multi-choice path.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        AddSingleChoiceFragment_MembersInjector.injectViewModelsFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the audio fragment. From here on, the fragment-specific setter is named
     * injectFactory.
     */
    private final class AddAudioFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent.Builder {
      private AddAudioFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddAudioFragment.class.getCanonicalName() + " must be set");
        }
        return new AddAudioFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddAudioFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddAudioFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent {
      private AddAudioFragmentSubcomponentImpl(AddAudioFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddAudioFragment instance) {
        injectAddAudioFragment(instance);
      }

      private AddAudioFragment injectAddAudioFragment(AddAudioFragment instance) {
        // The base-fragment injectFactory receives the general ViewModelsFactory.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // This injectFactory belongs to the audio fragment's own injector and receives the staff
        // factory. The two methods share a name, so only the class prefix tells which field is
        // written and which provider must be passed.
        AddAudioFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the video fragment, following the audio builder's pattern.
     */
    private final class AddVideoFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent.Builder {
      private AddVideoFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddVideoFragment.class.getCanonicalName() + " must be set");
        }
        return new AddVideoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddVideoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddVideoFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent {
      private AddVideoFragmentSubcomponentImpl(AddVideoFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddVideoFragment instance) {
        injectAddVideoFragment(instance);
      }

      private AddVideoFragment injectAddVideoFragment(AddVideoFragment instance) {
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // As in the audio path, the fragment's own injectFactory takes the staff provider, not the
        // general one.
        AddVideoFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the PDF fragment.
     */
    private final class AddPDFFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent.Builder {
      private AddPDFFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddPDFFragment.class.getCanonicalName() + " must be set");
        }
        return new AddPDFFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddPDFFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddPDFFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent {
      private AddPDFFragmentSubcomponentImpl(AddPDFFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddPDFFragment instance) {
        injectAddPDFFragment(instance);
      }

      private AddPDFFragment injectAddPDFFragment(AddPDFFragment instance) {
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // The staff factory goes into the PDF fragment's own field through its injectFactory; the
        // general factory was set on the previous line.
        AddPDFFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the Add360Fragment subcomponent. It must be seeded before build().
     */
    private final class Add360FragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.Builder {
      private Add360Fragment seedInstance;

      /**
       * The seeded fragment must be present, as the builder's own comment requires; otherwise this
       * throws IllegalStateException.
       */
      @Override
      public TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(Add360Fragment.class.getCanonicalName() + " must be set");
        }
        return new Add360FragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(Add360Fragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class Add360FragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent {
      /**
       * Keeps nothing from the builder, the same as the other eleven impls.
       */
      private Add360FragmentSubcomponentImpl(Add360FragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(Add360Fragment instance) {
        injectAdd360Fragment(instance);
      }

      private Add360Fragment injectAdd360Fragment(Add360Fragment instance) {
        // The general factory is set first, the same ordering as every other two-factory path in
        // this class.
        BaseFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        // Last of the injectFactory-named setters. It writes the staff factory into the fragment's
        // own field, and the helper then returns the same fragment to inject.
        Add360Fragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }
  }
}
