/*
 * Partial Dagger wiring through which the staff main activity supplies injection for its
 * fragments. A caller seeds the builder with the activity, and build() checks it and creates the
 * activity subcomponent. That subcomponent holds one provider of a fragment subcomponent builder
 * per fragment class, covering staff screens and some student screens. It gathers those providers
 * into a map keyed by fragment class and hands the map to a DispatchingAndroidInjector. The
 * injector chooses the builder by the fragment's class at injection time. The builder and the
 * subcomponent share no state beyond the builder handed to the constructor.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import iq.ixnolio.smartschools.staff.MainActivity;
import iq.ixnolio.smartschools.staff.MainFragment;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment;
import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment;
import iq.ixnolio.smartschools.staff.hw.CCsFragment;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswerFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswersFragment;
import iq.ixnolio.smartschools.staff.lectures.Add360Fragment;
import iq.ixnolio.smartschools.staff.lectures.AddAudioFragment;
import iq.ixnolio.smartschools.staff.lectures.AddBlanksFragment;
import iq.ixnolio.smartschools.staff.lectures.AddLectureFragment;
import iq.ixnolio.smartschools.staff.lectures.AddLinkFragment;
import iq.ixnolio.smartschools.staff.lectures.AddMultiChoiceFragment;
import iq.ixnolio.smartschools.staff.lectures.AddPDFFragment;
import iq.ixnolio.smartschools.staff.lectures.AddSingleChoiceFragment;
import iq.ixnolio.smartschools.staff.lectures.AddSlideFragment;
import iq.ixnolio.smartschools.staff.lectures.AddTextQuestionFragment;
import iq.ixnolio.smartschools.staff.lectures.AddVideoFragment;
import iq.ixnolio.smartschools.staff.lectures.AddYoutubeFragment;
import iq.ixnolio.smartschools.staff.lectures.BlanksSpyResultFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureBlanksResultsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturePagesFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureQuestionResultsFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureReportsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;

import java.util.Map;

import javax.inject.Provider;

/**
 * The "unchecked" and "rawtypes" entries cover the raw (Provider) casts in the fragment map below,
 * which the compiler would otherwise flag.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Collects the one MainActivity that a subcomponent is made for. seedInstance must receive a
  // non-null activity before build runs, or build fails.
  private final class SAM_CMA2_MainActivitySubcomponentBuilder extends StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance runs. build reads it only to decide whether it may go on.
     */
    private MainActivity seedInstance;

    /**
     * Returns a new subcomponent on every call and passes this builder, so the new instance can
     * read what was seeded.
     */
    @Override
    public StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // Keeps the precondition. Calling build without seedInstance throws IllegalStateException
      // with the activity's canonical class name, instead of making a subcomponent with no
      // activity.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new SAM_CMA2_MainActivitySubcomponentImpl(this);
    }

    /**
     * A later call replaces the earlier activity, so only the last one seeded reaches build.
     */
    @Override
    public void seedInstance(MainActivity instance) {
      // checkNotNull throws NullPointerException on a null activity. seedInstance therefore never
      // stores null, and the failure shows at the seeding call instead of later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Per-activity subcomponent holding 35 providers of subcomponent builders, one for each
  // injectable fragment. Staff fragments for homework, lectures, quizzes and chat sit beside
  // student fragments for library, articles and messaging.
  private final class SAM_CMA2_MainActivitySubcomponentImpl implements StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Each provider field below feeds exactly one key of the fragment map. Every one must be
     * non-null when that map is built, because ImmutableMap rejects null values with
     * NullPointerException.
     */
    private Provider<TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent.Builder> quizResultsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeCCsFragment.CCsFragmentSubcomponent.Builder> cCsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeHwAnswersFragment.HwAnswersFragmentSubcomponent.Builder> hwAnswersFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.Builder> lecturesFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureReportsFragment.LectureReportsFragmentSubcomponent.Builder> lectureReportsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureBlanksResultsFragment.LectureBlanksResultsFragmentSubcomponent.Builder> lectureBlanksResultsFragmentSubcomponentBuilderProvider;

    /**
     * Its type is the QuizzesFragmentSubcomponent builder declared under the
     * ContributeArticleFragment module. The map registers it under QuizzesFragment.class.
     */
    private Provider<TeacherFragmentsBuildersModule_ContributeArticleFragment.QuizzesFragmentSubcomponent.Builder> quizzesFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.Builder> contactsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.Builder> homeworksFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent.Builder> lecturesCCsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureQuestionResultsFragment.LectureQuestionResultsFragmentSubcomponent.Builder> lectureQuestionResultsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddSlideFragment.AddSlideFragmentSubcomponent.Builder> addSlideFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent.Builder> addAudioFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeHwAnswerFragment.HwAnswerFragmentSubcomponent.Builder> hwAnswerFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddPDFFragment.AddPDFFragmentSubcomponent.Builder> addPDFFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent.Builder> addLectureFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddTextQuestionFragment.AddTextQuestionFragmentSubcomponent.Builder> addTextQuestionFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.Builder> add360FragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLecturePagesFragment.LecturePagesFragmentSubcomponent.Builder> lecturePagesFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddQuizFragment.AddQuizFragmentSubcomponent.Builder> addQuizFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddMultiChoiceFragment.AddMultiChoiceFragmentSubcomponent.Builder> addMultiChoiceFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddYoutubeFragment.AddYoutubeFragmentSubcomponent.Builder> addYoutubeFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddVideoFragment.AddVideoFragmentSubcomponent.Builder> addVideoFragmentSubcomponentBuilderProvider;

    /**
     * Builders from FragmentBuildersModule, the student side, are held here next to the teacher
     * ones. This lets those student fragments be injected while hosted by this activity too.
     */
    private Provider<FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Builder> messagingFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.Builder> libraryReadFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent.Builder> addHomeworkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.Builder> articlesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.Builder> articleReadFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeLectureAddBlanksFragment.AddBlanksFragmentSubcomponent.Builder> addBlanksFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeBlanksSpyResultFragment.BlanksSpyResultFragmentSubcomponent.Builder> blanksSpyResultFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.Builder> libraryFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.Builder> libraryCatsFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent.Builder> addLinkFragmentSubcomponentBuilderProvider;

    private Provider<TeacherFragmentsBuildersModule_ContributeAddSingleChoiceFragment.AddSingleChoiceFragmentSubcomponent.Builder> addSingleChoiceFragmentSubcomponentBuilderProvider;

    /**
     * build is the caller, and it calls only after confirming an activity was seeded, so the
     * builder passed in always carries one.
     */
    private SAM_CMA2_MainActivitySubcomponentImpl(SAM_CMA2_MainActivitySubcomponentBuilder builder) {

      // Setup happens inside the constructor, before the object is handed out. The getters below
      // therefore never run ahead of it.
      initialize(builder);

    }

    // Maps each fragment class to the provider of its subcomponent builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Casting each typed provider to a raw Provider lets a Provider of a specific Builder stand
      // where a Provider<AndroidInjector.Factory<? extends Fragment>> is expected, which generics
      // alone refuse because Provider is invariant. The expected size of 35 matches the 35 put
      // calls. Adding a fragment means a new field, a new put and a larger count. A repeated class
      // key makes build() throw IllegalArgumentException, and every call builds a new map.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(35).put(ArticlesFragment.class, (Provider) articlesFragmentSubcomponentBuilderProvider).put(ArticleReadFragment.class, (Provider) articleReadFragmentSubcomponentBuilderProvider).put(LibraryCatsFragment.class, (Provider) libraryCatsFragmentSubcomponentBuilderProvider).put(LibraryFragment.class, (Provider) libraryFragmentSubcomponentBuilderProvider).put(LibraryReadFragment.class, (Provider) libraryReadFragmentSubcomponentBuilderProvider).put(MessagingFragment.class, (Provider) messagingFragmentSubcomponentBuilderProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider).put(QuizzesFragment.class, (Provider) quizzesFragmentSubcomponentBuilderProvider).put(AddQuizFragment.class, (Provider) addQuizFragmentSubcomponentBuilderProvider).put(QuizResultsFragment.class, (Provider) quizResultsFragmentSubcomponentBuilderProvider).put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentBuilderProvider).put(CCsFragment.class, (Provider) cCsFragmentSubcomponentBuilderProvider).put(HomeworksFragment.class, (Provider) homeworksFragmentSubcomponentBuilderProvider).put(HwAnswerFragment.class, (Provider) hwAnswerFragmentSubcomponentBuilderProvider).put(HwAnswersFragment.class, (Provider) hwAnswersFragmentSubcomponentBuilderProvider).put(AddHomeworkFragment.class, (Provider) addHomeworkFragmentSubcomponentBuilderProvider).put(AddLectureFragment.class, (Provider) addLectureFragmentSubcomponentBuilderProvider).put(LecturesCCsFragment.class, (Provider) lecturesCCsFragmentSubcomponentBuilderProvider).put(LecturesFragment.class, (Provider) lecturesFragmentSubcomponentBuilderProvider).put(LecturePagesFragment.class, (Provider) lecturePagesFragmentSubcomponentBuilderProvider).put(AddSlideFragment.class, (Provider) addSlideFragmentSubcomponentBuilderProvider).put(AddLinkFragment.class, (Provider) addLinkFragmentSubcomponentBuilderProvider).put(AddYoutubeFragment.class, (Provider) addYoutubeFragmentSubcomponentBuilderProvider).put(Add360Fragment.class, (Provider) add360FragmentSubcomponentBuilderProvider).put(AddPDFFragment.class, (Provider) addPDFFragmentSubcomponentBuilderProvider).put(AddVideoFragment.class, (Provider) addVideoFragmentSubcomponentBuilderProvider).put(AddAudioFragment.class, (Provider) addAudioFragmentSubcomponentBuilderProvider).put(AddSingleChoiceFragment.class, (Provider) addSingleChoiceFragmentSubcomponentBuilderProvider).put(AddMultiChoiceFragment.class, (Provider) addMultiChoiceFragmentSubcomponentBuilderProvider).put(AddTextQuestionFragment.class, (Provider) addTextQuestionFragmentSubcomponentBuilderProvider).put(LectureReportsFragment.class, (Provider) lectureReportsFragmentSubcomponentBuilderProvider).put(LectureQuestionResultsFragment.class, (Provider) lectureQuestionResultsFragmentSubcomponentBuilderProvider).put(AddBlanksFragment.class, (Provider) addBlanksFragmentSubcomponentBuilderProvider).put(LectureBlanksResultsFragment.class, (Provider) lectureBlanksResultsFragmentSubcomponentBuilderProvider).put(BlanksSpyResultFragment.class, (Provider) blanksSpyResultFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Wraps the class-keyed map in a DispatchingAndroidInjector. For a given fragment, the
     * injector looks up its runtime class, takes the builder from the matching provider, seeds it
     * with that fragment and injects it. A fragment class missing from the map makes inject throw
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The empty second map means no string-keyed factories exist. Since a new map and a new
      // injector are made on each call, nothing is cached between calls.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

  }
}
