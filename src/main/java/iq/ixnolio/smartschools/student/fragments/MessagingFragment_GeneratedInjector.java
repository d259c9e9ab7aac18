/*
 * Declares the single method that injects dependencies into a MessagingFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MessagingFragment_GeneratedInjector {
  void injectMessagingFragment(MessagingFragment messagingFragment);
}
