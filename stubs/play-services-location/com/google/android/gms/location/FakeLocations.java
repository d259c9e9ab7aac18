// Device stand-in (no GPS or Play services here): the phone's position, which a test or the start command sets
// (or the setting smartschools.location="lat,lng"); the location and map stand-ins read it and hear its changes.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FakeLocations {
    public interface Listener {
        void onLocation(Location location);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static Location last = fromSetting(System.getProperty("smartschools.location"));

    private FakeLocations() {
    }

    /** The device is now at this point; listeners hear it on the main thread. */
    public static void set(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        synchronized (FakeLocations.class) {
            last = location;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Listener l : listeners) l.onLocation(new Location(location));
        });
    }

    /** The device has no fix (as after a reboot). */
    public static synchronized void clear() {
        last = null;
    }

    /** The last fix, or null when there is none. */
    public static synchronized Location last() {
        return last == null ? null : new Location(last);
    }

    public static void listen(Listener listener) {
        listeners.add(listener);
    }

    public static void unlisten(Listener listener) {
        listeners.remove(listener);
    }

    private static Location fromSetting(String value) {
        if (value == null || !value.contains(",")) return null;
        String[] parts = value.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
