/*
 * Declares a Dagger subcomponent whose fifteen no-argument methods each hand out one view model,
 * for student screens such as lectures, homework, quizzes, messaging and articles.
 * StViewModelsFactory_Factory gets an instance of this interface from a provider and passes it to
 * the StViewModelsFactory constructor.
 */
package iq.ixnolio.smartschools.student.di;

import dagger.Subcomponent;

import iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel;
import iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel;
import iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel;
import iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel;
import iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel;
import iq.ixnolio.smartschools.student.viewModel.InfoViewModel;
import iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.LecturesViewModel;
import iq.ixnolio.smartschools.student.viewModel.MessagingViewModel;
import iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel;
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel;
import iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel;
import iq.ixnolio.smartschools.student.viewModel.StudentViewModel;

@Subcomponent
public interface StViewModelsSubComponent {
    /**
     * Nested builder whose only method, build(), returns a StViewModelsSubComponent.
     */
    interface Builder {
        StViewModelsSubComponent build();
    }

    /**
     * These methods take no arguments, so every dependency of a returned view model must come from
     * bindings this subcomponent can see.
     */
    StudentViewModel studentViewModel();

    InfoViewModel infoViewModel();

    MessagingViewModel messagingViewModel();

    NotificationShowViewModel notificationShowViewModel();

    LecturesViewModel lecturesViewModel();

    HomeworkViewModel homeworkViewModel();

    HomeworksViewModel homeworksViewModel();

    CourseHomeworksViewModel courseHomeworksViewModel();

    QuizzesViewModel quizzesViewModel();

    QuizReadViewModel quizReadViewModel();

    LectureReadViewModel lectureReadViewModel();

    /**
     * LecturePagesViewModel is imported from the staff lectures package rather than the student
     * view model package, so changes to that staff class also reach this student subcomponent.
     */
    LecturePagesViewModel lecturePagesViewModel();

    QuestionReadViewModel questionReadViewModel();

    ArticlesViewModel articlesViewModel();

    ArticleReadViewModel articleReadViewModel();
}
