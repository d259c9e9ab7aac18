/*
 * Injects ten kinds of student fragment with view model factories taken from two provider fields
 * of the outer component. Each fragment type has a builder and an implementation, all nested
 * inside the main activity subcomponent. A caller passes the fragment to the builder's
 * seedInstance, calls build, then passes the same fragment to inject on the result. Five fragments
 * receive only the student factory; the other five also receive the general factory. Each provider
 * is asked with get() once per field set, at the moment inject runs, so nothing is cached inside
 * these classes.
 */
package iq.ixnolio.smartschools.di;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule_ContributeMainActivity;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeHomeworksFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeNotificationsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuestionsFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeQuizzesFragment;
import iq.ixnolio.smartschools.student.di.StudentFragmentBuildersModule_ContributeSchoolCalendarFragment;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionFileFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionFileFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionMultiSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionMultiSelectFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionNumberFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionNumberFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionTextFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionTextFragment_MembersInjector;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment;

import javax.inject.Provider;

// Nested subcomponent implementations and builders that inject student fragments with
// their view model factories, obtained from the two provider fields.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every inner subcomponent reads this through DaggerAppComponent.this when inject runs, so a
     * fragment receives whatever the provider returns at that moment. Whether two fragments share
     * one factory depends on the provider, not on this code.
     */
    private Provider<StViewModelsFactory> provideStViewModelFactoryProvider;

    /**
     * Feeds the general factory into HomeworksFragment's base factory and into the ListFragment
     * injector from iq.ixnolio.smartschools. The five quiz-question fragments never read it.
     */
    private Provider<ViewModelsFactory> provideViewModelFactoryProvider;

    /**
     * A non-static inner class, so an instance exists only inside a DaggerAppComponent. The nested
     * fragment classes are also non-static, so each one needs an enclosing instance of this class.
     * Through that chain they reach the outer provider fields without keeping any copies.
     */
    private final class SAM_CMA_MainActivitySubcomponentImpl implements StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
       private final class SFBM_CHF_HomeworksFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent {
          /**
           * The builder is accepted but nothing is read from it. The seeded fragment is not stored
           * here, so inject must be handed the fragment again.
           */
          private SFBM_CHF_HomeworksFragmentSubcomponentImpl(SFBM_CHF_HomeworksFragmentSubcomponentBuilder builder) {

          }

          /**
           * Delegates to the private helper and drops its return value. The caller's fragment is
           * changed in place.
           */
          @Override
          public void inject(iq.ixnolio.smartschools.student.fragments.HomeworksFragment fragment) {
            injectHomeworksFragment(fragment);
          }

          private iq.ixnolio.smartschools.student.fragments.HomeworksFragment injectHomeworksFragment(iq.ixnolio.smartschools.student.fragments.HomeworksFragment instance) {
            // The student factory is set before the general base factory. Each line makes its own
            // get() call, so one inject touches each provider exactly once.
            iq.ixnolio.smartschools.student.fragments.HomeworksFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            iq.ixnolio.smartschools.student.fragments.HomeworksFragment_MembersInjector.injectBaseFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
            return instance;
          }
       }

       /**
        * Only holds the fragment long enough for build to check that seedInstance was called
        * first.
        */
       private final class SFBM_CHF_HomeworksFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder {
          private iq.ixnolio.smartschools.student.fragments.HomeworksFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent build() {
            // Calling build before seedInstance fails here. For example, the message is
            // iq.ixnolio.smartschools.student.fragments.HomeworksFragment followed by " must be
            // set".
            if (seedInstance == null) {
              throw new IllegalStateException(iq.ixnolio.smartschools.student.fragments.HomeworksFragment.class.getCanonicalName() + " must be set");
            }
            return new SFBM_CHF_HomeworksFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(iq.ixnolio.smartschools.student.fragments.HomeworksFragment instance) {
            // A null fragment is rejected here with NullPointerException, so build's own null
            // check catches only the case where seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * Serves the file-answer quiz question fragment, which needs only the student factory. It
        * never uses the general provider.
        */
       private final class QuizQuestionFileFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment.QuizQuestionFileFragmentSubcomponent {
          private QuizQuestionFileFragmentSubcomponentImpl(QuizQuestionFileFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(QuizQuestionFileFragment fragment) {
            injectQuizQuestionFileFragment(fragment);
          }

          /**
           * Makes one get() call on the student provider per inject. A second inject on the same
           * fragment asks the provider again and overwrites the field.
           */
          private QuizQuestionFileFragment injectQuizQuestionFileFragment(QuizQuestionFileFragment instance) {
            QuizQuestionFileFragment_MembersInjector.injectStViewModelsFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class QuizQuestionFileFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment.QuizQuestionFileFragmentSubcomponent.Builder {
          private QuizQuestionFileFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeQuizQuestionFileFragment.QuizQuestionFileFragmentSubcomponent build() {
            // Same guard as the other builders. Calling build twice after one seedInstance returns
            // two separate subcomponent objects, because nothing is cached.
            if (seedInstance == null) {
              throw new IllegalStateException(QuizQuestionFileFragment.class.getCanonicalName() + " must be set");
            }
            return new QuizQuestionFileFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(QuizQuestionFileFragment instance) {
            // A later seedInstance call simply replaces the earlier fragment. The last value wins
            // the null check in build.
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * Follows the same pattern as the file-question subcomponent, here for the number-answer
        * fragment.
        */
       private final class QuizQuestionNumberFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment.QuizQuestionNumberFragmentSubcomponent {
          private QuizQuestionNumberFragmentSubcomponentImpl(QuizQuestionNumberFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(QuizQuestionNumberFragment fragment) {
            injectQuizQuestionNumberFragment(fragment);
          }

          private QuizQuestionNumberFragment injectQuizQuestionNumberFragment(QuizQuestionNumberFragment instance) {
            // This is the only field set for this fragment. If the student provider throws, the
            // exception passes straight out of inject.
            QuizQuestionNumberFragment_MembersInjector.injectStViewModelsFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class QuizQuestionNumberFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment.QuizQuestionNumberFragmentSubcomponent.Builder {
          private QuizQuestionNumberFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeQuizQuestionNumberFragment.QuizQuestionNumberFragmentSubcomponent build() {
            // The check guards the order of calls: seedInstance first, then build.
            if (seedInstance == null) {
              throw new IllegalStateException(QuizQuestionNumberFragment.class.getCanonicalName() + " must be set");
            }
            return new QuizQuestionNumberFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(QuizQuestionNumberFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * This subcomponent covers the text-answer fragment and, like the other quiz question
        * types, takes only the student factory.
        */
       private final class QuizQuestionTextFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment.QuizQuestionTextFragmentSubcomponent {
          private QuizQuestionTextFragmentSubcomponentImpl(QuizQuestionTextFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(QuizQuestionTextFragment fragment) {
            injectQuizQuestionTextFragment(fragment);
          }

          private QuizQuestionTextFragment injectQuizQuestionTextFragment(QuizQuestionTextFragment instance) {
            // The student provider is called once per inject and is not called while the
            // subcomponent is built.
            QuizQuestionTextFragment_MembersInjector.injectStViewModelsFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class QuizQuestionTextFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment.QuizQuestionTextFragmentSubcomponent.Builder {
          private QuizQuestionTextFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeQuizQuestionTextFragment.QuizQuestionTextFragmentSubcomponent build() {
            // For example, an unseeded builder fails with the canonical name of
            // QuizQuestionTextFragment followed by " must be set".
            if (seedInstance == null) {
              throw new IllegalStateException(QuizQuestionTextFragment.class.getCanonicalName() + " must be set");
            }
            return new QuizQuestionTextFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(QuizQuestionTextFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * This subcomponent covers the single-select question fragment. The builder argument is
        * ignored, just as in its siblings.
        */
       private final class QuizQuestionSingleSelectFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment.QuizQuestionSingleSelectFragmentSubcomponent {
          private QuizQuestionSingleSelectFragmentSubcomponentImpl(
              QuizQuestionSingleSelectFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(QuizQuestionSingleSelectFragment fragment) {
            injectQuizQuestionSingleSelectFragment(fragment);
          }

          private QuizQuestionSingleSelectFragment injectQuizQuestionSingleSelectFragment(
              QuizQuestionSingleSelectFragment instance) {
            // Injection here is a single assignment through the fragment's own members injector.
            QuizQuestionSingleSelectFragment_MembersInjector.injectStViewModelsFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class QuizQuestionSingleSelectFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment.QuizQuestionSingleSelectFragmentSubcomponent.Builder {
          private QuizQuestionSingleSelectFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeQuizQuestionSingleSelectFragment.QuizQuestionSingleSelectFragmentSubcomponent build() {
            if (seedInstance == null) {
              // build throws IllegalStateException here rather than returning a half-ready
              // subcomponent.
              throw new IllegalStateException(QuizQuestionSingleSelectFragment.class.getCanonicalName() + " must be set");
            }
            return new QuizQuestionSingleSelectFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(QuizQuestionSingleSelectFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * This subcomponent covers the multi-select question fragment, again with only the student
        * factory.
        */
       private final class QuizQuestionMultiSelectFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment.QuizQuestionMultiSelectFragmentSubcomponent {
          private QuizQuestionMultiSelectFragmentSubcomponentImpl(
              QuizQuestionMultiSelectFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(QuizQuestionMultiSelectFragment fragment) {
            injectQuizQuestionMultiSelectFragment(fragment);
          }

          private QuizQuestionMultiSelectFragment injectQuizQuestionMultiSelectFragment(
              QuizQuestionMultiSelectFragment instance) {
            // Because get() runs on every inject, a fragment that is injected again after being
            // recreated receives whatever the provider hands out at that later time.
            QuizQuestionMultiSelectFragment_MembersInjector.injectStViewModelsFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class QuizQuestionMultiSelectFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment.QuizQuestionMultiSelectFragmentSubcomponent.Builder {
          private QuizQuestionMultiSelectFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeQuizQuestionMultiSelectFragment.QuizQuestionMultiSelectFragmentSubcomponent build() {
            if (seedInstance == null) {
              // Same guard as every builder in this class, with the canonical name of
              // QuizQuestionMultiSelectFragment in the message.
              throw new IllegalStateException(QuizQuestionMultiSelectFragment.class.getCanonicalName() + " must be set");
            }
            return new QuizQuestionMultiSelectFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(QuizQuestionMultiSelectFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * QuestionsFragment receives both factories. One goes through an injector for the base list
        * fields and one through its own injector.
        */
       private final class QuestionsFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeQuestionsFragment.QuestionsFragmentSubcomponent {
          private QuestionsFragmentSubcomponentImpl(QuestionsFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(QuestionsFragment fragment) {
            injectQuestionsFragment(fragment);
          }

          private QuestionsFragment injectQuestionsFragment(QuestionsFragment instance) {
            // This ListFragment_MembersInjector is the one in iq.ixnolio.smartschools and takes
            // the general ViewModelsFactory. It is not the student-package injector used by the
            // calendar and notifications fragments.
            ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
            // This runs after the general factory step, so the fragment's own student factory
            // field is set last. Swapping the order would not change which field gets which value,
            // because the two calls write through different injectors.
            QuestionsFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class QuestionsFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeQuestionsFragment.QuestionsFragmentSubcomponent.Builder {
          private QuestionsFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeQuestionsFragment.QuestionsFragmentSubcomponent build() {
            if (seedInstance == null) {
              // The message is built only when the check fails. The class literal itself never
              // triggers that path.
              throw new IllegalStateException(QuestionsFragment.class.getCanonicalName() + " must be set");
            }
            return new QuestionsFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(QuestionsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * QuizzesFragment is injected the same way as QuestionsFragment: the general factory
        * through the shared list injector, then the student factory through its own injector.
        */
       private final class SFBM_CQF_QuizzesFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeQuizzesFragment.QuizzesFragmentSubcomponent {
          private SFBM_CQF_QuizzesFragmentSubcomponentImpl(SFBM_CQF_QuizzesFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(iq.ixnolio.smartschools.student.fragments.QuizzesFragment fragment) {
            injectQuizzesFragment(fragment);
          }

          private iq.ixnolio.smartschools.student.fragments.QuizzesFragment injectQuizzesFragment(iq.ixnolio.smartschools.student.fragments.QuizzesFragment instance) {
            // This is a fresh get() on the general provider. It does not reuse the one made by any
            // other fragment's injection.
            ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
            // The fully qualified name picks the student-package QuizzesFragment injector, which
            // takes StViewModelsFactory.
            iq.ixnolio.smartschools.student.fragments.QuizzesFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class SFBM_CQF_QuizzesFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeQuizzesFragment.QuizzesFragmentSubcomponent.Builder {
          private iq.ixnolio.smartschools.student.fragments.QuizzesFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeQuizzesFragment.QuizzesFragmentSubcomponent build() {
            if (seedInstance == null) {
              // An unseeded build reports the fully qualified QuizzesFragment name, taken from
              // getCanonicalName at the time of the throw.
              throw new IllegalStateException(iq.ixnolio.smartschools.student.fragments.QuizzesFragment.class.getCanonicalName() + " must be set");
            }
            return new SFBM_CQF_QuizzesFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(iq.ixnolio.smartschools.student.fragments.QuizzesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * Calendar and notifications share one injection shape: two list-fragment injectors fed
        * from the two providers, and nothing specific to the fragment.
        */
       private final class SchoolCalendarFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeSchoolCalendarFragment.SchoolCalendarFragmentSubcomponent {
          private SchoolCalendarFragmentSubcomponentImpl(SchoolCalendarFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(SchoolCalendarFragment fragment) {
            injectSchoolCalendarFragment(fragment);
          }

          /**
           * Uses two different ListFragment_MembersInjector classes. The imported one from
           * iq.ixnolio.smartschools takes ViewModelsFactory. The fully qualified one from the
           * student fragments package takes StViewModelsFactory.
           */
          private SchoolCalendarFragment injectSchoolCalendarFragment(SchoolCalendarFragment instance) {
            // Runs first, so the general factory is in place before the student-package injector
            // sets its own field. Each call reads its provider once.
            ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
            iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class SchoolCalendarFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeSchoolCalendarFragment.SchoolCalendarFragmentSubcomponent.Builder {
          private SchoolCalendarFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeSchoolCalendarFragment.SchoolCalendarFragmentSubcomponent build() {
            if (seedInstance == null) {
              // Fails fast when the builder was used out of order. No subcomponent is created in
              // that case.
              throw new IllegalStateException(SchoolCalendarFragment.class.getCanonicalName() + " must be set");
            }
            return new SchoolCalendarFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(SchoolCalendarFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }

       /**
        * Mirrors the calendar subcomponent field for field. It differs only in the fragment type
        * it accepts.
        */
       private final class NotificationsFragmentSubcomponentImpl implements StudentFragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent {
          private NotificationsFragmentSubcomponentImpl(NotificationsFragmentSubcomponentBuilder builder) {

          }

          @Override
          public void inject(NotificationsFragment fragment) {
            injectNotificationsFragment(fragment);
          }

          private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
            // The student factory reaches the notifications fragment only through the
            // student-package list injector. No injector specific to notifications is called.
            iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.provideStViewModelFactoryProvider.get());
            return instance;
          }
       }

       private final class NotificationsFragmentSubcomponentBuilder extends StudentFragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder {
          private NotificationsFragment seedInstance;

          @Override
          public StudentFragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent build() {
            // For example, calling build on a fresh builder throws with
            // iq.ixnolio.smartschools.student.fragments.NotificationsFragment followed by " must
            // be set".
            if (seedInstance == null) {
              throw new IllegalStateException(NotificationsFragment.class.getCanonicalName() + " must be set");
            }
            return new NotificationsFragmentSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(NotificationsFragment instance) {
            // Null is refused at once, so the fragment that inject later receives should be the
            // same non-null object given here, even though this class never compares them.
            this.seedInstance = Preconditions.checkNotNull(instance);
          }
       }
    }
}
