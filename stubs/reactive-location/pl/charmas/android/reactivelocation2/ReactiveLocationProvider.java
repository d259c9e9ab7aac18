// Stand-in for android-reactive-location2's ReactiveLocationProvider: location updates of the device stand-in
// FakeLocations as an RxJava2 Observable (the last fix first, then each new one, up to the request's count).
package pl.charmas.android.reactivelocation2;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FakeLocations;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        Observable<Location> updates = Observable.create(emitter -> {
            FakeLocations.Listener listener = emitter::onNext;
            FakeLocations.listen(listener);
            emitter.setCancellable(() -> FakeLocations.unlisten(listener));
            Location last = FakeLocations.last();
            if (last != null) emitter.onNext(last);
        });
        return updates.take(request.getNumUpdates());
    }
}
