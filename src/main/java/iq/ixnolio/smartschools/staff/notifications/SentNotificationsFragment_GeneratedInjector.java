/*
 * Declares the method a dependency component calls to fill in SentNotificationsFragment's injected
 * members.
 */
package iq.ixnolio.smartschools.staff.notifications;

@SuppressWarnings("unused")
public interface SentNotificationsFragment_GeneratedInjector {
  void injectSentNotificationsFragment(SentNotificationsFragment sentNotificationsFragment);
}
