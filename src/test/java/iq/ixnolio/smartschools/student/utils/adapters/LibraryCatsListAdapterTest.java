/*
 * Checks LibraryCatsListAdapter in two ways. In the full app, a logged-in demo student opens
 * Library from the menu, sees the category titles and taps one. Alone on a bare AppCompatActivity,
 * an EasyRecyclerView is measured and laid out by hand so the adapter binds its rows and its
 * load-more footer. The footer's callback is counted after each page is added, and an empty page
 * must stop further calls.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment;
import iq.ixnolio.smartschools.student.model.LibraryCat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The list library at work in the app: the library screen's LibraryCatsListAdapter fills its EasyRecyclerView with
 * the school's categories and a tap reaches the screen's listener (which opens the category); the adapter's
 * load-more footer asks for the next page until a page comes back empty.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCatsListAdapterTest {

    @Test
    public void theLibraryScreenListsTheCategoriesAndATapOpensOne() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.launch();
            run.logIn("demo-1001");
            run.openMenu();
            assertTrue(run.texts().toString(), run.texts().contains("Library"));
            run.clickText("Library");
            assertTrue(run.texts().toString(), run.texts().contains("Stories"));
            assertTrue(run.texts().contains("Science"));
            run.clickText("Stories");
            boolean opened = false;
            // A tap counts as opening the category when any visible LibraryFragment is among the
            // activity's fragments afterwards.
            for (Fragment f : ((FragmentActivity) run.current()).getSupportFragmentManager().getFragments())
                opened |= f instanceof LibraryFragment && f.isVisible();
            assertTrue(opened);
        }
    }

    private static LibraryCat cat(String title) {
        LibraryCat cat = new LibraryCat();
        cat.setTitle(title);
        return cat;
    }

    /** Lays the list out (binding the rows in sight) and runs what the binds posted. */
    private static void layout(EasyRecyclerView list) {
        // A fixed 480 by 2000 pixel box is tall enough for every row and the footer to come into
        // view, so the footer is bound on each layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadMoreAsksForPagesUntilOneComesBackEmpty() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EasyRecyclerView list = new EasyRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // Starts empty; rows come only from addAll, the way pages would arrive.
        LibraryCatsListAdapter adapter = new LibraryCatsListAdapter(activity, new ArrayList<>());
        list.setAdapter(adapter);
        adapter.addAll(Collections.singletonList(cat("Maths")));
        AtomicInteger loads = new AtomicInteger();
        // The ProgressBar is the footer view, and each load-more trigger increments loads.
        adapter.setMore(new ProgressBar(activity), loads::incrementAndGet);

        layout(list);
        // One row plus the footer fit on screen, so the first layout reaches the footer and asks
        // for the next page.
        assertEquals(1, loads.get());

        adapter.addAll(Collections.singletonList(cat("Science")));
        layout(list);
        assertEquals(2, loads.get());

        // An empty page: after the next layout loads is still 2, so the adapter stops asking once
        // a page adds nothing.
        adapter.addAll(Collections.emptyList());
        layout(list);
        assertEquals(2, loads.get());
        // getCount counts data rows only, here Maths and Science, without the footer.
        assertEquals(2, adapter.getCount());
    }
}
