/*
 * Declares the single method through which a QuizQuestionNumberFragment receives its injected
 * dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuizQuestionNumberFragment_GeneratedInjector {
  void injectQuizQuestionNumberFragment(QuizQuestionNumberFragment quizQuestionNumberFragment);
}
