/*
 * Declares a single method that injects the dependencies of a QuizzesFragment.
 */
package iq.ixnolio.smartschools.staff.quizzes;

public interface QuizzesFragment_GeneratedInjector {
  void injectQuizzesFragment(QuizzesFragment quizzesFragment);
}
