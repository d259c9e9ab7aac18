/*
 * Lists the layout XML files and the generated binding sources on disk, inflates each layout by
 * its R.layout field through an AppCompatActivity's inflater themed with AppTheme, and then calls
 * each binding class's static inflate. Failures are collected instead of thrown, so one run
 * reports all of them together. The final counts also make a listing that finds too few files
 * fail.
 */
package iq.ixnolio.smartschools;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every layout of src/main/res inflates under AppTheme, and every binding class binds its layout. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * Relative to the working directory, so the test has to run from a directory that sits beside
   * src.
   */
  private static final File SRC = new File("../src/main");

  private static TreeSet<String> names(String dir, String suffix) {
    TreeSet<String> names = new TreeSet<>();
    // File.list returns null for a missing directory, and the loop then throws a
    // NullPointerException.
    for (String f : new File(SRC, dir).list()) {
      // Strips the suffix: "activity_main.xml" gives "activity_main", which is the R field name.
      if (f.endsWith(suffix)) names.add(f.substring(0, f.length() - suffix.length()));
    }
    return names;
  }

  @Test
  public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
    // A FragmentActivity's inflater, so FragmentContainerView android:name (the maps) inflates.
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before setup, so the activity builds its own window under AppTheme.
    controller.get().setTheme(R.style.AppTheme);
    AppCompatActivity activity = controller.setup().get();
    ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failed = new ArrayList<>();

    TreeSet<String> layouts = names("res/layout", ".xml");
    for (String name : layouts) {
      // getField throws NoSuchFieldException, which is not caught here, so a file without an R
      // field fails the whole test.
      Field field = R.layout.class.getField(name);
      try {
        // The FrameLayout parent supplies layout params, and attach is false so nothing piles up
        // in it.
        View view = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
        assertTrue(name, view != null);
      } catch (RuntimeException e) {
        e.printStackTrace();
        failed.add("layout " + name + ": " + e);
      }
    }

    int bound = 0;
    for (String name : names("java/iq/ixnolio/smartschools/databinding", ".java")) {
      Class<?> binding = Class.forName("iq.ixnolio.smartschools.databinding." + name);
      try {
        binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
            .invoke(null, inflater, new FrameLayout(context), false);
        bound++;
      } catch (InvocationTargetException e) {
        e.getCause().printStackTrace();
        failed.add("binding " + name + ": " + e.getCause());
      }
    }
    assertTrue(failed.size() + " failed: " + String.join("\n", failed), failed.isEmpty());
    assertTrue(layouts.size() > 200 && bound > 150);
  }
}
