/*
 * Declares the single method through which a QuizzesFragment receives its injected dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuizzesFragment_GeneratedInjector {
  void injectQuizzesFragment(QuizzesFragment quizzesFragment);
}
