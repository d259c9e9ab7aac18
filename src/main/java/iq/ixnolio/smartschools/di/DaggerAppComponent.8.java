/*
 * Wires view-model factories into a staff main activity and the fragments it hosts, with one
 * builder and one subcomponent per screen type. A builder takes the screen instance through
 * seedInstance and rejects null at once. Its build() refuses to run until an instance has been
 * seeded, then returns a new subcomponent. Calling inject on a subcomponent hands the screen to a
 * private helper, which pulls factories from the outer component's three provider fields and
 * passes them to the matching members injectors. The fragment builders and subcomponents are inner
 * classes of the activity subcomponent, so they exist only within an activity subcomponent
 * instance and read the outer providers directly.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.MainActivity;
import iq.ixnolio.smartschools.staff.MainFragment;
import iq.ixnolio.smartschools.staff.MainFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.hw.CCsFragment;
import iq.ixnolio.smartschools.staff.hw.CCsFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizFragment;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment_MembersInjector;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment_MembersInjector;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Generated component holding the subcomponent implementations and their builders
 * for the staff main activity and the fragments it hosts, which are injected from
 * the shared view-model factory providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the StViewModelsFactory to ArticlesFragment, ArticleReadFragment and
   * MessagingFragment. get() runs once per injection, at the moment inject is called, not when the
   * subcomponent is built.
   */
  private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;
  /**
   * Supplies the StaffViewModelsFactory to ContactsFragment, QuizResultsFragment, AddQuizFragment,
   * QuizzesFragment and CCsFragment. It is read only at inject time, like the other two providers.
   */
  private Provider<StaffViewModelsFactory> provideStaffViewModelsFactoryProvider;
  /**
   * The most widely read provider: every ListFragment_MembersInjector call draws from it, as do
   * MainFragment, ContactsFragment, both library list fragments and LibraryReadFragment.
   * AddQuizFragment, ArticleReadFragment and MessagingFragment never read it.
   */
  private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

  /**
   * The fragment builders and subcomponents below are non-static inner classes, so constructing
   * any of them needs an instance of this class as its enclosing object.
   */
  private final class SAM_CMA2_MainActivitySubcomponentImpl
      implements StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * The seeded activity is only checked for presence in build() and is not kept here.
     */
    private SAM_CMA2_MainActivitySubcomponentImpl(SAM_CMA2_MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Only the ViewModelsFactory is injected here. Of the teacher-module fragments, this is the
     * one that takes nothing from the StaffViewModelsFactory provider.
     */
    private final class TFBM_CMF_MainFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent {
      /**
       * The builder is passed in, but nothing is read from it, so the seeded MainFragment is not
       * stored. inject works only on the fragment handed to it, which need not be the seeded one.
       * The same holds for every fragment subcomponent below.
       */
      private TFBM_CMF_MainFragmentSubcomponentImpl(TFBM_CMF_MainFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(MainFragment mainFragment) {
        // The helper's return value is dropped; injection sets members on the given fragment in
        // place.
        injectMainFragment(mainFragment);
      }

      private MainFragment injectMainFragment(MainFragment instance) {
        // A fresh get() happens on each inject call, so injecting a recreated fragment pulls from
        // the provider again.
        MainFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class TFBM_CMF_MainFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder {
      /**
       * Null until seedInstance succeeds; build() reads it only to check that it is present.
       */
      private MainFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent build() {
        // seedInstance must be called before build(). Without it this throws IllegalStateException
        // with the canonical class name, here "iq.ixnolio.smartschools.staff.MainFragment must be
        // set". Every builder below follows the same rule.
        if (seedInstance == null) {
          throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
        }
        // Each build() call makes a new subcomponent. The builder keeps its seed afterwards, so
        // repeated builds all succeed.
        return new TFBM_CMF_MainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MainFragment instance) {
        // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment fails
        // here instead of at build(). A second call replaces the earlier seed.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * ContactsFragment takes two factories: the general ViewModelsFactory first, then the
     * StaffViewModelsFactory.
     */
    private final class TFBM_CCF_ContactsFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent {
      private TFBM_CCF_ContactsFragmentSubcomponentImpl(TFBM_CCF_ContactsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(ContactsFragment contactsFragment) {
        injectContactsFragment(contactsFragment);
      }

      private ContactsFragment injectContactsFragment(ContactsFragment instance) {
        // Two separate injector methods set two members, and each pulls from its own provider, so
        // changing one provider leaves the other field untouched.
        ContactsFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        ContactsFragment_MembersInjector.injectStaffViewModelsFactory(instance, provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Like every builder here, it keeps a single seed field and never clears it after build().
     */
    private final class TFBM_CCF_ContactsFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder {
      private ContactsFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ContactsFragment.class.getCanonicalName() + " must be set");
        }
        return new TFBM_CCF_ContactsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ContactsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class QuizResultsFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent {
      private QuizResultsFragmentSubcomponentImpl(QuizResultsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(QuizResultsFragment quizResultsFragment) {
        injectQuizResultsFragment(quizResultsFragment);
      }

      private QuizResultsFragment injectQuizResultsFragment(QuizResultsFragment instance) {
        // The ListFragment injector runs first with the general factory, then the fragment's own
        // injector supplies the StaffViewModelsFactory. QuizzesFragment and CCsFragment use the
        // same pairing, while ArticlesFragment pairs the general factory with the
        // StViewModelsFactory.
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        QuizResultsFragment_MembersInjector.injectFactory(instance, provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class QuizResultsFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent.Builder {
      private QuizResultsFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(QuizResultsFragment.class.getCanonicalName() + " must be set");
        }
        return new QuizResultsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(QuizResultsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AddQuizFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent {
      private AddQuizFragmentSubcomponentImpl(AddQuizFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(AddQuizFragment addQuizFragment) {
        injectAddQuizFragment(addQuizFragment);
      }

      private AddQuizFragment injectAddQuizFragment(AddQuizFragment instance) {
        // Unlike the other quiz screens, this one skips the ListFragment injector and receives
        // only the StaffViewModelsFactory.
        AddQuizFragment_MembersInjector.injectFactory(instance, provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class AddQuizFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent.Builder {
      private AddQuizFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddQuizFragment.class.getCanonicalName() + " must be set");
        }
        return new AddQuizFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddQuizFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class TFBM_CAF_QuizzesFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeArticleFragment.QuizzesFragmentSubcomponent {
      private TFBM_CAF_QuizzesFragmentSubcomponentImpl(TFBM_CAF_QuizzesFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(QuizzesFragment quizzesFragment) {
        injectQuizzesFragment(quizzesFragment);
      }

      private QuizzesFragment injectQuizzesFragment(QuizzesFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        // The staff factory arrives through injectStaffViewModelsFactory rather than
        // injectFactory. The member is reached by a different injector method than
        // QuizResultsFragment's, even though the provider is the same.
        QuizzesFragment_MembersInjector.injectStaffViewModelsFactory(instance, provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class TFBM_CAF_QuizzesFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeArticleFragment.QuizzesFragmentSubcomponent.Builder {
      private QuizzesFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeArticleFragment.QuizzesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(QuizzesFragment.class.getCanonicalName() + " must be set");
        }
        return new TFBM_CAF_QuizzesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(QuizzesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The subcomponents from here through MessagingFragment come from FragmentBuildersModule and
     * inject student-package fragments. They are still nested under the staff MainActivity
     * subcomponent and share its providers.
     */
    private final class ArticlesFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent {
      private ArticlesFragmentSubcomponentImpl(ArticlesFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(ArticlesFragment articlesFragment) {
        injectArticlesFragment(articlesFragment);
      }

      private ArticlesFragment injectArticlesFragment(ArticlesFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        // Same list-screen pattern: the general factory goes through the ListFragment injector,
        // then the StViewModelsFactory through this fragment's own injectFactory.
        ArticlesFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ArticlesFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder {
      private ArticlesFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ArticlesFragment.class.getCanonicalName() + " must be set");
        }
        return new ArticlesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ArticlesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ArticleReadFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent {
      private ArticleReadFragmentSubcomponentImpl(ArticleReadFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(ArticleReadFragment articleReadFragment) {
        injectArticleReadFragment(articleReadFragment);
      }

      private ArticleReadFragment injectArticleReadFragment(ArticleReadFragment instance) {
        // Only the StViewModelsFactory is injected, through injectViewModelsFactory; this fragment
        // gets no ListFragment injection.
        ArticleReadFragment_MembersInjector.injectViewModelsFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ArticleReadFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder {
      private ArticleReadFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ArticleReadFragment.class.getCanonicalName() + " must be set");
        }
        return new ArticleReadFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ArticleReadFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LibraryCatsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent {
      private LibraryCatsFragmentSubcomponentImpl(LibraryCatsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(LibraryCatsFragment libraryCatsFragment) {
        injectLibraryCatsFragment(libraryCatsFragment);
      }

      private LibraryCatsFragment injectLibraryCatsFragment(LibraryCatsFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        // Both calls draw from the same ViewModelsFactory provider, so get() runs twice per
        // injection. Whether the two members end up holding the same object depends on that
        // provider.
        LibraryCatsFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class LibraryCatsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder {
      private LibraryCatsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LibraryCatsFragment.class.getCanonicalName() + " must be set");
        }
        return new LibraryCatsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LibraryCatsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LibraryFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent {
      private LibraryFragmentSubcomponentImpl(LibraryFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(LibraryFragment libraryFragment) {
        injectLibraryFragment(libraryFragment);
      }

      private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        // The same double pull from the ViewModelsFactory provider as in LibraryCatsFragment.
        LibraryFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class LibraryFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder {
      private LibraryFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LibraryFragment.class.getCanonicalName() + " must be set");
        }
        return new LibraryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LibraryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LibraryReadFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent {
      private LibraryReadFragmentSubcomponentImpl(LibraryReadFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(LibraryReadFragment libraryReadFragment) {
        injectLibraryReadFragment(libraryReadFragment);
      }

      private LibraryReadFragment injectLibraryReadFragment(LibraryReadFragment instance) {
        // Receives the general factory through injectBaseFactory and nothing else.
        LibraryReadFragment_MembersInjector.injectBaseFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class LibraryReadFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder {
      private LibraryReadFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LibraryReadFragment.class.getCanonicalName() + " must be set");
        }
        return new LibraryReadFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LibraryReadFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MessagingFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent {
      private MessagingFragmentSubcomponentImpl(MessagingFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(MessagingFragment messagingFragment) {
        injectMessagingFragment(messagingFragment);
      }

      private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
        // Only the StViewModelsFactory is injected; the general provider is never read for this
        // fragment.
        MessagingFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class MessagingFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder {
      private MessagingFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MessagingFragment.class.getCanonicalName() + " must be set");
        }
        return new MessagingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MessagingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class CCsFragmentSubcomponentImpl
        implements TeacherFragmentsBuildersModule_ContributeCCsFragment.CCsFragmentSubcomponent {
      private CCsFragmentSubcomponentImpl(CCsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(CCsFragment ccsFragment) {
        injectCCsFragment(ccsFragment);
      }

      private CCsFragment injectCCsFragment(CCsFragment instance) {
        // Same pattern as QuizResultsFragment: the general factory through the ListFragment
        // injector, then the StaffViewModelsFactory through the fragment's own injectFactory.
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        CCsFragment_MembersInjector.injectFactory(instance, provideStaffViewModelsFactoryProvider.get());
        return instance;
      }
    }

    private final class CCsFragmentSubcomponentBuilder
        extends TeacherFragmentsBuildersModule_ContributeCCsFragment.CCsFragmentSubcomponent.Builder {
      private CCsFragment seedInstance;

      @Override
      public TeacherFragmentsBuildersModule_ContributeCCsFragment.CCsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CCsFragment.class.getCanonicalName() + " must be set");
        }
        return new CCsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CCsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Activity-level entry point. Seeding a MainActivity and calling build() yields the subcomponent
   * whose inner classes hold every fragment builder and subcomponent above.
   */
  private final class SAM_CMA2_MainActivitySubcomponentBuilder
      extends StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    /**
     * Null until seeded; only build() reads it, to check that it is present.
     */
    private MainActivity seedInstance;

    @Override
    public StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // Same rule as the fragment builders: build() without a prior seedInstance throws
      // IllegalStateException with "iq.ixnolio.smartschools.staff.MainActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Every build() call creates a new activity subcomponent, which serves as a new enclosing
      // object for fragment builders.
      return new SAM_CMA2_MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Preconditions.checkNotNull rejects null here with NullPointerException. Seeding again
      // overwrites the earlier activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
