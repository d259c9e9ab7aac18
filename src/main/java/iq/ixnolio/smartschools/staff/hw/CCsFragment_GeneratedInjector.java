package iq.ixnolio.smartschools.staff.hw;

public interface CCsFragment_GeneratedInjector {
  /**
   * The Dagger component implements this to fill this fragment's injected fields.
   */
  void injectCCsFragment(CCsFragment cCsFragment);
}
