/*
 * Declares the single method that injects dependencies into a LibraryReadFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface LibraryReadFragment_GeneratedInjector {
  void injectLibraryReadFragment(LibraryReadFragment libraryReadFragment);
}
