// Stand-in for MultiPicker's FilePicker (com.kbeanie.multipicker, served only pre-AndroidX): picks any file, optionally limited to MIME types.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public class FilePicker extends Picker<ChosenFile> {

    private FilePickerCallback callback;
    private String mimeType = "*/*";
    private String[] mimeTypes;

    public FilePicker(Activity activity) {
        super(activity, PICK_FILE);
    }

    public FilePicker(Fragment fragment) {
        super(fragment, PICK_FILE);
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        this.callback = callback;
    }

    /** One type ("application/pdf", "image/*"); several joined with '|' are offered as a list. */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void pickFile() {
        String[] types = mimeTypes;
        if ((types == null || types.length == 0) && mimeType != null && mimeType.contains("|")) {
            types = mimeType.split("\\|");
        }
        boolean several = types != null && types.length > 1;
        Intent intent = getContentIntent(several ? "*/*" : types != null && types.length == 1 ? types[0]
                : mimeType != null ? mimeType : "*/*");
        if (several) intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        start(intent);
    }

    @Override
    protected String kind() {
        return "file";
    }

    @Override
    protected ChosenFile newEntity() {
        return new ChosenFile();
    }

    @Override
    protected PickerCallback callback() {
        return callback;
    }

    @Override
    protected void deliver(List<ChosenFile> chosen) {
        callback.onFilesChosen(chosen);
    }
}
