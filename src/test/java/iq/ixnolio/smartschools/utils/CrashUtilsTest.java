/*
 * Runs CrashUtils on a plain Application and checks what it writes to logcat under the
 * FirebaseCrashlytics and FirebaseAnalytics tags, which is how these tests observe the calls: a
 * null message or a missing context writes nothing, and each other call writes one line.
 */
package iq.ixnolio.smartschools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashUtilsTest {
  @Test
  public void aNullMessageIsDroppedAndOthersReachTheCrashLog() {
    CrashUtils.crashlyticsLog(null);
    CrashUtils.crashlyticsLog("NotificationActivity.getImages");
    // Robolectric resets ShadowLog between tests, so the single entry can only come from the
    // non-null call.
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
    assertEquals(1, logs.size());
    assertEquals("NotificationActivity.getImages", logs.get(0).msg);
  }

  @Test
  public void anEventWithoutParamsGetsAnEmptyBundleAndWithoutContextIsSkipped() {
    CrashUtils.addAnalyticsEvent(null, "skipped", null);
    assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    CrashUtils.addAnalyticsEvent(RuntimeEnvironment.getApplication(), "opened", null);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
    assertEquals(1, logs.size());
    // With null params the event is logged with an empty Bundle, printed as Bundle[{}].
    assertEquals("opened Bundle[{}]", logs.get(0).msg);
  }
}
