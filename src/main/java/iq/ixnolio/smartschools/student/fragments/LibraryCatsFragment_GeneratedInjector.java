/*
 * Declares the injection method Hilt uses to supply LibraryCatsFragment dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface LibraryCatsFragment_GeneratedInjector {
  void injectLibraryCatsFragment(LibraryCatsFragment libraryCatsFragment);
}
