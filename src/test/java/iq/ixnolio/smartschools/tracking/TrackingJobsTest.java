/*
 * Follows the bus-tracking screen as a trip changes. A second logged-in phone, the demo driver,
 * posts trip actions to the server through driverAction. After launching or settling, the
 * student's app shows a card for the running trip, opens TrackingMapFragment in its main frame and
 * moves the driver marker. section finds that fragment and bus reads the marker from its map. Each
 * action carries a rising number kept in the order field, which starts at 0 in each test because
 * JUnit makes a new instance per test.
 */
package iq.ixnolio.smartschools.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.OtherPhone;
import iq.ixnolio.smartschools.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A student follows the school bus on a map while its driver's trip runs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {
    private static final String BUS_CARD = "السائق بدأ الرحلة";
    private AppRun run;
    private OtherPhone driver;
    private int order;

    @Before
    public void start() throws Exception {
        run = AppRun.start();
        // Logs in against the same server the app uses, so the driver's posts reach the student.
        driver = OtherPhone.logIn(run.server, "demo-3003");
    }

    @After
    public void stop() {
        run.close();
    }

    /** What the driver's app sends for an action of the trip (1 start, 2 end, 3 near, 4 arrived) at a position. */
    private void driverAction(int type, double lat, double lng) throws Exception {
        // dpyid 203 and person_id 101 are fixed for the demo trip and student; order is
        // pre-incremented, so the first action sends 1.
        driver.post("driver/action", "dpyid", 203, "longitude", lng, "latitude", lat, "type", type, "person_id", 101, "order", ++order);
    }

    private Fragment section() {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    private Marker bus() {
        SupportMapFragment f = (SupportMapFragment) section().getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        f.getMapAsync(m -> map[0] = m);
        run.settle(300);
        // Picks the driver's marker by its title, skipping any other markers on the map.
        for (Marker m : map[0].getMarkers()) if ("موقع السائق".equals(m.getTitle())) return m;
        throw new AssertionError("no bus on the map");
    }

    @Test
    public void theStudentSeesTheBusWhereTheDriverIsUntilTheTripEnds() throws Exception {
        run.launch();
        run.logIn("demo-1001");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("تم تحديث المعلومات"));
        // Before any trip the card is absent.
        assertNull(run.byText(BUS_CARD));

        driverAction(1, 33.30, 44.35);
        // The app is launched again after the start action, and the card is then found by its
        // text.
        run.launch();
        run.clickText(BUS_CARD);
        assertTrue(section() instanceof TrackingMapFragment);
        assertEquals(new LatLng(33.30, 44.35), bus().getPosition());

        driverAction(3, 33.305, 44.355);
        run.settle();
        assertEquals(33.305, bus().getPosition().latitude, 1e-4);
        assertEquals(44.355, bus().getPosition().longitude, 1e-4);

        driverAction(3, 33.30503, 44.355); // about 3 m north, in slow traffic
        run.settle();
        // A 1e-7 tolerance on a 0.00003 degree step: a move this small must still reach the marker
        // rather than be dropped.
        assertEquals(33.30503, bus().getPosition().latitude, 1e-7);

        driverAction(2, 33.31, 44.36);
        run.settle();
        // The end action takes the map away and a toast says so.
        assertFalse(section() instanceof TrackingMapFragment);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("the bus is not on a trip"));
    }

    @Test
    public void untilTheBusHasAPositionTheMapWaitsForIt() throws Exception {
        // The trip starts at 0,0, and the busLocation view stays hidden until the first real
        // position arrives.
        driverAction(1, 0, 0);
        run.launch();
        run.logIn("demo-1001");
        run.clickText(BUS_CARD);
        assertTrue(section() instanceof TrackingMapFragment);
        assertFalse(run.byId("busLocation").isShown());

        driverAction(3, 33.305, 44.355);
        run.settle();
        assertEquals(new LatLng(33.305, 44.355), bus().getPosition());
    }}
