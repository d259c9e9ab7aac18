/*
 * Declares one method that injects dependencies into a given PassengersMapFragment.
 */
package iq.ixnolio.smartschools.driver.fragments;

public interface PassengersMapFragment_GeneratedInjector {
  void injectPassengersMapFragment(PassengersMapFragment passengersMapFragment);
}
