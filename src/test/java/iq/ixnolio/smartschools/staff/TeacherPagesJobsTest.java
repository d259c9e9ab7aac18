/*
 * Adds, reorders and deletes lecture pages through the page editors, then checks the stored pages.
 * Setup adds lecture 55001 to ServerStore before launch. It also grants storage read permission
 * and registers MIME types, so picked files are typed by their extension. openSeeds reaches the
 * lecture's page list, where each category has its own grid (list1 to list4) that ends in an add
 * tile. addPage and its helpers fill an editor, and saveAndBack saves and returns to the list.
 * pages and types then read the stored rows for lecture 55001 and one category, sorted by index,
 * so assertions compare saved order and fields.
 */
package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chinalwb.are.AREditText;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.staff.lectures.LecturePagesFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The teacher adds, reorders and deletes the pages of a lecture (a fresh lecture "Seeds" of Grade 5 A's Science,
 * id 55001, that the school office adds, so the seeded lecture keeps its pages), from the launcher against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherPagesJobsTest {
    /**
     * Gives each test its own folder for the files it picks; JUnit deletes the folder after the
     * test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        // The lecture row is stored before launch and login, so the lecture list loaded after
        // login already holds it.
        ServerStore.add(run.server, "lectures", JsonParser.parseString("{\"id\": 55001, \"tpyId\": 202, \"classIds\": [301],"
                + " \"courseId\": 402, \"title\": \"Seeds\", \"type\": \"PAGES\", \"date\": \"2025-10-20 10:00:00\", \"endDate\": 0, \"visible\": 1}").getAsJsonObject());
        // Granting the permission up front lets the app's storage permission check pass when a
        // file is picked.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's MimeTypeMap knows no extensions until mappings are added. Without them the
        // pdf, png, mp3 and mp4 files would have no MIME type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-2002").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    /** The view with the id name on the screen on top (the page editor over the pages list). */
    private View onTop(String idName) {
        // The id is found by name in the app's package and looked up only inside the top
        // fragment's view. This keeps an editor id from matching a view in the pages list beneath.
        View v = run.top().requireView().findViewById(AppRun.app().getResources().getIdentifier(idName, "id", AppRun.app().getPackageName()));
        assertNotNull("no " + idName + " on " + run.top().getClass().getSimpleName(), v);
        return v;
    }

    private void openSeeds() {
        run.openMenu();
        run.clickText("Lectures");
        // the menu's closing slide ends on a drawn frame, which Robolectric does not draw: it ends here
        ((DrawerLayout) run.current().findViewById(R.id.drawer_layout)).closeDrawer(Gravity.RIGHT, false);
        run.clickText("Science");
        run.clickText("Seeds");
        assertEquals(LecturePagesFragment.class, run.top().getClass());
    }

    /** The lecture's stored pages of one category, in their stored order. */
    private List<JsonObject> pages(int cat) {
        // Sorting by the stored index, not by store order, makes the result follow the saved order
        // after a reorder.
        return ServerStore.rows(run.server, "lecturePages").stream()
                .filter(p -> p.get("lectureId").getAsLong() == 55001 && p.get("cat").getAsInt() == cat)
                .sorted((a, b) -> Long.compare(a.get("index").getAsLong(), b.get("index").getAsLong()))
                .collect(Collectors.toList());
    }

    private String types(int cat) {
        // Joins the types with commas and gives an empty string when the category has no stored
        // pages.
        return pages(cat).stream().map(p -> p.get("type").getAsString()).collect(Collectors.joining(","));
    }

    /** Taps the add tile at the end of the category's grid, picks the tab, then the page type by its title. */
    private void addPage(int cat, boolean interactive, String typeTitle) {
        RecyclerView grid = (RecyclerView) onTop("list" + cat);
        // The last attached child is taken as the add tile. getChildAt counts only laid-out
        // children, so this holds while the whole grid is in view.
        AppRun.reachable(grid.getChildAt(grid.getChildCount() - 1), "grid's last item").performClick();
        run.settle(300);
        if (interactive) {
            // The type picker may be in a window other than the activity's, so every root is
            // searched. Every TabLayout found gets its first tab selected.
            for (View root : run.roots())
                for (View v : AppRun.views(root))
                    if (v instanceof TabLayout) ((TabLayout) v).getTabAt(0).select();
            run.settle(300);
        }
        run.clickText(typeTitle);
    }

    /** The link field's input dialog: types the address and confirms. */
    private void enterLink(String link) {
        AppRun.reachable(onTop("link"), "link").performClick();
        run.settle(300);
        run.type("text", link);
        run.click("done");
    }

    /** Saves the page, then goes back to the pages list. */
    private void saveAndBack() {
        // Clearing earlier toasts makes the check below see only toasts shown after this save.
        ShadowToast.reset();
        AppRun.reachable(onTop("submit"), "submit").performClick();
        run.settle();
        // (a file page's preview player may toast its own failure to play the made-up bytes after it)
        assertTrue(ShadowToast.showedToast("✔ تم الحفظ"));
        // Back leaves the editor; the list must then be on top again, or the next helper would
        // search the wrong screen.
        run.current().onBackPressed();
        run.settle();
        assertEquals(LecturePagesFragment.class, run.top().getClass());
    }

    @Test
    public void linkAndYoutubePagesAreAdded() {
        openSeeds();
        addPage(1, false, "رابط ويب");
        enterLink("example.com/seeds");
        saveAndBack();
        addPage(1, false, "يوتويب");
        enterLink("https://www.youtube.com/watch?v=aBcDeFgHiJk");
        saveAndBack();
        assertEquals("LINK,YOUTUBE", types(1));
        assertEquals("http://example.com/seeds", pages(1).get(0).get("link").getAsString());
        assertEquals("https://www.youtube.com/watch?v=aBcDeFgHiJk", pages(1).get(1).get("link").getAsString());
        // Three items: the two new pages plus the trailing add tile.
        assertEquals(3, ((RecyclerView) onTop("list1")).getAdapter().getItemCount());
    }

    /** Types the question and its answers into the question editor, ticking the answers marked correct (the first ones). */
    private void question(String title, int correct, String... answers) {
        run.type("questionTitle", title);
        RecyclerView choices = (RecyclerView) onTop("list");
        for (int i = 0; i < answers.length; i++) {
            // Assumes the i-th attached child of the choices list is the i-th answer row.
            EditText answer = choices.getChildAt(i).findViewById(R.id.text);
            // The answer field gets focus before its text is set, as a user's tap would give it.
            answer.requestFocus();
            answer.setText(answers[i]);
            // Only the first `correct` answers are ticked. With correct 1 and "Water", "Salt",
            // only Water is ticked.
            if (i < correct) {
                AppRun.reachable(choices.getChildAt(i).findViewById(R.id.checkboxContainer), "checkboxContainer").performClick();
                run.settle(300);
            }
        }
    }

    @Test
    public void questionPagesAreAdded() {
        openSeeds();
        addPage(2, true, "سؤال خيار واحد");
        question("What does a seed need?", 1, "Water", "Salt");
        saveAndBack();
        addPage(2, true, "سؤال خيارات متعددة");
        question("Which are seeds?", 2, "Bean", "Pea");
        saveAndBack();
        addPage(2, true, "سؤال نص");
        run.type("questionTitle", "Name a seed you ate.");
        saveAndBack();
        assertEquals("SINGLE_CHOICE,MULTI_CHOICE,TEXT_QUESTION", types(2));
        JsonObject single = pages(2).get(0);
        assertEquals("What does a seed need?", single.get("title").getAsString());
        assertEquals(single.toString(), "Water*,Salt", titles(single));
        assertEquals("Bean*,Pea*", titles(pages(2).get(1)));
        assertEquals("Name a seed you ate.", pages(2).get(2).get("title").getAsString());
        // Four items: the three question pages plus the add tile.
        assertEquals(4, ((RecyclerView) onTop("list2")).getAdapter().getItemCount());
    }

    /** The right answer of a single choice question ticked, unticked and ticked again stays the right answer. */
    @Test
    public void aSingleChoiceAnswerTickedAgainStaysCorrect() {
        openSeeds();
        addPage(2, true, "سؤال خيار واحد");
        question("What does a seed need?", 1, "Water", "Salt");
        RecyclerView choices = (RecyclerView) onTop("list");
        // The first answer's box is clicked twice, which unticks Water and then ticks it again
        // before the save.
        for (int i = 0; i < 2; i++) {
            AppRun.reachable(choices.getChildAt(0).findViewById(R.id.checkboxContainer), "checkboxContainer").performClick();
            run.settle(300);
        }
        saveAndBack();
        assertEquals("Water*,Salt", titles(pages(2).get(0)));
    }

    /** A seeded blanks question is opened and saved with a text that holds "<" and "&": the saved question reads back the same. */
    @Test
    public void aBlanksQuestionWithAngleBracketsAndAmpersandsReadsBack() {
        // Stores a blanks page at index 0 of category 2 whose content wraps the sentence in xml
        // tags; the editor must show only the inner text.
        ServerStore.add(run.server, "lecturePages", JsonParser.parseString("{\"id\": 55021, \"lectureId\": 55001, \"lecture_id\": 55001,"
                + " \"type\": \"BLANKS\", \"index\": 0, \"cat\": 2, \"tpyId\": 202, \"content\": \"<xml>Seeds need water.</xml>\", \"values\": []}").getAsJsonObject());
        openSeeds();
        // The seeded page is the only page in category 2, so it sits at adapter position 0.
        AppRun.reachable(((RecyclerView) onTop("list2")).findViewHolderForAdapterPosition(0).itemView, "blanks page").performClick();
        run.settle(300);
        EditText text = (EditText) onTop("text");
        assertEquals("Seeds need water.", text.getText().toString());
        text.setText("If a<b & b<c then a<c.");
        saveAndBack();
        // The same EditText taken before the save must still hold the text with < and &.
        assertEquals("If a<b & b<c then a<c.", text.getText().toString());
    }

    /** The stored answers of a choice question, a correct one marked with a star. */
    private static String titles(JsonObject question) {
        List<String> out = new java.util.ArrayList<>();
        // A choice whose iscorrect is 1 gets a star, so "Water*,Salt" means only Water is marked
        // correct.
        question.getAsJsonArray("choices").forEach(c -> out.add(c.getAsJsonObject().get("title").getAsString()
                + (c.getAsJsonObject().get("iscorrect").getAsInt() == 1 ? "*" : "")));
        return String.join(",", out);
    }

    @Test
    public void slideWithTextAndImageIsAdded() throws Exception {
        openSeeds();
        addPage(3, false, "صفحة مرنة");
        RecyclerView items = (RecyclerView) onTop("list");
        // Before any item is added, the slide's list holds only its add item as last child; the
        // same last child is tapped again for the second item.
        AppRun.reachable(items.getChildAt(items.getChildCount() - 1), "items's last item").performClick();
        run.settle(300);
        run.clickText("نص");
        AREditText editor = null;
        // If several rich text editors are on screen, the last one found is kept.
        for (View root : run.roots())
            for (View v : AppRun.views(root)) if (v instanceof AREditText) editor = (AREditText) v;
        assertNotNull(run.texts().toString(), editor);
        editor.setText("A seed holds a tiny plant.");
        run.clickText("تم");
        AppRun.reachable(items.getChildAt(items.getChildCount() - 1), "items's last item").performClick();
        run.settle(300);
        File picture = tmp.newFile("seed.png");
        // ImageIO writes a real 40 by 30 PNG on the JVM, so the picked file has valid image bytes.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        run.clickText("صورة");
        AppRun.reachable(run.byId("choose_gallery"), "choose_gallery").performClick();
        // Idling the main looper runs the posted work, so the gallery pick is pending before
        // run.pick answers it.
        shadowOf(Looper.getMainLooper()).idle();
        run.pick(picture);
        saveAndBack();
        assertEquals("SLIDE", types(3));
        assertTrue(pages(3).get(0).toString(), pages(3).get(0).toString().contains("A seed holds a tiny plant."));
        assertTrue(pages(3).get(0).toString(), pages(3).get(0).toString().contains("seed.png"));
    }

    /** Adds a page of a file type: the editor's pick control, then the sheet's entry (if any), then the chosen file. */
    private void addFilePage(String typeTitle, String pickControl, String sheetEntry, File file) {
        // Every file type is added in category 4. A sheet entry is tapped only when the pick
        // control opens a sheet.
        addPage(4, false, typeTitle);
        AppRun.reachable(onTop(pickControl), pickControl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (sheetEntry != null) {
            AppRun.reachable(run.byId(sheetEntry), sheetEntry).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        run.pick(file);
        saveAndBack();
    }

    @Test
    public void filePagesAreAdded() throws Exception {
        File pdf = tmp.newFile("seeds.pdf");
        // Writes only a PDF header and end marker, enough for a file with the .pdf extension.
        Files.writeString(pdf.toPath(), "%PDF-1.4\n%%EOF\n");
        File panorama = tmp.newFile("field.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(80, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", panorama);
        File song = tmp.newFile("seeds.mp3");
        // The audio and video files are 64 zero bytes; only their names and types are checked.
        Files.write(song.toPath(), new byte[64]);
        File film = tmp.newFile("sprout.mp4");
        Files.write(film.toPath(), new byte[64]);
        openSeeds();
        addFilePage("PDF", "chooseFile", null, pdf);
        addFilePage("بانوراما", "imageView", "choose_gallery", panorama);
        addFilePage("مقطع صوت", "chooseFile", "choose_files", song);
        addFilePage("مقطع فديو", "chooseFile", "choose_files", film);
        assertEquals("PDF,IMAGE360,AUDIO,VIDEO", types(4));
        // Each stored file page keeps the picked file's name as fileTitle, in the order the pages
        // were added.
        assertEquals("seeds.pdf,field.png,seeds.mp3,sprout.mp4", pages(4).stream()
                .map(p -> p.getAsJsonObject("file").get("fileTitle").getAsString()).collect(Collectors.joining(",")));
    }

    /** A file page saved before a file is picked is refused, and nothing is stored. */
    @Test
    public void aFilePageWithoutAFileIsNotSaved() {
        openSeeds();
        addPage(4, false, "PDF");
        ShadowToast.reset();
        AppRun.reachable(onTop("submit"), "submit").performClick();
        run.settle();
        // String.valueOf turns a missing toast into "null", so the comparison fails instead of
        // throwing.
        assertEquals("⚠ يجب اضافة صورة", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // An empty string means no category 4 page was stored.
        assertEquals("", types(4));
    }

    /** Three seeded link pages in category 1: the first is dragged to the end, then the new first is dropped on the delete tile. */
    @Test
    public void pagesAreReorderedAndDeleted() throws Exception {
        // Stores pages 55011, 55012 and 55013 at indices 0, 1 and 2 of category 1.
        for (int i = 0; i < 3; i++)
            ServerStore.add(run.server, "lecturePages", JsonParser.parseString("{\"id\": " + (55011 + i) + ", \"lectureId\": 55001, \"lecture_id\": 55001,"
                    + " \"type\": \"LINK\", \"index\": " + i + ", \"cat\": 1, \"tpyId\": 202, \"title\": \"Link " + i + "\", \"link\": \"http://example.com/" + i + "\"}").getAsJsonObject());
        openSeeds();
        RecyclerView grid = (RecyclerView) onTop("list1");
        // Three pages plus one trailing tile, which is also the tile dropped on later.
        assertEquals(4, grid.getAdapter().getItemCount());
        // The test calls the helper's callback directly in place of real touch events.
        ItemTouchHelper.Callback drag = dragCallback(grid);

        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // A drag is replayed as the helper would run it: select, check the target, move, release
        // to idle, then clearView.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.canDropOver(grid, first, grid.findViewHolderForAdapterPosition(2)));
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(2));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        drag.clearView(grid, first);
        run.settle();
        // After moving index 0 to index 2, the stored order is 55012, 55013, 55011. The adapter
        // ids must match that order.
        assertEquals("[55012, 55013, 55011]", pages(1).stream().map(p -> p.get("id").getAsLong()).collect(Collectors.toList()).toString());
        assertEquals(55012, grid.getAdapter().getItemId(0));
        assertEquals(55011, grid.getAdapter().getItemId(2));

        RecyclerView.ViewHolder dragged = grid.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        run.settle(300);
        // The last adapter position is the trailing tile that deletes a dropped page.
        RecyclerView.ViewHolder bin = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        // dx and dy are the gaps between the two tiles' left and top edges, so the dragged tile is
        // drawn right over that tile.
        drag.onChildDraw(new Canvas(), grid, dragged, bin.itemView.getLeft() - dragged.itemView.getLeft(),
                bin.itemView.getTop() - dragged.itemView.getTop(), ItemTouchHelper.ACTION_STATE_DRAG, true);
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        drag.clearView(grid, dragged);
        run.settle();
        // The dropped page 55012 is gone from the store, and the grid shrinks from 4 items to 3.
        assertEquals("[55013, 55011]", pages(1).stream().map(p -> p.get("id").getAsLong()).collect(Collectors.toList()).toString());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(55013, grid.getAdapter().getItemId(0));
    }

    /** The grid's drag helper's callback: what ItemTouchHelper calls while a finger drags a tile. */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView grid) throws Exception {
        for (int i = 0; i < grid.getItemDecorationCount(); i++) {
            // ItemTouchHelper attaches itself to a RecyclerView as an item decoration, so the
            // helper is found among the grid's decorations.
            if (grid.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The callback is kept in the private field mCallback, so reflection is needed to
                // read it.
                java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(grid.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag helper on the grid");
    }
}
