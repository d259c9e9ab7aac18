/*
 * Wires up the staff MainActivity and the fragments it hosts. The enclosing component holds the
 * application instance and a SharedPreferences provider. The nested MainActivity subcomponent
 * holds one provider per fragment subcomponent builder, and initialize fills them in. inject
 * passes a MainActivity to injectMainActivity, which sets four BaseActivity members in a fixed
 * order. Those values come from the enclosing component's fields and the subcomponent's own
 * lookups. The outer fields are shared by every MainActivity injected through this component, so
 * the SharedPreferences provider must be assigned before inject is first called.
 */
package iq.ixnolio.smartschools.di;

import android.content.SharedPreferences;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.staff.MainActivity;

import javax.inject.Provider;

/**
 * Root component for the application. It keeps the state that every nested subcomponent reads: the
 * application object and the SharedPreferences provider. Being final, it cannot be subclassed to
 * swap those values. It is reached only through the AppComponent contract.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application instance that injectMainActivity hands to each activity as it stands, with no null
   * check. Every activity injected through this component therefore receives this same object.
   */
  private SchoolsApp AlHajApp;

  /**
   * Source of the SharedPreferences given to each injected activity. injectMainActivity calls
   * get() on it once per injection and dereferences it with no null check, so a null value here
   * makes inject throw a NullPointerException.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Per-activity subcomponent for MainActivity, implementing the MainActivitySubcomponent contract
   * declared under StaffActivitiesModule_ContributeMainActivity. As a non-static inner class, it
   * reads AlHajApp and provideSharedPreferencesProvider directly from its enclosing
   * DaggerAppComponent instead of holding copies. Changing those outer fields therefore affects
   * every later injection made through any instance of it.
   */
  private final class SAM_CMA2_MainActivitySubcomponentImpl
      implements StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Each field in this block holds a Provider for one fragment subcomponent's Builder type. All
     * of them stay null until initialize assigns them. The first six are keyed by builder types
     * declared under FragmentBuildersModule; the rest use types declared under
     * TeacherFragmentsBuildersModule.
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
     * From here on, the providers are keyed by builder types declared under
     * TeacherFragmentsBuildersModule. Its get() returns a
     * TFBM_CMF_MainFragmentSubcomponentBuilder, as set in initialize.
     */
    private Provider<TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder>
        mainFragmentSubcomponentBuilderProvider;

    /**
     * Keyed by the QuizzesFragmentSubcomponent builder nested in
     * TeacherFragmentsBuildersModule_ContributeArticleFragment. The type is used exactly as
     * declared there, and initialize fills it with a TFBM_CAF_QuizzesFragmentSubcomponentBuilder.
     */
    private Provider<TeacherFragmentsBuildersModule_ContributeArticleFragment.QuizzesFragmentSubcomponent.Builder>
        quizzesFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent.Builder>
        quizResultsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent.Builder>
        lecturesCCsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder>
        lecturesFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureReportsFragment.LectureReportsFragmentSubcomponent.Builder>
        lectureReportsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureQuestionResultsFragment.LectureQuestionResultsFragmentSubcomponent.Builder>
        lectureQuestionResultsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent.Builder>
        addQuizFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder>
        contactsFragmentSubcomponentBuilderProvider;

    /**
     * Keyed by the CCsFragmentSubcomponent builder. initialize fills it with a
     * CCsFragmentSubcomponentBuilder.
     */
    private Provider<TeacherFragmentsBuildersModule_ContributeCCsFragment.CCsFragmentSubcomponent.Builder>
        cCsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder>
        homeworksFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeHwAnswerFragment.HwAnswerFragmentSubcomponent.Builder>
        hwAnswerFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeHwAnswersFragment.HwAnswersFragmentSubcomponent.Builder>
        hwAnswersFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent.Builder>
        addHomeworkFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent.Builder>
        addLectureFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLecturePagesFragment.LecturePagesFragmentSubcomponent.Builder>
        lecturePagesFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent.Builder>
        addSlideFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent.Builder>
        addLinkFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent.Builder>
        addYoutubeFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.Builder>
        add360FragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent.Builder>
        addPDFFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent.Builder>
        addVideoFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent.Builder>
        addAudioFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent.Builder>
        addSingleChoiceFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent.Builder>
        addMultiChoiceFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent.Builder>
        addTextQuestionFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent.Builder>
        addBlanksFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureBlanksResultsFragment.LectureBlanksResultsFragmentSubcomponent.Builder>
        lectureBlanksResultsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeBlanksSpyResultFragment.BlanksSpyResultFragmentSubcomponent.Builder>
        blanksSpyResultFragmentSubcomponentBuilderProvider;

    /**
     * Assigns each builder provider as an anonymous Provider. Each one captures this subcomponent
     * instance, as any anonymous class in an instance method does. The assignment order differs
     * from the field declaration order; for example, addQuiz comes before quizResults here, and
     * lectureReports comes near the end. That is harmless because no get() body reads another
     * field. Calling initialize again replaces every provider with a new object.
     */
    private void initialize(final SAM_CMA2_MainActivitySubcomponentBuilder builder) {
      // Each get() builds a new builder rather than caching one. For example, two calls on
      // articlesFragmentSubcomponentBuilderProvider return two distinct
      // ArticlesFragmentSubcomponentBuilder objects, so state set on one builder never leaks into
      // the next fragment's subcomponent.
      this.articlesFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder get() {
          return new ArticlesFragmentSubcomponentBuilder();
        }
      };
      this.articleReadFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder get() {
          return new ArticleReadFragmentSubcomponentBuilder();
        }
      };
      this.libraryCatsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder get() {
          return new LibraryCatsFragmentSubcomponentBuilder();
        }
      };
      this.libraryFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder get() {
          return new LibraryFragmentSubcomponentBuilder();
        }
      };
      this.libraryReadFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder get() {
          return new LibraryReadFragmentSubcomponentBuilder();
        }
      };
      this.messagingFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder get() {
          return new MessagingFragmentSubcomponentBuilder();
        }
      };
      // This provider's builder class is TFBM_CMF_MainFragmentSubcomponentBuilder, not a plain
      // MainFragmentSubcomponentBuilder, so changes to the main fragment's builder must target
      // that class.
      this.mainFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder get() {
          return new TFBM_CMF_MainFragmentSubcomponentBuilder();
        }
      };
      // This provider's builder class is TFBM_CAF_QuizzesFragmentSubcomponentBuilder, keyed under
      // the ContributeArticleFragment module type.
      this.quizzesFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeArticleFragment.QuizzesFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeArticleFragment.QuizzesFragmentSubcomponent.Builder get() {
          return new TFBM_CAF_QuizzesFragmentSubcomponentBuilder();
        }
      };
      // Assigned before quizResultsFragmentSubcomponentBuilderProvider, though its field is
      // declared after it. Moving these assignments around is safe because each get() body depends
      // only on constructing its own builder.
      this.addQuizFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent.Builder get() {
          return new AddQuizFragmentSubcomponentBuilder();
        }
      };
      this.quizResultsFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent.Builder get() {
          return new QuizResultsFragmentSubcomponentBuilder();
        }
      };
      // This provider's builder class is TFBM_CCF_ContactsFragmentSubcomponentBuilder, not the
      // plain-named form used by most providers here.
      this.contactsFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder get() {
          return new TFBM_CCF_ContactsFragmentSubcomponentBuilder();
        }
      };
      this.cCsFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeCCsFragment.CCsFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeCCsFragment.CCsFragmentSubcomponent.Builder get() {
          return new CCsFragmentSubcomponentBuilder();
        }
      };
      this.homeworksFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder get() {
          return new TFBM_CHF_HomeworksFragmentSubcomponentBuilder();
        }
      };
      this.hwAnswerFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeHwAnswerFragment.HwAnswerFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeHwAnswerFragment.HwAnswerFragmentSubcomponent.Builder get() {
          return new HwAnswerFragmentSubcomponentBuilder();
        }
      };
      this.hwAnswersFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeHwAnswersFragment.HwAnswersFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeHwAnswersFragment.HwAnswersFragmentSubcomponent.Builder get() {
          return new HwAnswersFragmentSubcomponentBuilder();
        }
      };
      this.addHomeworkFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent.Builder get() {
          return new AddHomeworkFragmentSubcomponentBuilder();
        }
      };
      this.addLectureFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent.Builder get() {
          return new AddLectureFragmentSubcomponentBuilder();
        }
      };
      this.lecturesCCsFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent.Builder get() {
          return new LecturesCCsFragmentSubcomponentBuilder();
        }
      };
      // This provider's builder class is TFBM_CLF_LecturesFragmentSubcomponentBuilder. Every later
      // provider in this method uses a plain-named builder class.
      this.lecturesFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder get() {
          return new TFBM_CLF_LecturesFragmentSubcomponentBuilder();
        }
      };
      this.lecturePagesFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeLecturePagesFragment.LecturePagesFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeLecturePagesFragment.LecturePagesFragmentSubcomponent.Builder get() {
          return new LecturePagesFragmentSubcomponentBuilder();
        }
      };
      this.addSlideFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent.Builder get() {
          return new AddSlideFragmentSubcomponentBuilder();
        }
      };
      this.addLinkFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent.Builder get() {
          return new AddLinkFragmentSubcomponentBuilder();
        }
      };
      this.addYoutubeFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent.Builder get() {
          return new AddYoutubeFragmentSubcomponentBuilder();
        }
      };
      this.add360FragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.Builder get() {
          return new Add360FragmentSubcomponentBuilder();
        }
      };
      this.addPDFFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent.Builder get() {
          return new AddPDFFragmentSubcomponentBuilder();
        }
      };
      this.addVideoFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent.Builder get() {
          return new AddVideoFragmentSubcomponentBuilder();
        }
      };
      this.addAudioFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent.Builder get() {
          return new AddAudioFragmentSubcomponentBuilder();
        }
      };
      this.addSingleChoiceFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent.Builder get() {
          return new AddSingleChoiceFragmentSubcomponentBuilder();
        }
      };
      this.addMultiChoiceFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent.Builder get() {
          return new AddMultiChoiceFragmentSubcomponentBuilder();
        }
      };
      this.addTextQuestionFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent.Builder get() {
          return new AddTextQuestionFragmentSubcomponentBuilder();
        }
      };
      // The lecture report and result providers are assigned after the question-type providers,
      // even though their fields are declared earlier. Each get() is self-contained, so this order
      // has no effect.
      this.lectureReportsFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeLectureReportsFragment.LectureReportsFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeLectureReportsFragment.LectureReportsFragmentSubcomponent.Builder get() {
          return new LectureReportsFragmentSubcomponentBuilder();
        }
      };
      this.lectureQuestionResultsFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeLectureQuestionResultsFragment.LectureQuestionResultsFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeLectureQuestionResultsFragment.LectureQuestionResultsFragmentSubcomponent.Builder get() {
          return new LectureQuestionResultsFragmentSubcomponentBuilder();
        }
      };
      this.addBlanksFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent.Builder get() {
          return new AddBlanksFragmentSubcomponentBuilder();
        }
      };
      this.lectureBlanksResultsFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeLectureBlanksResultsFragment.LectureBlanksResultsFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeLectureBlanksResultsFragment.LectureBlanksResultsFragmentSubcomponent.Builder get() {
          return new LectureBlanksResultsFragmentSubcomponentBuilder();
        }
      };
      // Last provider assigned. Once this line runs, every builder-provider field of this
      // subcomponent is non-null.
      this.blanksSpyResultFragmentSubcomponentBuilderProvider = new Provider<TeacherFragmentsBuildersModule_ContributeBlanksSpyResultFragment.BlanksSpyResultFragmentSubcomponent.Builder>() {
        @Override
        public TeacherFragmentsBuildersModule_ContributeBlanksSpyResultFragment.BlanksSpyResultFragmentSubcomponent.Builder get() {
          return new BlanksSpyResultFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Entry point for injecting a MainActivity. It delegates to injectMainActivity and discards
     * the returned instance, because the activity is changed in place.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets the activity's BaseActivity members in four steps: preferences, application, view-model
     * factory, then fragment injector. It returns the same instance it was given, so callers may
     * chain on it or ignore the result. Each call does a fresh get() on the shared providers, so
     * repeated injections go back to those providers each time.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Fetches SharedPreferences through the outer provider at injection time. If
      // provideSharedPreferencesProvider is null, a NullPointerException is thrown here before any
      // member of the activity has been set.
      BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      // Passes the enclosing component's AlHajApp field directly. Every MainActivity injected
      // through this component gets that same application object.
      BaseActivity_MembersInjector.injectSchoolsApp(instance, AlHajApp);
      // The provider's result is cast to ViewModelsFactory before injection. If the provider ever
      // returns another type, a ClassCastException is thrown here, after the preferences and
      // application members have already been set on the activity.
      BaseActivity_MembersInjector.injectFactory(instance, (ViewModelsFactory) provideViewModelFactoryProvider.get());
      // The activity's fragment-level injector is obtained from this subcomponent. It is injected
      // last, after the three BaseActivity members above have been set.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Returns the instance it was passed.
      return instance;
    }
  }
}
