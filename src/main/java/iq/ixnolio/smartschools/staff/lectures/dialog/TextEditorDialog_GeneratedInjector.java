/*
 * Declares the hook through which Hilt injects dependencies into a TextEditorDialog.
 */
package iq.ixnolio.smartschools.staff.lectures.dialog;

public interface TextEditorDialog_GeneratedInjector {
  void injectTextEditorDialog(TextEditorDialog textEditorDialog);
}
