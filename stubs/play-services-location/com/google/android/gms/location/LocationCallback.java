// Stand-in for play-services-location's LocationCallback (only declared as a field by the code).
package com.google.android.gms.location;

public class LocationCallback {
}
