/*
 * Declares the method a dependency component calls to fill in NotificationShowActivity's injected
 * members.
 */
package iq.ixnolio.smartschools.staff.notifications;

@SuppressWarnings("unused")
public interface NotificationShowActivity_GeneratedInjector {
  void injectNotificationShowActivity(NotificationShowActivity notificationShowActivity);
}
