/*
 * Declares the method through which a LoginActivity receives its injected members.
 */
package iq.ixnolio.smartschools.activities;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
