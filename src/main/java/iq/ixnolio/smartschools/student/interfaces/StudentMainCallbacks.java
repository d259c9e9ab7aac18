/*
 * Declares the events a host receives from student screens: a request to load info, and clicks on
 * courses, lectures, homework, menu items, bus tracking, quiz questions, contacts and quizzes.
 * Some events pass a whole model object, while the lecture, menu and contact events pass only an
 * id.
 */
package iq.ixnolio.smartschools.student.interfaces;

import iq.ixnolio.smartschools.student.model.Course;
import iq.ixnolio.smartschools.student.model.Homework;
import iq.ixnolio.smartschools.student.model.HwCourse;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.model.QuizQuestion;

public interface StudentMainCallbacks {
    void loadInfo();

    void onCourseClicked(Course course);

    void onLectureCourseClicked(Course course);

    void onHomeworkCourseClicked(HwCourse course);

    void onMenuItemClicked(long id);

    void onLectureClicked(long lectureId);

    void onHomeworkClicked(Homework homework);

    void onBusTrackClicked();

    void onQuestionClicked(QuizQuestion quizQuestion);

    void onContactClicked(long teacherId);

    void onQuizClicked(Quiz quiz);
}
