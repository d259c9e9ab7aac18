// Stand-in for MultiPicker's PickerCallback (com.kbeanie.multipicker, served only pre-AndroidX).
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {
    void onError(String message);
}
