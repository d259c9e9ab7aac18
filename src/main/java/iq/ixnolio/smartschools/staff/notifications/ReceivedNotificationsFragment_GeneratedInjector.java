package iq.ixnolio.smartschools.staff.notifications;

@SuppressWarnings("unused")
public interface ReceivedNotificationsFragment_GeneratedInjector {
  /**
   * Declares the method a dependency component calls to fill in ReceivedNotificationsFragment's
   * injected members.
   */
  void injectReceivedNotificationsFragment(ReceivedNotificationsFragment receivedNotificationsFragment);
}
