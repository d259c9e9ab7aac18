package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassExamsFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassesFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMExamMarksFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher's quiz, lecture and exam jobs (T11, T15, T20) from the launcher, logged in with the seeded teacher's
 * code against the stand-in server, each ending on its list with the seeded rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherLessonJobsTest {
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-2002").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    private Fragment top() {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    private Fragment section(String menuName) {
        run.openMenu();
        run.clickText(menuName);
        return top();
    }

    /** Clicks the list row that shows both texts (a class and its course), as the user picks one class-course. */
    private void clickRow(String first, String second) {
        for (View v : AppRun.views(run.current().getWindow().getDecorView())) {
            if (!(v instanceof TextView) || !v.isShown() || !first.contentEquals(((TextView) v).getText())) continue;
            View row = v;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            for (View w : AppRun.views(row)) {
                if (w instanceof TextView && second.contentEquals(((TextView) w).getText())) {
                    row.performClick();
                    run.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + first + " / " + second + " in " + run.texts());
    }

    @Test
    public void t11TheQuizzesSectionListsTheTeachersQuizzes() {
        assertEquals(QuizzesFragment.class, section("Quizzes").getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Numbers quiz"));
    }

    @Test
    public void t15AClassCourseOpensItsLectures() {
        assertEquals(LecturesCCsFragment.class, section("Lectures").getClass());
        run.clickText("Science");
        assertEquals(LecturesFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Plants"));
    }

    @Test
    public void t20AnExamOfAClassCourseListsItsStudentsMarks() {
        assertEquals(EMClassesFragment.class, section("Exams and marks").getClass());
        clickRow("Grade 5 A", "Mathematics");
        assertEquals(EMClassExamsFragment.class, top().getClass());
        run.clickText("October exam");
        assertEquals(EMExamMarksFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Sara Student"));
        assertTrue(run.texts().toString(), run.texts().contains("87"));
    }
}
