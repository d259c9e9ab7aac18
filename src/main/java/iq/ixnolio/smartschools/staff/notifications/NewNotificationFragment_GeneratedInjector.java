/*
 * Declares the method a dependency component calls to fill in NewNotificationFragment's injected
 * members.
 */
package iq.ixnolio.smartschools.staff.notifications;

@SuppressWarnings("unused")
public interface NewNotificationFragment_GeneratedInjector {
  void injectNewNotificationFragment(NewNotificationFragment newNotificationFragment);
}
