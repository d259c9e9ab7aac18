/*
 * Lists the staff-side fragments, one abstract no-argument method per fragment type; the module is
 * installed in MainActivitySubcomponent, so what it brings lives inside the staff MainActivity
 * graph. Each method name corresponds to a TeacherFragmentsBuildersModule_Contribute… class
 * holding that fragment's subcomponent, as contributeAdd360Fragment does with
 * TeacherFragmentsBuildersModule_ContributeAdd360Fragment.
 */
package iq.ixnolio.smartschools.di;

import dagger.Module;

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

/**
 * The class has no fields or method bodies; Dagger reads only its method signatures.
 */
@Module
public abstract class TeacherFragmentsBuildersModule {
    /**
     * Return types decide which fragment each entry covers; the method names only name the
     * companion classes.
     */
    public abstract MainFragment contributeMainFragment();

    public abstract LecturesFragment contributeLecturesFragment();

    /**
     * Pairs with TeacherFragmentsBuildersModule_ContributeAddLectureFragment, which declares the
     * AddLectureFragment subcomponent and binds its builder.
     */
    public abstract AddLectureFragment contributeAddLectureFragment();

    /**
     * Named LectureAddBlanks but returns AddBlanksFragment; renaming the method would change the
     * companion class name.
     */
    public abstract AddBlanksFragment contributeLectureAddBlanksFragment();

    public abstract AddMultiChoiceFragment contributeAddMultiChoiceFragment();

    public abstract AddTextQuestionFragment contributeAddTextQuestionFragment();

    public abstract AddSingleChoiceFragment contributeAddSingleChoiceFragment();

    public abstract LecturePagesFragment contributeLecturePagesFragment();

    public abstract LecturesCCsFragment contributeLecturesCCsFragment();

    /**
     * From here to contributeAddAudioFragment each method names a separate add-content fragment,
     * so each gets its own injector entry.
     */
    public abstract AddSlideFragment contributeAddSlideFragment();

    public abstract AddPDFFragment contributeAddPDFFragment();

    public abstract AddLinkFragment contributeAddLinkFragment();

    public abstract AddYoutubeFragment contributeAddYoutubeFragment();

    public abstract AddVideoFragment contributeAddVideoFragment();

    /**
     * This and the next method pair with the Add360 and AddAudio companion classes shown below.
     */
    public abstract Add360Fragment contributeAdd360Fragment();

    public abstract AddAudioFragment contributeAddAudioFragment();

    public abstract LectureBlanksResultsFragment contributeLectureBlanksResultsFragment();

    public abstract BlanksSpyResultFragment contributeBlanksSpyResultFragment();

    public abstract LectureQuestionResultsFragment contributeLectureQuestionResultsFragment();

    public abstract LectureReportsFragment contributeLectureReportsFragment();

    public abstract ContactsFragment contributeContactsFragment();

    /**
     * The name says Article but the return type is QuizzesFragment; the companion class follows
     * the method name, not the type.
     */
    public abstract QuizzesFragment contributeArticleFragment();

    public abstract AddQuizFragment contributeAddQuizFragment();

    public abstract QuizResultsFragment contributeQuizResultsFragment();

    public abstract HomeworksFragment contributeHomeworksFragment();

    /**
     * Pairs with TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment, which binds the
     * builder for AddHomeworkFragment.
     */
    public abstract AddHomeworkFragment contributeAddHomeworkFragment();

    public abstract HwAnswersFragment contributeHwAnswersFragment();

    public abstract HwAnswerFragment contributeHwAnswerFragment();

    /**
     * CCsFragment and LecturesCCsFragment are distinct types with separate entries.
     */
    public abstract CCsFragment contributeCCsFragment();
}
