package iq.ixnolio.smartschools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (./start.sh): starts the stand-in server, launches the app from its launcher activity under
 * Robolectric and shows the first screen: a PNG screenshot (target/start/screen.png) and its visible texts. With
 * -Dcode=&lt;school code&gt; it then logs in with that code and shows the role's main screen and its menu
 * (target/start/main.png, target/start/menu.png). Not named *Test, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SchoolsApp.class, qualifiers = "w360dp-h740dp") // the phone size of the job tests
public class AppStart {
    @Test
    public void start() throws Exception {
        File dir = new File(System.getProperty("shots", "target/start"));
        try (AppRun run = AppRun.start()) {
            System.out.println("stand-in server: " + run.server.url());
            show(run, run.launch(), new File(dir, "screen.png"));
            String code = System.getProperty("code");
            if (code == null || code.isEmpty()) return;
            show(run, run.logIn(code), new File(dir, "main.png"));
            show(run, run.openMenu(), new File(dir, "menu.png"));
        }
    }

    private static void show(AppRun run, Activity activity, File png) throws Exception {
        System.out.println("== " + (activity == null ? "no activity" : activity.getClass().getName()));
        if (activity == null) return;
        frame(activity); // starts the screen's animations (the student's dashboard cards slide in)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the phone's clock passes them
        frame(activity); // ends them; the picture is the frame after it
        System.out.println("screenshot: " + run.screenshot(png).getAbsolutePath());
        for (String t : run.texts()) System.out.println("  " + t);
    }

    /**
     * Draws one frame of the window at the phone's clock, as a phone does; Robolectric draws no frames, so the window's
     * drawing time stays 0. The frame goes to no file.
     */
    private static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
