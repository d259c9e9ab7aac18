/*
 * Before any subclass work, this requests fine location permission each time the activity starts.
 * When the permission is granted it calls the abstract hook; when it is refused it shows a toast
 * and closes the activity.
 */
package iq.ixnolio.smartschools.driver.utils;

import android.Manifest;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public abstract class BaseActivity extends iq.ixnolio.smartschools.activities.BaseActivity {
    protected abstract void onLocationPermissionGranted();

    @Override
    protected void onStart() {
        super.onStart();
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A refusal ends the screen, so subclasses can assume the hook runs only
                        // with the permission held.
                        if (granted) {
                            onLocationPermissionGranted();
                        } else {
                            Toast.makeText(getApplicationContext(), "يجب السماح للتطبيق بالوصول الى الموقع الدقيق", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });

    }
}
