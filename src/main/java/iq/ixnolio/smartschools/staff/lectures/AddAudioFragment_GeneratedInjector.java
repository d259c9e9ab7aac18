/*
 * Declares the method that injects dependencies into an AddAudioFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddAudioFragment_GeneratedInjector {
  void injectAddAudioFragment(AddAudioFragment addAudioFragment);
}
