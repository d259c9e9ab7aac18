/*
 * Declares the single method that injects dependencies into a MarksTabsFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MarksTabsFragment_GeneratedInjector {
  void injectMarksTabsFragment(MarksTabsFragment marksTabsFragment);
}
