/*
 * Declares the single method through which Hilt injects a WisdomShowActivity.
 */
package iq.ixnolio.smartschools.student.activities;

public interface WisdomShowActivity_GeneratedInjector {
  void injectWisdomShowActivity(WisdomShowActivity wisdomShowActivity);
}
