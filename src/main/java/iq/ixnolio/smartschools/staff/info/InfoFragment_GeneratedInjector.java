/*
 * Declares the method that injects dependencies into an InfoFragment.
 */
package iq.ixnolio.smartschools.staff.info;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
