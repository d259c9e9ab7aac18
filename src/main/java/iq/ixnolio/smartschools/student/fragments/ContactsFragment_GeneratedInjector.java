package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects ContactsFragment.
 */
public interface ContactsFragment_GeneratedInjector {
  void injectContactsFragment(ContactsFragment contactsFragment);
}
