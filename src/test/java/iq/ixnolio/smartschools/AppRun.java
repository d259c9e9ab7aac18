package iq.ixnolio.smartschools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app from its launcher the way a phone does, under Robolectric: the stand-in server on a free local port
 * (the log-in host setting points at it), the launcher activity that the package manager names, then every activity
 * the app starts (each built and set up in turn), with the main looper idled through the app's delays while the
 * background work answers. Views are found by their resource names and texts, as a user finds them.
 */
public final class AppRun implements AutoCloseable {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    private ActivityController<? extends Activity> current;

    private AppRun(StubServer server) {
        this.server = server;
    }

    /** Starts the stand-in server and points the app's log-in host at it. */
    public static AppRun start() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty("smartschools.login.host", server.loginHost());
        // a phone has an ANDROID_ID (the app sends it as deviceId); Robolectric's settings start without one
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // and its user has allowed the location that the driver's screen asks for
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return new AppRun(server);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the launcher activity of the manifest, then follows what it starts until the app settles. */
    public Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        open(launcher);
        return settle();
    }

    /** The activity on top. */
    public Activity current() {
        return current == null ? null : current.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(intent.getComponent().getClassName() + " is not compiled (app/excluded-sources.txt)", e);
        }
        if (current != null && !current.get().isFinishing()) current.pause().stop();
        dropFinished();
        current = Robolectric.buildActivity(cls, intent).setup();
        live.add(current);
    }

    private void dropFinished() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                int below = live.indexOf(c) - 1;
                live.remove(c);
                if (below >= 0) deliverResult(c.get(), live.get(below).get());
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            }
        }
    }

    /** Hands a finished activity's result to the one below it when that one started it for a result. */
    private static void deliverResult(Activity finished, Activity below) {
        try {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result goes back
        }
    }

    /**
     * Idles the main looper (100 ms of app time per step, a few ms of real time for the background threads) for
     * about 3 s of real time after the last started activity; opens each activity the app starts, and goes back
     * to the one below when the top one finishes.
     */
    public Activity settle() {
        return settle(3000);
    }

    public Activity settle(long quietMillis) {
        long deadline = System.currentTimeMillis() + quietMillis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                deadline = System.currentTimeMillis() + quietMillis;
                continue;
            }
            if (current != null && current.get().isFinishing()) {
                ActivityController<? extends Activity> finished = current;
                live.remove(finished);
                current = live.isEmpty() ? null : live.get(live.size() - 1);
                if (current != null) {
                    current.restart();
                    deliverResult(finished.get(), current.get());
                    current.resume();
                }
                finished.pause().stop().destroy();
                dropFinished();
                deadline = System.currentTimeMillis() + quietMillis;
                continue;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    /** The windows a user sees: the top activity, then its shown dialogs, then its open pop-ups (a drop-down field's list). */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) roots.add(current().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        for (View w : WindowManagerGlobal.getInstance().getWindowViews())
            if (w.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView") && w.isShown()) roots.add(w);
        return roots;
    }

    /** The view with the resource id name (R.id.name) in the visible windows, or null. */
    public View byId(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        for (int i = roots().size() - 1; i >= 0; i--) {
            View v = roots().get(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /** The last shown view whose text is the given one, or null. */
    public View byText(String text) {
        View found = null;
        for (View root : roots()) {
            for (View v : views(root)) {
                if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) found = v;
            }
        }
        return found;
    }

    /** Types into the field named by its id, as a keyboard does. */
    public void type(String idName, String text) {
        EditText field = (EditText) reachable(byId(idName), idName);
        field.requestFocus();
        field.setText(text);
    }

    /** Clicks the view named by its id (or the nearest clickable parent of the view with that text) and settles. */
    public Activity click(String idName) {
        return press(byId(idName), idName);
    }

    /** Taps a view that a user can reach (see reachable) and settles. */
    public Activity press(View v, String what) {
        reachable(v, what).performClick();
        return settle();
    }

    /** Touches the view with a finger (down, then up on its middle), as a tap on a drop-down field that opens its list; settles. */
    public Activity touch(View v, String what) {
        reachable(v, what);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        return settle(300);
    }

    public Activity clickText(String text) {
        View v = need(byText(text), text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // a row of a list (a choice dialog's items): the list hands the tap to its item listener
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                reachable(v, text);
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            v = (View) v.getParent();
        }
        return press(v, text);
    }

    /** Logs in with a school code on the log-in form that is shown (the splash form, else the log-in screen). */
    public Activity logIn(String code) {
        View splashField = byId("splash_login_code_field");
        boolean splash = splashField != null && splashField.isShown();
        type(splash ? "splash_login_code_field" : "login_login_code_field", code);
        return click(splash ? "splash_login_btn" : "login_login_btn");
    }

    /** Opens the side menu (the drawer) of the screen on top. */
    public Activity openMenu() {
        for (View v : views(current().getWindow().getDecorView())) {
            if (v instanceof DrawerLayout) {
                ((DrawerLayout) v).openDrawer(Gravity.RIGHT, false);
                return settle(300);
            }
        }
        throw new AssertionError("no side menu on " + current().getClass().getName());
    }

    /** The fragment shown in the main screen's frame (a section opened from the menu). */
    public Fragment top() {
        return ((FragmentActivity) current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    /** Opens a section from the side menu by its name, as the user does. */
    public Fragment section(String menuName) {
        openMenu();
        clickText(menuName);
        return top();
    }

    /** Taps the view with the text; a missing one fails with what the screen shows. */
    public void tap(String text) {
        if (byText(text) == null) throw new AssertionError(text + " not in " + texts());
        clickText(text);
    }

    /** Fails with what the screen shows unless a visible text contains the given one. */
    public void see(String text) {
        if (texts().stream().noneMatch(t -> t.contains(text))) throw new AssertionError(text + " not in " + texts());
    }

    /** Clicks the list row that shows both texts (a class and its course), as the user picks one class-course. */
    public void clickRow(String first, String second) {
        for (View v : views(current().getWindow().getDecorView())) {
            if (!(v instanceof TextView) || !v.isShown() || !first.contentEquals(((TextView) v).getText())) continue;
            View row = v;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            for (View w : views(row)) {
                if (w instanceof TextView && second.contentEquals(((TextView) w).getText())) {
                    press(row, first + " / " + second);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + first + " / " + second + " in " + texts());
    }

    /** Answers the picker (chooser, gallery) that the app started for a result with the file; gives back what it asked. */
    public Intent pick(File file) {
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity screen = shadowOf(current());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = screen.getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("no picker started");
        screen.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        settle();
        return asked.intent;
    }

    /** The rows the stand-in server holds in a collection. */
    public List<JsonObject> stored(String collection) {
        return ServerStore.rows(server, collection);
    }

    private static View need(View v, String what) {
        if (v == null) throw new AssertionError("no view " + what + " on the screen");
        return v;
    }

    /**
     * The view, if a user can reach it: attached and shown (it and its parents VISIBLE), at least 1 px wide and high,
     * enabled, and inside its window once scrolled into view where a scroll parent allows; otherwise fails naming it.
     */
    public static View reachable(View v, String what) {
        need(v, what);
        if (!v.isAttachedToWindow() || !v.isShown()) throw new AssertionError(what + " is not shown");
        if (v.getWidth() < 1 || v.getHeight() < 1) throw new AssertionError(what + " is " + v.getWidth() + "x" + v.getHeight() + " px");
        if (!v.isEnabled()) throw new AssertionError(what + " is disabled");
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.width() < 1 || seen.height() < 1) throw new AssertionError(what + " is outside the window");
        return v;
    }

    /** Every view under root, depth first. */
    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i)));
        }
        return out;
    }

    /** The texts a user sees in the visible windows (a field's hint when it is empty). */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) {
            for (View v : views(root)) {
                if (!(v instanceof TextView) || !v.isShown()) continue;
                TextView t = (TextView) v;
                CharSequence s = t.getText();
                if ((s == null || s.length() == 0) && t.getHint() != null) s = "[" + t.getHint() + "]";
                if (s != null && s.toString().trim().length() > 0) out.add(s.toString().trim());
            }
        }
        return out;
    }

    /** Draws the top activity's window into a PNG file. */
    public File screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || d.getWindow() == null) continue;
            View dv = d.getWindow().getDecorView();
            Canvas c = new Canvas(b);
            c.translate(Math.max(0, (root.getWidth() - dv.getWidth()) / 2f), Math.max(0, (root.getHeight() - dv.getHeight()) / 2f));
            dv.draw(c);
        }
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public void close() {
        for (ActivityController<? extends Activity> c : live) {
            try {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that failed to build leaves a controller in a partial state
            }
        }
        server.stop();
        System.clearProperty("smartschools.login.host");
    }

    /**
     * Clears what SchoolsApp.onCreate leaves in static singletons (OkDownload, android-job's JobManager, WorkManager, the time of the last unlock),
     * which outlive one test's application in the same JVM: the next test's SchoolsApp then starts as on a fresh phone
     * (FreshStatics calls it before each test).
     */
    public static void reset() {
        clear("com.liulishuo.okdownload.OkDownload", "singleton");
        clear("com.evernote.android.job.JobManager", "instance");
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
        clear("androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
        SchoolsApp.Companion.setLockScreenDate(null);
    }

    private static void clear(String className, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset " + className + "." + field, e);
        }
    }
}
