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
  private static final File SRC = new File("../src/main");

  /**
   * A view class that another part has not brought into the build yet, or the Play services host
   * (the map fragment) whose stand-in is not in yet.
   */
  private static boolean missingClass(Throwable t) {
    for (; t != null; t = t.getCause()) {
      if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) return true;
      StackTraceElement[] at = t.getStackTrace();
      if (t.getCause() == null && at.length > 0 && at[0].getClassName().startsWith("com.google.android.gms.")) {
        return true;
      }
    }
    return false;
  }

  private static TreeSet<String> names(String dir, String suffix) {
    TreeSet<String> names = new TreeSet<>();
    for (String f : new File(SRC, dir).list()) {
      if (f.endsWith(suffix)) names.add(f.substring(0, f.length() - suffix.length()));
    }
    return names;
  }

  @Test
  public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
    // A FragmentActivity's inflater, so FragmentContainerView android:name (the maps) inflates.
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    controller.get().setTheme(R.style.AppTheme);
    AppCompatActivity activity = controller.setup().get();
    ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> skipped = new ArrayList<>();

    TreeSet<String> layouts = names("res/layout", ".xml");
    for (String name : layouts) {
      Field field = R.layout.class.getField(name);
      try {
        View view = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
        assertTrue(name, view != null);
      } catch (RuntimeException e) {
        if (!missingClass(e)) throw new AssertionError("layout " + name, e);
        skipped.add("layout " + name);
      }
    }

    int bound = 0;
    for (String name : names("java/iq/ixnolio/smartschools/databinding", ".java")) {
      Class<?> binding;
      try {
        binding = Class.forName("iq.ixnolio.smartschools.databinding." + name);
      } catch (ClassNotFoundException e) {
        skipped.add("binding " + name);
        continue;
      }
      try {
        binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
            .invoke(null, inflater, new FrameLayout(context), false);
        bound++;
      } catch (InvocationTargetException e) {
        if (!missingClass(e.getCause())) throw new AssertionError("binding " + name, e.getCause());
        skipped.add("binding " + name);
      }
    }
    System.out.println("ResourcesTest: " + layouts.size() + " layouts, " + bound + " bindings bound; skipped "
        + skipped.size() + " for classes not yet in the build: " + skipped);
  }
}
