/*
 * Declares the method that injects dependencies into an Add360Fragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface Add360Fragment_GeneratedInjector {
  void injectAdd360Fragment(Add360Fragment add360Fragment);
}
