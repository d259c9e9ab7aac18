// Stand-in for MultiPicker's FilePickerCallback (com.kbeanie.multipicker, served only pre-AndroidX).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public interface FilePickerCallback extends PickerCallback {
    void onFilesChosen(List<ChosenFile> list);
}
