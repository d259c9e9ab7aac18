/*
 * Wires the app's dependency graph with Dagger's Android extension. The top-level component holds
 * the application objects and factory providers, and hands out per-activity and per-fragment
 * subcomponents that copy those values into each instance's fields. Control runs from the static
 * Builder, which checks its required inputs and constructs the component, to per-activity builders
 * whose built subcomponents inject the activity. The BaseActivity subcomponent also assembles a
 * dispatching fragment injector from six builder providers, so fragments can later be injected
 * through nested builder and subcomponent pairs. Every subcomponent's inject reads the shared
 * outer fields, so a null provider there fails each injection that uses it.
 */
package iq.ixnolio.smartschools.di;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity;
import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.activities.LoginActivity;
import iq.ixnolio.smartschools.activities.LoginActivity_MembersInjector;
import iq.ixnolio.smartschools.activities.SplashActivity;
import iq.ixnolio.smartschools.activities.SplashActivity_MembersInjector;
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

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances can be made only through the nested Builder, because the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the app object given to Builder.AlHajApp. It is passed directly, not through a provider,
   * into BaseActivity and SplashActivity.
   */
  private SchoolsApp AlHajApp;

  /**
   * Copied from the builder, and non-null because Builder.build rejects a missing Application.
   */
  private Application application;

  /**
   * Supplies the SharedPreferences given to each BaseActivity; get() is called once per injection.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Used by BaseActivity, LoginActivity, SplashActivity, LibraryReadFragment and the list-style
   * fragments. get() is called once per injected field, so LibraryFragment and LibraryCatsFragment
   * each call it twice.
   */
  private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

  /**
   * Supplies the student-side factory, read only by MessagingFragment, ArticleReadFragment and the
   * ArticlesFragment-specific field.
   */
  private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;

  /**
   * Both copied fields are set before initialize runs, so they can already be read there;
   * Builder.build has already proven both non-null.
   */
  private DaggerAppComponent(Builder builder) {
    this.AlHajApp = builder.AlHajApp;
    this.application = builder.application;
    initialize(builder);
  }

  /**
   * Per-activity subcomponent for BaseActivity. As a non-static inner class it reads the outer
   * component's providers and app object, and it owns six fragment-builder providers so fragments
   * inside the activity get their own subcomponents.
   */
  private final class BaseActivitySubcomponentImpl
      implements ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(
        BaseActivitySubcomponentBuilder baseActivitySubcomponentBuilder) {

      // initialize must run in the constructor, because the dispatch map puts the provider fields
      // into an ImmutableMap, which rejects null values with a NullPointerException.
      initialize(baseActivitySubcomponentBuilder);
    }

    /**
     * Each of these six provider fields is assigned once by initialize and then stored in the
     * dispatch map under its fragment class.
     */
    private Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder>
        articlesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder>
        articleReadFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder>
        libraryCatsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder>
        libraryFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder>
        libraryReadFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder>
        messagingFragmentSubcomponentBuilderProvider;

    /**
     * Builds a new map from fragment class to the provider of that fragment's subcomponent builder
     * on every call, so each dispatching injector gets its own map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts are needed because Java generics are invariant: a provider typed to
      // a concrete builder is not a Provider of the wildcard factory type. The expected size of 6
      // matches the six puts, and a repeated key would make build() throw
      // IllegalArgumentException.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(
              6)
          .put(ArticlesFragment.class, (Provider) articlesFragmentSubcomponentBuilderProvider)
          .put(ArticleReadFragment.class, (Provider) articleReadFragmentSubcomponentBuilderProvider)
          .put(LibraryCatsFragment.class, (Provider) libraryCatsFragmentSubcomponentBuilderProvider)
          .put(LibraryFragment.class, (Provider) libraryFragmentSubcomponentBuilderProvider)
          .put(LibraryReadFragment.class, (Provider) libraryReadFragmentSubcomponentBuilderProvider)
          .put(MessagingFragment.class, (Provider) messagingFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Creates a new dispatching injector on each call, keyed by the six fragment classes. The
     * second, empty map adds no string-keyed factories, so injection through it fails for any
     * fragment class outside those six.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * Creates one anonymous provider per fragment type. Each get() returns a brand-new builder, so
     * every fragment injection starts unseeded and never reuses another fragment's seed.
     */
    private void initialize(
        final BaseActivitySubcomponentBuilder baseActivitySubcomponentBuilder) {
      this.articlesFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder get() {
              return new ArticlesFragmentSubcomponentBuilder();
            }
          };
      this.articleReadFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder get() {
              return new ArticleReadFragmentSubcomponentBuilder();
            }
          };
      this.libraryCatsFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder get() {
              return new LibraryCatsFragmentSubcomponentBuilder();
            }
          };
      this.libraryFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder get() {
              return new LibraryFragmentSubcomponentBuilder();
            }
          };
      this.libraryReadFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder get() {
              return new LibraryReadFragmentSubcomponentBuilder();
            }
          };
      this.messagingFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder get() {
              return new MessagingFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Delegates to the private helper, which also returns the instance.
     */
    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    /**
     * Sets four fields: preferences, the app object, the general view-model factory and the
     * fragment injector. Because getDispatchingAndroidInjectorOfFragment builds a fresh injector,
     * each injected activity receives its own DispatchingAndroidInjector backed by this
     * subcomponent's builder providers.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectSchoolsApp(instance, AlHajApp);
      BaseActivity_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Builder for the messaging-fragment subcomponent. The same rule holds for the five other
     * fragment builders and the three activity builders below: seedInstance must be called with a
     * non-null instance before build.
     */
    private final class MessagingFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder {
      private MessagingFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent build() {
        // Example: calling build() without seedInstance throws IllegalStateException with the
        // fragment's canonical class name followed by " must be set".
        if (seedInstance == null) {
          throw new IllegalStateException(MessagingFragment.class.getCanonicalName() + " must be set");
        }
        return new MessagingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MessagingFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException for a null fragment, so the field
        // is either unset or non-null and build() only has to guard the unset case.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Holds no fields; inject pulls the student factory from the outer component's provider at
     * call time.
     */
    private final class MessagingFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent {
      private MessagingFragmentSubcomponentImpl(
          MessagingFragmentSubcomponentBuilder messagingFragmentSubcomponentBuilder) {

      }

      @Override
      public void inject(MessagingFragment fragment) {
        injectMessagingFragment(fragment);
      }

      private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
        // get() runs at each injection, so each MessagingFragment receives whatever the student
        // factory provider returns at that moment.
        MessagingFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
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
      public void seedInstance(LibraryReadFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class LibraryReadFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent {
      private LibraryReadFragmentSubcomponentImpl(
          LibraryReadFragmentSubcomponentBuilder libraryReadFragmentSubcomponentBuilder) {

      }

      @Override
      public void inject(LibraryReadFragment fragment) {
        injectLibraryReadFragment(fragment);
      }

      private LibraryReadFragment injectLibraryReadFragment(LibraryReadFragment instance) {
        // LibraryReadFragment takes the general ViewModelsFactory through its injectBaseFactory
        // setter, not the student factory.
        LibraryReadFragment_MembersInjector.injectBaseFactory(instance, provideViewModelFactoryProvider.get());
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
      public void seedInstance(LibraryFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class LibraryFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent {
      private LibraryFragmentSubcomponentImpl(
          LibraryFragmentSubcomponentBuilder libraryFragmentSubcomponentBuilder) {

      }

      @Override
      public void inject(LibraryFragment fragment) {
        injectLibraryFragment(fragment);
      }

      /**
       * The ListFragment injector runs first, then the fragment's own. Each makes a separate get()
       * call, so the two fields hold the same object only if that provider returns the same one
       * each time.
       */
      private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        LibraryFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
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
      public void seedInstance(LibraryCatsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class LibraryCatsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent {
      private LibraryCatsFragmentSubcomponentImpl(
          LibraryCatsFragmentSubcomponentBuilder libraryCatsFragmentSubcomponentBuilder) {

      }

      @Override
      public void inject(LibraryCatsFragment fragment) {
        injectLibraryCatsFragment(fragment);
      }

      /**
       * Same two-step pattern as LibraryFragment: the ListFragment field first, then the
       * LibraryCatsFragment field, both from the general factory provider with separate get()
       * calls.
       */
      private LibraryCatsFragment injectLibraryCatsFragment(LibraryCatsFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        LibraryCatsFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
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
      public void seedInstance(ArticleReadFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class ArticleReadFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent {
      private ArticleReadFragmentSubcomponentImpl(
          ArticleReadFragmentSubcomponentBuilder articleReadFragmentSubcomponentBuilder) {

      }

      @Override
      public void inject(ArticleReadFragment fragment) {
        injectArticleReadFragment(fragment);
      }

      /**
       * Uses the student factory, set through the injectViewModelsFactory setter.
       */
      private ArticleReadFragment injectArticleReadFragment(ArticleReadFragment instance) {
        ArticleReadFragment_MembersInjector.injectViewModelsFactory(instance, provideStViewModelFactoryProvider.get());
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
      public void seedInstance(ArticlesFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class ArticlesFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent {
      private ArticlesFragmentSubcomponentImpl(
          ArticlesFragmentSubcomponentBuilder articlesFragmentSubcomponentBuilder) {

      }

      @Override
      public void inject(ArticlesFragment fragment) {
        injectArticlesFragment(fragment);
      }

      /**
       * Mixes the two factories: the ListFragment field gets the general ViewModelsFactory, while
       * the ArticlesFragment field gets StViewModelsFactory, so the two fields hold different
       * factory types.
       */
      private ArticlesFragment injectArticlesFragment(ArticlesFragment instance) {
        ListFragment_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
        ArticlesFragment_MembersInjector.injectFactory(instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the BaseActivity subcomponent. Being an inner class of the component lets the
   * subcomponent it builds reach the outer provider fields.
   */
  private final class BaseActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    /**
     * Throws IllegalStateException if seedInstance was never called. Otherwise it returns a new
     * subcomponent, whose constructor immediately creates its six fragment-builder providers.
     */
    @Override
    public ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule as the other builders, here for LoginActivity.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Stateless; injecting a LoginActivity sets only its factory, taken from the general provider.
   */
  private final class LoginActivitySubcomponentImpl implements
      ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(
        LoginActivitySubcomponentBuilder loginActivitySubcomponentBuilder) {

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * SplashActivity builder with the same seed-then-build check.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(
        SplashActivitySubcomponentBuilder splashActivitySubcomponentBuilder) {

    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Sets the app object first, then the factory. The app object is passed directly, so every
     * SplashActivity injected by this component shares the one given to the component builder.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSchoolsApp(instance, AlHajApp);
      SplashActivity_MembersInjector.injectFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Static so it can be created before any component exists. It collects the inputs, and build()
   * validates them before the private constructor runs.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Optional: build() creates a default AppModule when none was set.
     */
    private AppModule appModule;

    private SchoolsApp AlHajApp;

    private Application application;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Application is checked before SchoolsApp, so with both missing the error names
      // Application. Either one missing aborts build() before any component is constructed.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (AlHajApp == null) {
        throw new IllegalStateException(SchoolsApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this to allow chaining, e.g.
     * builder.AlHajApp(schoolsApp).application(application).build(). A null argument fails here at
     * once via checkNotNull rather than later at build().
     */
    @Override
    public DaggerAppComponent.Builder AlHajApp(SchoolsApp app) {
      this.AlHajApp = Preconditions.checkNotNull(app);
      return this;
    }

    /**
     * Same null check and chaining as AlHajApp; the two setters may be called in either order,
     * since only build() checks them.
     */
    @Override
    public DaggerAppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
