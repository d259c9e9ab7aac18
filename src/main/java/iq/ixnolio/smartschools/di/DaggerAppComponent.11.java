/*
 * Injects dependencies into the student main activity and its fragments, following Dagger's
 * subcomponent pattern of one Builder and one Impl per fragment type. The outer component holds
 * the app object and three providers: shared preferences, a student view-model factory and a
 * general view-model factory. The inner classes read those outer fields directly and keep no
 * copies of their own. A Builder must be seeded with its fragment before build() returns an Impl.
 * That Impl's inject method then calls the matching MembersInjector helpers, setting superclass
 * fields before the fragment's own.
 */
package iq.ixnolio.smartschools.di;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.student.activities.MainActivity_MembersInjector;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeMainActivity;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeCourseHomeworksFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeHomeworkDetailFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeLectureReadFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeLectureSubjectsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeLecturesFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment;
import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment_MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * App object handed to BaseActivity_MembersInjector.injectSchoolsApp as is, with no provider
   * wrapped around it. Every activity injection receives this same reference.
   */
  private SchoolsApp AlHajApp;

  /**
   * Source of the SharedPreferences given to the activity. A fresh get() is made on each
   * injection, so whether callers share one instance depends on how the provider is scoped.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Supplies the student view-model factory. Eight of the eleven fragment Impls below read it, as
   * does MainActivity's own field.
   */
  private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;

  /**
   * Supplies the general view-model factory. It feeds BaseActivity, every ListFragment superclass
   * field, and the Library, LibraryCats and LibraryRead fragments.
   */
  private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

  // Injector for the student main activity and the fragments it hosts.
  private final class SAM_CMA_MainActivitySubcomponentImpl
      implements StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Entry point for the activity: it forwards to injectMainActivity and discards the returned
     * instance, since injection only mutates fields.
     */
    @Override
    public void inject(iq.ixnolio.smartschools.student.activities.MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Fills the activity's fields in two stages. The four BaseActivity fields go first, then the
     * MainActivity-specific student factory. It returns the same instance it was given, so a call
     * chain could continue on it.
     */
    private iq.ixnolio.smartschools.student.activities.MainActivity injectMainActivity(
        iq.ixnolio.smartschools.student.activities.MainActivity instance) {
      // BaseActivity fields are set before subclass fields, matching the usual superclass-first
      // order of member injection. A subclass helper that read a base field during injection would
      // otherwise see null.
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectSchoolsApp(instance, AlHajApp);
      BaseActivity_MembersInjector.injectFactory(
          instance, provideViewModelFactoryProvider.get());
      // The activity receives a dispatching fragment injector here. Through it, fragments it hosts
      // can reach the fragment subcomponents declared in this class.
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Only the student factory is specific to MainActivity. Each call draws its value from
      // provideStViewModelFactoryProvider.get() at the moment of injection.
      MainActivity_MembersInjector.injectStViewModelFactory(
          instance, provideStViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builder for the course-homeworks subcomponent. Callers must call seedInstance before
     * build(), otherwise build() throws.
     */
    private final class CourseHomeworksFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent.Builder {
      /**
       * Stays null until seedInstance is called, and build() uses that null to detect a missing
       * seed.
       */
      private CourseHomeworksFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent build() {
        // Guards the required seed. With nothing set, the message reads
        // "iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment must be set", because
        // getCanonicalName returns the fully qualified class name.
        if (seedInstance == null) {
          throw new IllegalStateException(CourseHomeworksFragment.class.getCanonicalName() + " must be set");
        }
        return new CourseHomeworksFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CourseHomeworksFragment instance) {
        // Dagger's Preconditions.checkNotNull throws NullPointerException on a null argument. A
        // null fragment therefore fails here rather than later in build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for CourseHomeworksFragment; the builder only has to be passed in for it to be
     * created.
     */
    private final class CourseHomeworksFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent {
      private CourseHomeworksFragmentSubcomponentImpl(CourseHomeworksFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CourseHomeworksFragment courseHomeworksFragment) {
        injectCourseHomeworksFragment(courseHomeworksFragment);
      }

      /**
       * Two factory fields are set in turn. The ListFragment superclass gets the general factory,
       * then the fragment's own field gets the student factory. They are separate fields filled
       * from separate providers.
       */
      private CourseHomeworksFragment injectCourseHomeworksFragment(CourseHomeworksFragment instance) {
        // Superclass member first, as in the activity injection above. Each provider is asked with
        // its own get() call.
        ListFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        CourseHomeworksFragment_MembersInjector.injectFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the homework-detail subcomponent. It follows the same seed-then-build contract,
     * throwing IllegalStateException when unseeded and NullPointerException on a null seed.
     */
    private final class HomeworkDetailFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent.Builder {
      private HomeworkDetailFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeworkDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeworkDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeworkDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for HomeworkDetailFragment. Unlike the list fragments, no ListFragment field is set
     * here.
     */
    private final class HomeworkDetailFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent {
      private HomeworkDetailFragmentSubcomponentImpl(HomeworkDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomeworkDetailFragment homeworkDetailFragment) {
        injectHomeworkDetailFragment(homeworkDetailFragment);
      }

      /**
       * Sets a single field, the student view-model factory, because this fragment type has no
       * ListFragment superclass injection.
       */
      private HomeworkDetailFragment injectHomeworkDetailFragment(HomeworkDetailFragment instance) {
        HomeworkDetailFragment_MembersInjector.injectStViewModelsFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the lecture-courses subcomponent. Its Dagger interface comes from
     * ContributeLectureSubjectsFragment, while the fragment type is LectureCoursesFragment.
     */
    private final class LectureCoursesFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent.Builder {
      private LectureCoursesFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LectureCoursesFragment.class.getCanonicalName() + " must be set");
        }
        return new LectureCoursesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LectureCoursesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for LecturesFragment, declared before its builder further down. Inner classes can
     * refer to each other regardless of declaration order.
     */
    private final class SFBM_CLF_LecturesFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent {
      private SFBM_CLF_LecturesFragmentSubcomponentImpl(SFBM_CLF_LecturesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(iq.ixnolio.smartschools.student.fragments.LecturesFragment lecturesFragment) {
        injectLecturesFragment(lecturesFragment);
      }

      /**
       * Follows the list-fragment order: the general factory goes into the ListFragment field,
       * then the student factory into LecturesFragment's own field.
       */
      private iq.ixnolio.smartschools.student.fragments.LecturesFragment injectLecturesFragment(
          iq.ixnolio.smartschools.student.fragments.LecturesFragment instance) {
        ListFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        iq.ixnolio.smartschools.student.fragments.LecturesFragment_MembersInjector.injectFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for LectureCoursesFragment, built by LectureCoursesFragmentSubcomponentBuilder
     * above.
     */
    private final class LectureCoursesFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent {
      private LectureCoursesFragmentSubcomponentImpl(LectureCoursesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LectureCoursesFragment lectureCoursesFragment) {
        injectLectureCoursesFragment(lectureCoursesFragment);
      }

      /**
       * Gives the ListFragment superclass the general factory and the fragment's own field the
       * student factory, in that order.
       */
      private LectureCoursesFragment injectLectureCoursesFragment(LectureCoursesFragment instance) {
        ListFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        LectureCoursesFragment_MembersInjector.injectFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LecturesFragment, using the fully qualified type throughout. A null seed throws
     * NullPointerException, and building unseeded throws IllegalStateException.
     */
    private final class SFBM_CLF_LecturesFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder {
      private iq.ixnolio.smartschools.student.fragments.LecturesFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent build() {
        // The unseeded case yields "iq.ixnolio.smartschools.student.fragments.LecturesFragment
        // must be set" from getCanonicalName.
        if (seedInstance == null) {
          throw new IllegalStateException(iq.ixnolio.smartschools.student.fragments.LecturesFragment.class
              .getCanonicalName() + " must be set");
        }
        return new SFBM_CLF_LecturesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(iq.ixnolio.smartschools.student.fragments.LecturesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for the lecture-read subcomponent, with the same seed-required contract as the other
     * builders in this class.
     */
    private final class LectureReadFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent.Builder {
      private LectureReadFragment seedInstance;

      @Override
      public StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LectureReadFragment.class.getCanonicalName() + " must be set");
        }
        return new LectureReadFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LectureReadFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for LectureReadFragment. It sets no ListFragment field.
     */
    private final class LectureReadFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent {
      private LectureReadFragmentSubcomponentImpl(LectureReadFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LectureReadFragment lectureReadFragment) {
        injectLectureReadFragment(lectureReadFragment);
      }

      /**
       * The student factory is passed to injectViewModelsFactory; this fragment gets no
       * general-factory field.
       */
      private LectureReadFragment injectLectureReadFragment(LectureReadFragment instance) {
        LectureReadFragment_MembersInjector.injectViewModelsFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ArticlesFragment. Its Dagger interfaces come from FragmentBuildersModule, not
     * StudentFragmentBuildersModule, yet it still lives inside the main-activity subcomponent.
     */
    private final class ArticlesFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder {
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

    /**
     * Injector for ArticlesFragment, built only through ArticlesFragmentSubcomponentBuilder.
     */
    private final class ArticlesFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent {
      private ArticlesFragmentSubcomponentImpl(ArticlesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ArticlesFragment articlesFragment) {
        injectArticlesFragment(articlesFragment);
      }

      /**
       * Same two-step pattern as the other list fragments: the general factory goes into
       * ListFragment, then the student factory into ArticlesFragment's own field.
       */
      private ArticlesFragment injectArticlesFragment(ArticlesFragment instance) {
        ListFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        ArticlesFragment_MembersInjector.injectFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ArticleReadFragment. build() throws until seedInstance has stored a non-null
     * fragment.
     */
    private final class ArticleReadFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder {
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

    /**
     * Injector for ArticleReadFragment; it receives only the student factory.
     */
    private final class ArticleReadFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent {
      private ArticleReadFragmentSubcomponentImpl(ArticleReadFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ArticleReadFragment articleReadFragment) {
        injectArticleReadFragment(articleReadFragment);
      }

      /**
       * Sets one field from provideStViewModelFactoryProvider. No superclass injection happens
       * here.
       */
      private ArticleReadFragment injectArticleReadFragment(ArticleReadFragment instance) {
        ArticleReadFragment_MembersInjector.injectViewModelsFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LibraryCatsFragment, with the same null checks as every other builder here.
     */
    private final class LibraryCatsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder {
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

    /**
     * Injector for LibraryCatsFragment. Both of its factory fields are filled from the general
     * provider.
     */
    private final class LibraryCatsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent {
      private LibraryCatsFragmentSubcomponentImpl(LibraryCatsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LibraryCatsFragment libraryCatsFragment) {
        injectLibraryCatsFragment(libraryCatsFragment);
      }

      /**
       * Both calls use provideViewModelFactoryProvider: the ListFragment field first, then
       * LibraryCatsFragment's own. Each is filled by its own get() call.
       */
      private LibraryCatsFragment injectLibraryCatsFragment(LibraryCatsFragment instance) {
        ListFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        // The fragment's own factory field draws from the general provider, not the student one.
        LibraryCatsFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LibraryFragment; it must be seeded before build().
     */
    private final class LibraryFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder {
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

    /**
     * Injector for LibraryFragment, set up the same way as LibraryCatsFragment.
     */
    private final class LibraryFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent {
      private LibraryFragmentSubcomponentImpl(LibraryFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LibraryFragment libraryFragment) {
        injectLibraryFragment(libraryFragment);
      }

      /**
       * Fills the ListFragment field, then LibraryFragment's own field, each from a separate get()
       * on the general view-model factory provider.
       */
      private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
        ListFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        LibraryFragment_MembersInjector.injectFactory(
            instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LibraryReadFragment. Building without a seed throws IllegalStateException naming
     * the fragment class.
     */
    private final class LibraryReadFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder {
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

    /**
     * Injector for LibraryReadFragment; it sets one field only.
     */
    private final class LibraryReadFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent {
      private LibraryReadFragmentSubcomponentImpl(LibraryReadFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LibraryReadFragment libraryReadFragment) {
        injectLibraryReadFragment(libraryReadFragment);
      }

      /**
       * The general factory goes in through injectBaseFactory. Of the read-style fragments, this
       * is the only one that receives the general factory instead of the student one.
       */
      private LibraryReadFragment injectLibraryReadFragment(LibraryReadFragment instance) {
        LibraryReadFragment_MembersInjector.injectBaseFactory(
            instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for MessagingFragment. seedInstance rejects null, and build() rejects an unseeded
     * builder.
     */
    private final class MessagingFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder {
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

    /**
     * Injector for MessagingFragment, the last fragment subcomponent inside the main-activity
     * subcomponent.
     */
    private final class MessagingFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent {
      private MessagingFragmentSubcomponentImpl(MessagingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MessagingFragment messagingFragment) {
        injectMessagingFragment(messagingFragment);
      }

      /**
       * Sets only the student view-model factory. No ListFragment or general-factory field is
       * touched for this fragment.
       */
      private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
        MessagingFragment_MembersInjector.injectFactory(
            instance, provideStViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
