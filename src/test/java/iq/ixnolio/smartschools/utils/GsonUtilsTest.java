/*
 * Checks that the shared Gson from GsonUtils.get reads ISO strings into java.time fields, a date
 * into LocalDate and a date with time into LocalDateTime. A date-only string for a LocalDateTime
 * field throws DateTimeParseException rather than being filled in to midnight.
 */
package iq.ixnolio.smartschools.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GsonUtilsTest {
  /**
   * Gson fills these fields by reflection, so the class needs no accessors.
   */
  static class Dated {
    LocalDate day;
    LocalDateTime at;
  }

  @Test
  public void readsTheServersDatesAndTimes() {
    Dated d = GsonUtils.get().fromJson("{\"day\":\"2026-12-17\",\"at\":\"2026-12-17T08:30:00\"}", Dated.class);
    assertEquals(LocalDate.of(2026, 12, 17), d.day);
    assertEquals(LocalDateTime.of(2026, 12, 17, 8, 30), d.at);
  }

  @Test(expected = DateTimeParseException.class)
  public void aTimeWithoutItsTimePartIsRefused() {
    // The expected exception is DateTimeParseException itself, coming out of fromJson unwrapped.
    GsonUtils.get().fromJson("{\"at\":\"2026-12-17\"}", Dated.class);
  }
}
