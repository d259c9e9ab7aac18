/*
 * Declares the method a dependency component calls to fill in NotificationReadFragment's injected
 * members.
 */
package iq.ixnolio.smartschools.staff.notifications;

@SuppressWarnings("unused")
public interface NotificationReadFragment_GeneratedInjector {
  void injectNotificationReadFragment(NotificationReadFragment notificationReadFragment);
}
