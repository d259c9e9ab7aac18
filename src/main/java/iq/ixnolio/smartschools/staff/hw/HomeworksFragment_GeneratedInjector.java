package iq.ixnolio.smartschools.staff.hw;

public interface HomeworksFragment_GeneratedInjector {
  /**
   * The Dagger component implements this to fill this fragment's injected fields.
   */
  void injectHomeworksFragment(HomeworksFragment homeworksFragment);
}
