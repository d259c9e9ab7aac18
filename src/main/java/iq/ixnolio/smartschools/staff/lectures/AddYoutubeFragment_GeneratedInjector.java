/*
 * Declares the method that injects dependencies into an AddYoutubeFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddYoutubeFragment_GeneratedInjector {
  void injectAddYoutubeFragment(AddYoutubeFragment addYoutubeFragment);
}
