/*
 * Declares one method that injects dependencies into a NotificationShowActivity instance.
 */
package iq.ixnolio.smartschools.student.activities;

public interface NotificationShowActivity_GeneratedInjector {
  void injectNotificationShowActivity(NotificationShowActivity notificationShowActivity);
}
