/*
 * Declares the method that injects dependencies into an AddTextQuestionFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddTextQuestionFragment_GeneratedInjector {
  void injectAddTextQuestionFragment(AddTextQuestionFragment addTextQuestionFragment);
}
