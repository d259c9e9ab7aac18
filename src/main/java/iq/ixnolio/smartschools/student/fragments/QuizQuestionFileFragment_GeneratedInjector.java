/*
 * Declares the single method through which a QuizQuestionFileFragment receives its injected
 * dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuizQuestionFileFragment_GeneratedInjector {
  void injectQuizQuestionFileFragment(QuizQuestionFileFragment quizQuestionFileFragment);
}
