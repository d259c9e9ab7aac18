/*
 * Declares one method that injects dependencies into a given TripFragment.
 */
package iq.ixnolio.smartschools.driver.fragments;

public interface TripFragment_GeneratedInjector {
  void injectTripFragment(TripFragment tripFragment);
}
