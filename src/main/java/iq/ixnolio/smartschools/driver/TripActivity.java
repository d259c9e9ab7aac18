/*
 * Shows the driver's passenger list during a trip, reports the driver's position to the server on
 * each location update, and lets the driver end the trip. The passenger list is a static list that
 * ServerSync refills, and the adapter reads the same list object. Location fixes update the static
 * longitude and latitude, and ending the trip reads them. Both the periodic position reports and
 * the end-trip request go through SetActionSync. They differ only in the "type" parameter: 5 for a
 * position report and 2 for ending the trip.
 */
package iq.ixnolio.smartschools.driver;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Dialogs;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.driver.model.Passenger;
import iq.ixnolio.smartschools.driver.model.Response;
import iq.ixnolio.smartschools.driver.utils.SetActionSync;
import iq.ixnolio.smartschools.driver.utils.UnsubscribeIfPresent;
import iq.ixnolio.smartschools.driver.utils.Utils;
import iq.ixnolio.smartschools.model.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public class TripActivity extends AppCompatActivity implements
        Utils.LocationPermissionListener {
    PassengersRecyclerAdapter listViewAdapter;
    RecyclerView passengerlist;
    Button endTrip;
    Activity cntx;
    /**
     * Static, so ServerSync clears and refills this same list object, and the adapter built in
     * onCreate is handed it directly.
     */
    public static List<Passenger> passengers = new ArrayList<>();
    /**
     * Written by every location fix and read when ending the trip. It stays 0 until the first fix
     * arrives, so ending a trip before any fix sends 0 for both coordinates.
     */
    public static double longitude = 0;
    public static double latitude = 0;
    /**
     * Kept so onStop can stop the location stream. A new subscription is made each time the
     * permission callback runs.
     */
    private Disposable updatableLocationDisposable;
    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cntx = this;
        setContentView(R.layout.dr_activity_trip);
        TextView toolbartitle = (TextView) findViewById(R.id.toolbartitle);
        endTrip = (Button) findViewById(R.id.endTrip);
        final String scId = getIntent().getStringExtra("scId");
        // Missing extras fall back to 0, which is then used to load the session.
        final long personId = getIntent().getLongExtra("personId", 0);
        final int personType = getIntent().getIntExtra("personType", 0);
        session = Session.loadSessionOfIds(this, scId, personId);
        toolbartitle.setText("تفاصيل الرحلة");
        listViewAdapter = new PassengersRecyclerAdapter(scId, passengers, this, session);
        passengerlist = (RecyclerView) findViewById(R.id.passengers_recycler_view);
        passengerlist.setLayoutManager(new LinearLayoutManager(this));
        passengerlist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        passengerlist.setAdapter(listViewAdapter);
        // setting action buttons delegate
        endTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iq.ixnolio.smartschools.utils.Dialogs.confirm(TripActivity.this, "تأكيد", "هل تريد انهاء الرحلة؟", new Dialogs.ConfirmDialogListener() {
                    @Override
                    public void onYes() {
                        // The end-trip action sends the latest stored coordinates with person_id
                        // "0" and type "2".
                        Map<String, String> params = new HashMap<>();
                        params.put("longitude", longitude + "");
                        params.put("latitude", latitude + "");
                        params.put("person_id", "0");
                        params.put("type", "2");
                        // Disabled so the driver cannot fire a second end-trip request while this
                        // one runs. The end of onPostExecute re-enables it in every branch.
                        endTrip.setEnabled(false);
                        new SetActionSync(cntx, scId, true, session, params) {
                            @Override
                            protected void onPostExecute(Response res) {
                                // The connectivity check comes first because, when no response
                                // arrived, the state is only SetActionSync's preset -1 and there
                                // is no message.
                                if (!res.internet) {
                                    Toasts.INSTANCE.error(cntx, "لا يوجد اتصال بالانترنت", true);
                                } else if (res.state == 1) {
                                    Toasts.INSTANCE.success(cntx, "تم إنهاء الرحلة بنجاح", true);
                                    Intent i = new Intent(cntx, StartActivity.class);
                                    i.putExtra("fLk", "1");
                                    i.putExtra("personId", getIntent().getLongExtra("personId", 0));
                                    i.putExtra("personType", getIntent().getIntExtra("personType", 0));
                                    i.putExtra("scId", getIntent().getStringExtra("scId"));
                                    startActivity(i);
                                    finish();
                                } else if (res.state == 4) {
                                    Toasts.INSTANCE.error(cntx, res.message, true);
                                    Intent i = new Intent(cntx, StartActivity.class);

                                    // The same extras this activity received are forwarded, with
                                    // "fLk" set to "1", so StartActivity reopens for the same
                                    // school and person.
                                    i.putExtra("fLk", "1");
                                    i.putExtra("personId", getIntent().getLongExtra("personId", 0));
                                    i.putExtra("personType", getIntent().getIntExtra("personType", 0));
                                    i.putExtra("scId", getIntent().getStringExtra("scId"));
                                    startActivity(i);
                                    finish();
                                } else {
                                    Toasts.INSTANCE.error(cntx, res.message, true);
                                }
                                endTrip.setEnabled(true);
                            }
                        }.execute();
                    }

                    @Override
                    public void onNo() {

                    }
                }).show();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location updates are started only from onLocationPermissionGranted, not from onStart
        // directly.
        Utils.checkPermission(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing here stops position reports while the activity is not visible.
        UnsubscribeIfPresent.dispose(updatableLocationDisposable);
    }

    @Override
    public void onLocationPermissionGranted() {
        // This asks for high-accuracy fixes every 50000 ms (50 seconds), for at most 50000
        // updates.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(50000)
                .setInterval(50000);
        updatableLocationDisposable = new ReactiveLocationProvider(getApplicationContext())
                .getUpdatedLocation(request)
                .subscribe(new Consumer<Location>() {
                    @Override
                    public void accept(Location location) throws Exception {
                        // The shared coordinates are overwritten before the report is built, so a
                        // later end-trip request uses the newest fix.
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        Map<String, String> params = new HashMap<>();
                        params.put("longitude", longitude + "");
                        params.put("latitude", latitude + "");
                        params.put("person_id", "0");
                        params.put("type", "5");

                        // Each fix starts its own SetActionSync task with no result handling, so a
                        // failed position report is silently dropped.
                        new SetActionSync(TripActivity.this, getIntent().getStringExtra("scId"), true, session, params).execute();
                    }
                });
    }

}
