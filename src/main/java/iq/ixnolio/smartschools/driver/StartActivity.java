/*
 * Driver start screen. It shows StartFragment and runs the location permission check on every
 * start; once onLocationPermissionGranted fires, it asks the server for the driver's state and
 * keeps the latest GPS fix in two fields. A reply of state 0 with a connection sends the driver
 * straight to TripActivity, and any other reply goes to StartFragment, which may enable its start
 * button. Pressing that button calls startTrip, which posts the stored coordinates and opens
 * TripActivity on state 1. onStop disposes the location updates.
 */
package iq.ixnolio.smartschools.driver;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.BaseActivity;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.driver.model.Response;
import iq.ixnolio.smartschools.driver.utils.ServerSync;
import iq.ixnolio.smartschools.driver.utils.SetActionSync;
import iq.ixnolio.smartschools.driver.utils.UnsubscribeIfPresent;
import iq.ixnolio.smartschools.driver.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public class StartActivity extends BaseActivity implements ServerSync.ServerSyncCallback, Utils.LocationPermissionListener {

    private static final String TAG = "MainActivity";




    private LocationCallback locationCallback;
    Activity cntx = this;
    /**
     * These stay 0 until the first location update arrives, and startTrip sends whatever they hold
     * at that moment.
     */
    private double longitude = 0;
    private double latitude = 0;
    private Disposable updatableLocationDisposable;

    @Override
    protected void onStart() {
        super.onStart();
        Utils.checkPermission(this);
    }

    @Override
    protected boolean init(boolean isRestored) {
        boolean success = super.init(isRestored);
        // StartFragment is attached only when the base init succeeds.
        if (success){
            setFragment(new StartFragment());
        }
        return true;
    }



    ServerSync serverSync;

    /**
     * Sends the school id and session from baseViewModel to the driver info endpoint. This
     * activity is passed as the ServerSync callback, and onResponse handles the reply.
     */
    private void requestState() {
        String url = "https://backend.example/mobile/"+"/driver/getInfo?"+
                "&scid=" + baseViewModel.getSchool().getScId();
        serverSync = new ServerSync(this,url,baseViewModel.getSession());
        serverSync.execute();
    }

    @Override
    public void onLocationPermissionGranted() {
        requestState();
        // Requests high-accuracy fixes every 5 seconds (5 * 1000 ms).
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(50000)
                .setInterval(5 * 1000);

        // Each update overwrites longitude and latitude, so startTrip uses the most recent fix.
        // The subscription is stored so that onStop can dispose of it.
        updatableLocationDisposable = new ReactiveLocationProvider(getApplicationContext())
                .getUpdatedLocation(locationRequest)
                .subscribe(new Consumer<Location>() {
                    @Override
                    public void accept(Location location) throws Exception {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();

                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Ends location updates. A new subscription starts only when onLocationPermissionGranted
        // runs again.
        UnsubscribeIfPresent.dispose(updatableLocationDisposable);

    }

    /**
     * Posts a trip-start action (type 1, person_id 0) with the current coordinates as strings, for
     * the school and session held in baseViewModel.
     */
    public void startTrip(){
        Map<String, String> data = new HashMap<>();
        data.put("longitude",longitude+"");
        data.put("latitude",latitude+"");
        data.put("person_id","0");
        data.put("type",1+"");
        new SetActionSync(cntx,baseViewModel.getSchool().getScId(),true,baseViewModel.getSession(),data){
            @Override
            protected void onPostExecute(Response response) {
                // Drops all handling if the activity reference is gone when the reply arrives.
                Activity context = this.context.get();
                if (context == null){
                    return;
                }
                if(!response.internet){
                    Toasts.INSTANCE.error(context,"لا يوجد اتصال بالانترنت",true);
                }else {
                    // On state 1 it launches TripActivity with the person id, person type, school
                    // id and the fLk flag, then closes this screen. State 4 relaunches
                    // StartActivity with the same extras, and any other state shows the server's
                    // message.
                    if (response.state == 1){
                        Toasts.INSTANCE.success(context,"تم فتح الرحلة بنجاح",true);
                        Intent intent = new Intent(context,TripActivity.class);
                        intent.putExtra("fLk","1");
                        intent.putExtra("personId",baseViewModel.getPerson().getId());
                        intent.putExtra("personType",baseViewModel.getPerson().getType());
                        intent.putExtra("scId",baseViewModel.getSchool().getScId());
                        context.startActivity(intent);
                        context.finish();
                    }else if(response.state == 4){
                        Intent intent = new Intent(context,StartActivity.class);
                        intent.putExtra("fLk","1");
                        intent.putExtra("personId",baseViewModel.getPerson().getId());
                        intent.putExtra("personType",baseViewModel.getPerson().getType());
                        intent.putExtra("scId",baseViewModel.getSchool().getScId());
                        startActivity(intent);
                        finish();
                    }else {
                        Toasts.INSTANCE.error(context,response.message,true);
                    }
                }

                // This is reached after every outcome once the activity is still present, so the
                // fragment hides its spinner and re-enables the button even when the start failed.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
                if (fragment instanceof StartFragment){
                    ((StartFragment) fragment).onStartTripFinished(response);
                }

            }
        }.execute();
    }

    @Override
    public void onResponse(Response response) {
        // Only state 0 received with a connection goes to TripActivity, and it does so without the
        // fLk extra. Every other reply goes to StartFragment, including one without a connection.
        // The fragment enables its button only for states above 0: state 2 enables it, while state
        // 0 with no connection leaves it off.
        if (response.state == 0 && response.internet){
            Intent intent = new Intent(cntx,TripActivity.class);
            intent.putExtra("personId",baseViewModel.getPerson().getId());
            intent.putExtra("personType",baseViewModel.getPerson().getType());
            intent.putExtra("scId",baseViewModel.getSchool().getScId());
            startActivity(intent);
            finish();
        }else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
            if (fragment instanceof StartFragment){
                ((StartFragment) fragment).onServerSyncFinished(response);
            }
        }
    }
}
