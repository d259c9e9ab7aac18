/*
 * Declares the single method through which a NotificationsFragment receives its injected
 * dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
