/*
 * Declares one method that injects dependencies into a RitchTextEditorDialog instance.
 */
package iq.ixnolio.smartschools.staff.lectures.dialog;

public interface RitchTextEditorDialog_GeneratedInjector {
  void injectRitchTextEditorDialog(RitchTextEditorDialog ritchTextEditorDialog);
}
