/*
 * Declares the method through which Hilt injects a TrackingMapFragment's dependencies.
 */
package iq.ixnolio.smartschools.tracking;

public interface TrackingMapFragment_GeneratedInjector {
  void injectTrackingMapFragment(TrackingMapFragment trackingMapFragment);
}
