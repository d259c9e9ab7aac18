package iq.ixnolio.smartschools.student.utils.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The library categories list (LibraryCatsListAdapter in an EasyRecyclerView, as LibraryCatsFragment joins
 * them): rows show the titles, a tap reaches the item listener with the data position, and the load-more
 * footer asks for the next page until a page comes back empty. The adapter and its model are reached by
 * name while the parts they need (R, the model class) are still being brought into the build.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCatsListAdapterTest {

    private AppCompatActivity activity;
    private EasyRecyclerView list;
    private RecyclerArrayAdapter<Object> adapter;
    private Class<?> catClass;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        Class<?> adapterClass;
        try {
            adapterClass = Class.forName("iq.ixnolio.smartschools.student.utils.adapters.LibraryCatsListAdapter");
            catClass = Class.forName("iq.ixnolio.smartschools.student.model.LibraryCat");
        } catch (ClassNotFoundException e) {
            assumeTrue("LibraryCatsListAdapter is not in the build yet", false);
            return;
        }
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        list = new EasyRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter = (RecyclerArrayAdapter<Object>) adapterClass.getConstructor(Context.class, List.class)
                .newInstance(activity, new ArrayList<>());
        list.setAdapter(adapter);
    }

    private Object cat(String title) throws Exception {
        Object cat = catClass.getConstructor().newInstance();
        catClass.getMethod("setTitle", String.class).invoke(cat, title);
        return cat;
    }

    /** Lays the list out (binding the rows in sight) and runs what the binds posted. */
    private RecyclerView layout() {
        RecyclerView recycler = list.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler;
    }

    @Test
    public void rowsShowTitlesAndTapsReachTheListenerByDataPosition() throws Exception {
        adapter.addAll(Arrays.asList(cat("Maths"), cat("Science"), cat("History")));
        adapter.addHeader(new RecyclerAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new View(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        List<Integer> taps = new ArrayList<>();
        adapter.setOnItemClickListener(taps::add);

        RecyclerView recycler = layout();

        assertEquals(4, recycler.getChildCount());
        int nameId = activity.getResources().getIdentifier("st_library_cat_item_name", "id", activity.getPackageName());
        TextView name = recycler.getChildAt(2).findViewById(nameId);
        assertEquals("Science", name.getText().toString());
        recycler.getChildAt(3).performClick();
        recycler.getChildAt(0).performClick();
        assertEquals(Collections.singletonList(2), taps);
    }

    @Test
    public void loadMoreAsksForPagesUntilOneComesBackEmpty() throws Exception {
        adapter.addAll(Collections.singletonList(cat("Maths")));
        AtomicInteger loads = new AtomicInteger();
        adapter.setMore(new ProgressBar(activity), loads::incrementAndGet);

        layout();
        assertEquals(1, loads.get());

        adapter.addAll(Collections.singletonList(cat("Science")));
        layout();
        assertEquals(2, loads.get());

        adapter.addAll(Collections.emptyList());
        layout();
        assertEquals(2, loads.get());
        assertEquals(2, adapter.getCount());
    }
}
