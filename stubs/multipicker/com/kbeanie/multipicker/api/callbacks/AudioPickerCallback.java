// Stand-in for MultiPicker's AudioPickerCallback (com.kbeanie.multipicker, served only pre-AndroidX).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenAudio;

import java.util.List;

public interface AudioPickerCallback extends PickerCallback {
    void onAudiosChosen(List<ChosenAudio> list);
}
