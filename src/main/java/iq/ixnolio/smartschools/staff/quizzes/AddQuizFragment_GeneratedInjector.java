/*
 * Declares the one method that injects dependencies into an AddQuizFragment.
 */
package iq.ixnolio.smartschools.staff.quizzes;

public interface AddQuizFragment_GeneratedInjector {
  void injectAddQuizFragment(AddQuizFragment addQuizFragment);
}
