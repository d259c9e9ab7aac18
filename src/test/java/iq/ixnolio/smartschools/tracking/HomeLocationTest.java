/*
 * Drives the home-location dialog end to end. Location permissions and a fake device position are
 * set before the app starts. Each test logs in as a student or a teacher, opens My info and the
 * map dialog, and pickAndSave taps a point and presses save. The saved point is then read back as
 * another phone would see it, by logging in to the test server and reading the person's lat and
 * lng. The @Before and @After pair gives each test its own AppRun and clears the fake position
 * afterwards, so it does not carry over into later tests.
 */
package iq.ixnolio.smartschools.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FakeLocations;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.OtherPhone;
import iq.ixnolio.smartschools.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A student and a teacher pick their home on the map and save it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeLocationTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        // Granted before launch so the map dialog can read the phone's position without a
        // permission prompt.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The marker check in pickAndSave expects exactly this point.
        FakeLocations.set(33.40, 44.40);
        run = AppRun.start();
        run.launch();
    }

    @After
    public void stop() {
        run.close();
        FakeLocations.clear();
    }

    /** On the shown map dialog: the phone's position is marked; a tap picks another point, which is saved. */
    private void pickAndSave(LatLng home) {
        // The dialog is found by the tag dialog_map, and the map inside it through the dialog's
        // child fragment manager.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentByTag("dialog_map");
        SupportMapFragment f = (SupportMapFragment) dialog.getChildFragmentManager().findFragmentById(R.id.map);
        // A one-element array lets the async callback hand the map out of the lambda; settle runs
        // that callback before map[0] is read.
        GoogleMap[] map = new GoogleMap[1];
        f.getMapAsync(m -> map[0] = m);
        run.settle(300);
        // The first marker is the phone's position set in start().
        assertEquals(new LatLng(33.40, 44.40), map[0].getMarkers().get(0).getPosition());
        map[0].performMapClick(home);
        run.click("btn_save_location");
        // Only the toast's ending is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("لقد تم الحفظ بنجاح"));
    }

    private JsonObject storedPerson(String code) throws Exception {
        // Reads the server's copy of the person rather than the phone's, so the check proves the
        // save reached the server.
        return OtherPhone.logIn(run.server, code).get("me").getAsJsonObject("person");
    }

    @Test
    public void aStudentSavesTheHomePickedOnTheMap() throws Exception {
        run.logIn("demo-1001");
        run.openMenu();
        run.clickText("My info");
        // The student must switch to edit mode before the map button is there; the teacher test
        // below goes straight to the map.
        run.click("btn_edit_info");
        run.click("btn_show_map");
        pickAndSave(new LatLng(33.3456, 44.3789));
        JsonObject person = storedPerson("demo-1001");
        // A 1e-9 tolerance means the picked coordinates must arrive unchanged, not rounded.
        assertEquals(33.3456, person.get("lat").getAsDouble(), 1e-9);
        assertEquals(44.3789, person.get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void aTeacherSavesTheHomePickedOnTheMap() throws Exception {
        run.logIn("demo-2002");
        run.openMenu();
        run.clickText("My info");
        run.click("btn_show_map");
        pickAndSave(new LatLng(33.3321, 44.3123));
        JsonObject person = storedPerson("demo-2002");
        assertEquals(33.3321, person.get("lat").getAsDouble(), 1e-9);
        assertEquals(44.3123, person.get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void theMapIsOpenedAgainAndSavedAfterThePhoneTurns() throws Exception {
        run.logIn("demo-2002");
        run.openMenu();
        run.clickText("My info");
        run.click("btn_show_map");
        run.current().recreate(); // the phone turns while the map is shown: the screen is built again from its saved state
        run.settle();
        assertNull(run.byId("btn_save_location")); // the rebuilt dialog, cut off from its screen, is closed
        run.openMenu();
        run.clickText("My info");
        run.click("btn_show_map");
        pickAndSave(new LatLng(33.3321, 44.3123));
        assertEquals(33.3321, storedPerson("demo-2002").get("lat").getAsDouble(), 1e-9);
    }

    @Test
    public void withNoPointPickedNothingIsSaved() throws Exception {
        // With no device position and no tap, the dialog has no point to save.
        FakeLocations.clear();
        run.logIn("demo-2002");
        run.openMenu();
        run.clickText("My info");
        run.click("btn_show_map");
        run.click("btn_save_location");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("يرجى تحديد موقعك على الخارطة، عن طريق الظغط عليها."));
        // The teacher's stored latitude keeps its earlier value of 33.32, so nothing was sent.
        assertEquals(33.32, storedPerson("demo-2002").get("lat").getAsDouble(), 1e-9);
    }
}
