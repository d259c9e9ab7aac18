/*
 * Declares the single method through which a QuizQuestionSingleSelectFragment receives its
 * injected dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuizQuestionSingleSelectFragment_GeneratedInjector {
  void injectQuizQuestionSingleSelectFragment(
      QuizQuestionSingleSelectFragment quizQuestionSingleSelectFragment);
}
