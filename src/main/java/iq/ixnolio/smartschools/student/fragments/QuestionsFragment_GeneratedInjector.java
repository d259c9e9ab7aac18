/*
 * Declares the single method through which a QuestionsFragment receives its injected dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface QuestionsFragment_GeneratedInjector {
  void injectQuestionsFragment(QuestionsFragment questionsFragment);
}
