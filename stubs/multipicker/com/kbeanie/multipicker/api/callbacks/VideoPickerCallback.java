// Stand-in for MultiPicker's VideoPickerCallback (com.kbeanie.multipicker, served only pre-AndroidX).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface VideoPickerCallback extends PickerCallback {
    void onVideosChosen(List<ChosenVideo> list);
}
