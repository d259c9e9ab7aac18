/*
 * Declares one method that injects dependencies into a ShowMapDialog instance.
 */
package iq.ixnolio.smartschools.student.ui;

public interface ShowMapDialog_GeneratedInjector {
  void injectShowMapDialog(ShowMapDialog showMapDialog);
}
