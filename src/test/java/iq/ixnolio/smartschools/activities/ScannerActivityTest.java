/*
 * Runs ScannerActivity on its own, with a picture file named by PICTURE_PROPERTY in place of a
 * camera, and checks the result it returns. A QR code's text comes back unchanged in the "code"
 * extra with RESULT_OK, and a blank picture gives RESULT_CANCELED. The test runs with
 * Robolectric's native graphics.
 */
package iq.ixnolio.smartschools.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void clearPicture() {
    // The property is JVM-wide, so it is cleared after each test.
    System.clearProperty(ScannerActivity.PICTURE_PROPERTY);
  }

  /**
   * Writes the picture as a PNG, names it in the property and then runs the activity through
   * setup, which takes it through create, start and resume. The returned shadow exposes the result
   * code and intent that the activity set.
   */
  private ShadowActivity scan(BufferedImage picture) throws Exception {
    File file = tmp.newFile("camera.png");
    ImageIO.write(picture, "png", file);
    System.setProperty(ScannerActivity.PICTURE_PROPERTY, file.getPath());
    // The intent that SplashActivity.openScanner and LoginActivity.openScanner send.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class);
    return shadowOf(Robolectric.buildActivity(ScannerActivity.class, intent).setup().get());
  }

  @Test
  public void theSchoolCodeInAQrPictureComesBackAsCode() throws Exception {
    // "7-12345" comes back as it was encoded; the test expects no change to the text.
    BitMatrix qr = new QRCodeWriter().encode("7-12345", BarcodeFormat.QR_CODE, 240, 240);
    BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 240; y++) {
      // Each dark module becomes a black pixel and every other pixel becomes white.
      for (int x = 0; x < 240; x++) picture.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
    }
    ShadowActivity scanner = scan(picture);
    assertEquals(Activity.RESULT_OK, scanner.getResultCode());
    assertEquals("7-12345", scanner.getResultIntent().getStringExtra("code"));
  }

  @Test
  public void aPictureWithoutAQrCodeCancels() throws Exception {
    BufferedImage blank = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
    ShadowActivity scanner = scan(blank);
    assertEquals(Activity.RESULT_CANCELED, scanner.getResultCode());
  }
}
