/*
 * Robolectric tests that answer the seeded quiz through each question type and open the lecture's
 * image, video and panorama viewers. Before each test, logIn moves the quiz's end an hour ahead
 * and hands its existing answers to spyId 0. It also grants file reading and maps txt files to
 * text/plain, then logs in with the student's code. The helpers work together: question scrolls
 * the question list in the top fragment and taps a title, inTop finds views only in that fragment,
 * submit sends and settles, pickFile goes through the file chooser, and shown finds the last
 * visible view that matches.
 */
package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.PanoramaViewActivity;
import iq.ixnolio.smartschools.customs.ImageViewActivity;
import iq.ixnolio.smartschools.customs.views.OpenImageView;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The student's quiz and the lecture's viewers from the launcher, logged in with the seeded student's
 * code against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentQuizJobsTest {
    /**
     * Holds the files offered to the picker; JUnit deletes them after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        // The seeded quiz has ended and was answered (the teacher's results read it): the school reopens it.
        run.server.set("quizzes", "id", 1301, "end_date", System.currentTimeMillis() / 1000 + 3600);
        // Every answer of quiz 1301 moves to spyId 0, so student 201 starts with none and the
        // check at the end sees only this test's answers.
        run.server.set("quizAnswers", "quizId", 1301, "spyId", 0);
        // Granted so that any check for reading external storage passes when a file is chosen.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without this mapping, the shadowed MimeTypeMap knows no type for sum.txt.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-1001").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    private void pickFile(String name, String text) throws Exception {
        File file = tmp.newFile(name);
        Files.writeString(file.toPath(), text);
        AppRun.reachable(run.byId("choose_files"), "choose_files").performClick();
        // run.pick is given the written file and must return a GET_CONTENT intent, the app's
        // request to choose content.
        assertEquals(Intent.ACTION_GET_CONTENT, run.pick(file).getAction());
    }

    /** Scrolls the quiz's question list to the row at position, then taps the row's title. */
    private void question(int position, String title) {
        ((EasyRecyclerView) inTop(R.id.list)).getRecyclerView().scrollToPosition(position);
        // The wait lets the scrolled row lay out, so its title can be tapped.
        run.settle(300);
        run.tap(title);
    }

    /** The view with the id on the screen on top (the fragments below it stay in the window). */
    private View inTop(int id) {
        return run.top().getView().findViewById(id);
    }

    private void submit() {
        AppRun.reachable(inTop(R.id.submit), "submit").performClick();
        // Settling after the click lets the answer go out before the next question is opened.
        run.settle();
    }

    private View shown(java.util.function.Predicate<View> which) {
        // reduce((a, b) -> b) keeps the last matching shown view in traversal order, or null when
        // none match.
        return AppRun.views(run.current().getWindow().getDecorView()).stream()
                .filter(v -> which.test(v) && v.isShown()).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void aQuizIsAnsweredThroughEachQuestionType() throws Exception {
        run.section("Quizzes");
        run.tap("Numbers quiz");
        assertTrue(run.top() instanceof QuestionsFragment);
        // The questions are answered in list order: one choice, two choices, a written answer, a
        // blank to fill, a number and a file.
        question(0, "2 + 3 = ?");
        run.clickText("5");
        submit();
        question(1, "Which numbers are even?");
        run.clickText("4");
        run.clickText("8");
        submit();
        question(2, "Write the number after nine.");
        ((EditText) inTop(R.id.answer)).setText("ten");
        submit();
        question(3, "Fill in: 3, 6, __, 12");
        ((EditText) inTop(R.id.answer)).setText("9");
        submit();
        question(4, "How many sides has a square?");
        ((EditText) inTop(R.id.number)).setText("4");
        submit();
        question(5, "Photograph your worked sum.");
        run.clickText("+ إضافة ملف");
        pickFile("sum.txt", "2+3=5");
        submit();
        assertTrue(run.top() instanceof QuestionsFragment);
        Map<Long, Double> degrees = new HashMap<>();
        JsonObject file = null;
        // Only rows of student 201 count, since logIn moved the seeded rows away.
        for (JsonObject a : run.stored("quizAnswers")) {
            if (a.get("spyId").getAsLong() != 201) continue;
            degrees.put(a.get("questionId").getAsLong(), a.get("degree").getAsDouble());
            if (a.get("questionId").getAsLong() == 1316) file = a;
        }
        // Five answers score 1.0, and the file answer to question 1316 is stored with 0.0.
        assertEquals(Map.of(1311L, 1.0, 1312L, 1.0, 1313L, 1.0, 1314L, 1.0, 1315L, 1.0, 1316L, 0.0), degrees);
        String sent = file.getAsJsonArray("files").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(sent, sent.endsWith("_sum.txt")); // the picker's copy of the file
    }

    @Test
    public void aTickedChoiceBoxLetsTheAnswerBeSent() {
        run.section("Quizzes");
        run.tap("Numbers quiz");
        question(1, "Which numbers are even?");
        // The box is found inside the row that holds the text 4, so the press hits the checkbox
        // itself rather than the row.
        View row = (View) run.byText("4").getParent();
        run.press(row.findViewById(R.id.checkbox), "the box of 4");
        // Ticking the box alone must enable submit.
        assertTrue(inTop(R.id.submit).isEnabled());
    }

    @Test
    public void theLecturesImageVideoAndPanoramaOpenTheirViewers() {
        run.section("Lectures");
        run.tap("Science");
        run.tap("Plants");
        // A shown OpenImageView with a click listener; if there is none, the failure message lists
        // the screen's texts.
        View image = shown(v -> v instanceof OpenImageView && v.hasOnClickListeners());
        assertNotNull(run.texts().toString(), image);
        AppRun.reachable(image, "image").performClick();
        assertEquals(ImageViewActivity.class, run.settle().getClass());
        // Finishing the viewer and settling returns to the lecture before the next control is
        // sought.
        run.current().finish();
        run.settle();
        // The play control is a clickable ImageView that is not an OpenImageView, which keeps it
        // apart from the image above.
        View play = shown(v -> v.hasOnClickListeners() && v instanceof android.widget.ImageView && !(v instanceof OpenImageView));
        AppRun.reachable(play, "play").performClick();
        assertEquals(VideoPlayerActivity.class, run.settle().getClass());
        run.current().finish();
        run.settle();
        // Three presses of the next button reach the page that holds the panorama.
        for (int page = 0; page < 3; page++) run.click("nextButton");
        // OpenImageViews whose parent is a SlideItemView are left out, so the match is the
        // panorama and not a slide's image.
        View panorama = shown(v -> v instanceof OpenImageView && v.hasOnClickListeners() && !v.getParent().getClass().getSimpleName().equals("SlideItemView"));
        AppRun.reachable(panorama, "panorama").performClick();
        assertEquals(PanoramaViewActivity.class, run.settle().getClass());
    }
}
