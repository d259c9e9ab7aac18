package iq.ixnolio.smartschools.staff.hw;

public interface HwAnswerFragment_GeneratedInjector {
  /**
   * The Dagger component implements this to fill the answer fragment's injected fields.
   */
  void injectHwAnswerFragment(HwAnswerFragment hwAnswerFragment);
}
