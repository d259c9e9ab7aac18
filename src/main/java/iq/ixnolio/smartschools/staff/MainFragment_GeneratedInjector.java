package iq.ixnolio.smartschools.staff;

/**
 * Hilt entry point through which the fragment component injects MainFragment.
 */
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
