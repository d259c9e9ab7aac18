/*
 * Logs the driver in (demo-3003) with location permission granted and a position set near the
 * school, then drives trips against the test server. The tests cover starting a trip, passengers
 * on the map, near and arrived for a passenger, a bus with a tracking device, no passengers, a
 * start the server refuses, and ending a trip. The shown section is the fragment in st_main_frame,
 * and the map comes from its child SupportMapFragment. Marker colours are compared as hues. A
 * second launch shows what the app rebuilds from the server's rows.
 */
package iq.ixnolio.smartschools.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FakeLocations;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.OtherPhone;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.driver.fragments.MainFragment;
import iq.ixnolio.smartschools.driver.fragments.PassengersMapFragment;
import iq.ixnolio.smartschools.server.ServerStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The driver's jobs, from the start with the driver's code against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest {
    /**
     * These match the Maps default marker hues: blue 240, red 0, green 120.
     */
    private static final float BLUE = 240f, RED = 0f, GREEN = 120f;
    private AppRun run;

    @Before
    public void logInTheDriverAtTheSchool() throws Exception {
        // Granted, and the position set, before the run starts, so the app already has both at its
        // first location request.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FakeLocations.set(33.30, 44.35);
        run = AppRun.start();
        run.launch();
        run.logIn("demo-3003");
    }

    @After
    public void stop() {
        run.close();
        // FakeLocations is static, so it is cleared to keep this test's position out of the next
        // test.
        FakeLocations.clear();
    }

    private Fragment section() {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    private GoogleMap map() {
        SupportMapFragment f = (SupportMapFragment) section().getChildFragmentManager().findFragmentById(R.id.map);
        // An array, because the lambda can only write through an effectively final reference.
        // settle(300) lets the callback run, and without it map[0] would still be null.
        GoogleMap[] map = new GoogleMap[1];
        f.getMapAsync(m -> map[0] = m);
        run.settle(300);
        return map[0];
    }

    private Marker marker(String title) {
        // Takes the first marker with that title; the AssertionError names the missing title.
        for (Marker m : map().getMarkers()) if (m.getTitle().equals(title)) return m;
        throw new AssertionError("no marker " + title);
    }

    private View row(String listId, int position, int id) {
        RecyclerView list = (RecyclerView) run.byId(listId);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which ends
        // in a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void withNoTripTheStartIsOffered() {
        assertEquals(MainActivity.class, run.current().getClass());
        assertTrue(section() instanceof MainFragment);
        assertTrue(run.byId("startButton").isEnabled());
        // With no trip there is nothing to retry, so that button is not shown.
        assertFalse(run.byId("retryButton").isShown());
    }

    @Test
    public void startingATripShowsThePassengersAndARunningTripComesBackOnTheMap() {
        run.click("startButton");
        assertTrue(section() instanceof PassengersMapFragment);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("تم فتح الرحلة بنجاح"));

        // A fresh launch must open the running trip again, rebuilt from the server, with both
        // passengers.
        run.launch();
        assertTrue(section() instanceof PassengersMapFragment);
        List<String> titles = new ArrayList<>();
        for (Marker m : map().getMarkers()) titles.add(m.getTitle());
        // Markers come in the order Sara and then Omar, and the list below has the same two rows.
        assertEquals(List.of("Sara Student", "Omar Student"), titles);
        assertEquals(2, ((RecyclerView) run.byId("rv_passengers")).getAdapter().getItemCount());
    }

    @Test
    public void nearMarksTheCloseHomesAndNearAndArrivedAreSentForAPassenger() {
        run.click("startButton");
        assertEquals(BLUE, marker("Sara Student").getIcon().getHue(), 0f);
        // Moves the phone 0.0105 degrees north and east of the first position; after it only
        // Sara's marker turns red.
        FakeLocations.set(33.3105, 44.3605);
        run.settle();
        assertEquals(RED, marker("Sara Student").getIcon().getHue(), 0f);
        assertEquals(BLUE, marker("Omar Student").getIcon().getHue(), 0f);

        // right after Start, as a user: tap her marker, then near and arrived in the sheet it opens
        map().performMarkerClick(marker("Sara Student"));
        run.settle(300);
        assertEquals(1, ((RecyclerView) run.byId("rv_passengers1")).getAdapter().getItemCount());
        run.press(row("rv_passengers1", 0, R.id.passenger_near_button), "near");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("تم ارسال الاشعار"));
        // The trip row's p101 field is 3 after near and 4 after arrived.
        assertEquals(3, run.stored("trips").get(0).get("p101").getAsInt());
        run.press(row("rv_passengers1", 0, R.id.passenger_arrive_button), "arrive");
        assertEquals(4, run.stored("trips").get(0).get("p101").getAsInt());
        assertEquals(GREEN, marker("Sara Student").getIcon().getHue(), 0f);

        run.launch();
        // After the relaunch, row 0 (Sara) has both buttons off and row 1 (Omar) can still be
        // marked near.
        assertFalse(row("rv_passengers", 0, R.id.passenger_near_button).isEnabled());
        assertFalse(row("rv_passengers", 0, R.id.passenger_arrive_button).isEnabled());
        assertTrue(row("rv_passengers", 1, R.id.passenger_near_button).isEnabled());
        assertEquals(GREEN, marker("Sara Student").getIcon().getHue(), 0f);
    }

    @Test
    public void withATrackingDeviceTheDriverCanMoveTheMapAwayFromTheBus() {
        // Gives the first dpys row a device id before the relaunch, so the app reads it when it
        // starts.
        ServerStore.rows(run.server, "dpys").get(0).addProperty("device_id", "tracker-1");
        run.launch();
        run.click("startButton");
        // A deep copy, so changing lat and lng does not touch the stored row; the copy is added as
        // a further trips row carrying the bus's position.
        JsonObject trip = ServerStore.rows(run.server, "trips").get(0).deepCopy();
        trip.addProperty("lat", 33.305); // where the tracking device reports the bus
        trip.addProperty("lng", 44.355);
        ServerStore.add(run.server, "trips", trip);
        run.settle();
        GoogleMap map = map();
        // The camera follows the position the device reports.
        assertEquals(new LatLng(33.305, 44.355), map.getCameraPosition().target);

        map.performGestureMove(new LatLng(33.33, 44.38));
        run.settle(); // the bus's position comes again every 2 s
        // After the driver's move the camera stays where the gesture left it, even though the
        // position has come in again.
        assertEquals(new LatLng(33.33, 44.38), map.getCameraPosition().target);
    }

    @Test
    public void withNoPassengersAndNoLocationTheTripStillOpensOnTheMap() {
        // dpyId 0 on each passenger row keeps every passenger off this driver's trip.
        for (JsonObject p : ServerStore.rows(run.server, "passengers")) p.addProperty("dpyId", 0);
        run.launch();
        // Denied after the launch and before the start, so the start runs with no location.
        shadowOf(AppRun.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        run.click("startButton");
        assertTrue(section() instanceof PassengersMapFragment);
        assertTrue(map().getMarkers().isEmpty());
    }

    @Test
    public void aStartTheServerRefusesLeavesTheStartOffered() throws Exception {
        // Another phone with the same code starts a trip for dpy 203 first, so the app's own start
        // is refused and only that one trip row exists.
        OtherPhone.logIn(run.server, "demo-3003").post("driver/action", "dpyid", 203, "longitude", 44.35, "latitude", 33.30, "type", 1, "person_id", 0, "order", 1);
        run.click("startButton");
        assertTrue(section() instanceof MainFragment);
        assertTrue(run.byId("startButton").isEnabled());
        assertEquals(1, ServerStore.rows(run.server, "trips").size());
    }

    @Test
    public void endingTheTripAfterItsConfirmationOffersTheStartAgain() {
        run.click("startButton");
        run.click("endTrip");
        // The first answer of the confirmation keeps the trip and the map; the second one, tapped
        // below, ends the trip.
        run.clickText("لا");
        assertTrue(section() instanceof PassengersMapFragment);

        run.click("endTrip");
        run.clickText("نعم");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("تم إنهاء الرحلة بنجاح"));
        assertTrue(section() instanceof MainFragment);
        assertTrue(run.byId("startButton").isEnabled());

        // The relaunch confirms that the ended trip does not come back.
        run.launch();
        assertTrue(section() instanceof MainFragment);
        assertTrue(run.byId("startButton").isEnabled());
    }
}
