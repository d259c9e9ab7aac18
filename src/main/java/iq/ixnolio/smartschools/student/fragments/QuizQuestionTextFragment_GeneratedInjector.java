/*
 * Declares the single method through which a QuizQuestionTextFragment receives its injected
 * dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuizQuestionTextFragment_GeneratedInjector {
  void injectQuizQuestionTextFragment(QuizQuestionTextFragment quizQuestionTextFragment);
}
