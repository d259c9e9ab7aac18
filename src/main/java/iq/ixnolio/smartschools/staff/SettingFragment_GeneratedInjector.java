package iq.ixnolio.smartschools.staff;

/**
 * Hilt entry point through which the fragment component injects SettingFragment.
 */
public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
