/*
 * Declares the single method through which a QuizQuestionBlankFragment receives its injected
 * dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuizQuestionBlankFragment_GeneratedInjector {
  void injectQuizQuestionBlankFragment(QuizQuestionBlankFragment quizQuestionBlankFragment);
}
