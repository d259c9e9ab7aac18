/*
 * Declares how a QuizResultsFragment receives its injected members.
 */
package iq.ixnolio.smartschools.staff.quizzes;

public interface QuizResultsFragment_GeneratedInjector {
  void injectQuizResultsFragment(QuizResultsFragment fragment);
}
