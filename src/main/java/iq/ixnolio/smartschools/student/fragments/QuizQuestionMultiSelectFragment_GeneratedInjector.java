/*
 * Declares the single method through which a QuizQuestionMultiSelectFragment receives its injected
 * dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuizQuestionMultiSelectFragment_GeneratedInjector {
  void injectQuizQuestionMultiSelectFragment(
      QuizQuestionMultiSelectFragment quizQuestionMultiSelectFragment);
}
