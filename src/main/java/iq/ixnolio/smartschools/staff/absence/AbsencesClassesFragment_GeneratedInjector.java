/*
 * Declares a single method that injects an AbsencesClassesFragment instance.
 */
package iq.ixnolio.smartschools.staff.absence;

public interface AbsencesClassesFragment_GeneratedInjector {
  void injectAbsencesClassesFragment(AbsencesClassesFragment absencesClassesFragment);
}
