/*
 * Exposes the staff ViewModels through one subcomponent: Dagger implements each no-argument method
 * by building the returned type from the bindings it can reach, and StaffViewModelsFactory_Factory
 * hands a built instance to StaffViewModelsFactory.
 */
package iq.ixnolio.smartschools.di;

import dagger.Subcomponent;

import iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel;
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel;
import iq.ixnolio.smartschools.staff.chat.ContactsViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel;
import iq.ixnolio.smartschools.staff.notifications.SendNotificationViewModel;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel;

@Subcomponent
public interface StaffViewModelsSubComponent {
    /**
     * Each call goes through Dagger, so whether instances are shared between calls depends on the
     * scope of the bound type.
     */
    ClassesViewModel classesViewModel();

    StudentAbViewModel studentAbViewModel();

    AddQuizViewModel addQuizViewModel();

    QuizzesViewModel quizzesViewModel();

    QuizResultsViewModel quizResultsViewModel();

    LecturesViewModel lecturesViewModel();

    AddLectureViewModel addLectureViewModel();

    AddBlanksViewModel addBlanksViewModel();

    /**
     * The method name differs from its type, AddLectureQuestionViewModel; callers use the method
     * name.
     */
    AddLectureQuestionViewModel addQuestionViewModel();

    LectureReportsViewModel lectureReportsViewModel();

    AddSlideViewModel addSlideViewModel();

    AddFileViewModel addFileViewModel();

    AddLinkViewModel addLinkViewModel();

    AddYoutubeViewModel addYoutubeViewModel();

    SendNotificationViewModel sendNotificationViewModel();

    /**
     * Homework, chat and related ViewModels follow; adding a ViewModel means adding a method here
     * with that ViewModel type as its return.
     */
    AddHwViewModel addHwViewModel();
    HomeworksViewModel homeworksViewModel();
    HwAnswersViewModel hwAnswersViewModel();
    HwAnswerViewModel hwAnswerViewModel();
    CCsViewModel cCsViewModel();
    ContactsViewModel contactsViewModel();

    /**
     * Only build() is declared: nothing is seeded, so the subcomponent takes no instance from
     * whoever creates it.
     */
    interface Builder {
        StaffViewModelsSubComponent build();
    }
}
