/*
 * Declares the actions that staff screens report when the user picks a class course, lecture,
 * lecture page, exam, student, homework, homework answer, quiz or notification. Each method
 * carries the selected model objects, and the page creation and editing methods also carry the
 * owning course and lecture. An implementer must provide every method, since none has a default
 * body.
 */
package iq.ixnolio.smartschools.staff.utils;

import iq.ixnolio.smartschools.model.LecturePageType;
import iq.ixnolio.smartschools.staff.model.Exam;
import iq.ixnolio.smartschools.staff.model.Lecture;
import iq.ixnolio.smartschools.staff.model.LecturePage;
import iq.ixnolio.smartschools.staff.model.LectureSpyResult;
import iq.ixnolio.smartschools.staff.model.Quiz;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeClassStudent;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer;

import java.util.List;

public interface StaffCallbacks {

    //---- Course - Lecture
    void onLectureCCClicked(TeClassCourse course);

    void onMyStudentsCCClicked(TeClassCourse course);

    void onMyStudentRatingClicked(TeClassCourse course, TeClassStudent mStudent);

    void onEMCCClicked(TeClassCourse course);

    void onEMExamClicked(TeClassCourse course, Exam exam);

    void onHomeworkCCClicked(TeClassCourse course);

    void addHomeworkClicked(TeClassCourse course);

    void onLectureClicked(TeClassCourse course, Lecture lecture);

    void onAddLectureClicked(TeClassCourse course, Lecture lecture);

    void onAddLecturePageClicked(TeClassCourse course, Lecture lecture, LecturePageType type, int index, int itemCount);

    void onEditLecturePageClicked(TeClassCourse course, Lecture lecture, LecturePage lecturePage);

    void onLectureQuestionResults(LecturePage lecturePage);

    void onLectureBlanksResults(LecturePage lecturePage, String lectureSpyId);

    /**
     * Takes the ids as strings together with the blank items, rather than as model objects.
     */
    void onLectureSpyBlankResults(String lectureSpyId, String classCourseId, List<LectureSpyResult.BlankItem> blankItemList);

    void onLectureReports(Lecture lecture);

    void onHomeworkClicked(TeHomework homework);

    void onHomeworkEditClicked(TeHomework homework);

    /**
     * Unlike the other homework callbacks, this one also receives a course.
     */
    void onHomeworkDuplicate(TeHomework homework, TeClassCourse course);

    void onShowHwAnswersClicked(TeHomework homework);

    void onHwAnswerClicked(TeHwAnswer homework);

    void onQuizClicked(Quiz quiz);

    void onDuplicateQuiz(Quiz quiz);

    void onQuizResultsClicked(Quiz quiz);

    void onNotificationClicked(long itemId);

    /**
     * Takes no course, unlike addHomeworkClicked and onAddLectureClicked.
     */
    void addQuizClicked();
}
