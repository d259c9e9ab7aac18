/*
 * Interface with one method that takes an EditInfoDialog instance to inject.
 */
package iq.ixnolio.smartschools.student.ui;

public interface EditInfoDialog_GeneratedInjector {
    void injectEditInfoDialog(EditInfoDialog barFooBottomSheet);

}
