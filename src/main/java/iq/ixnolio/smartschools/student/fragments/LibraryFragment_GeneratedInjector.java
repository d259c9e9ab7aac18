/*
 * Declares the injection method Hilt uses to supply LibraryFragment dependencies.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
