// Stand-in for MultiPicker's CameraImagePicker (com.kbeanie.multipicker, served only pre-AndroidX): takes a photo with the camera app.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/** The camera app hands back the photo (its uri, or the thumbnail bitmap in the "data" extra). */
public class CameraImagePicker extends ImagePicker {

    public CameraImagePicker(Activity activity) {
        super(activity, PICK_IMAGE_CAMERA);
    }

    public CameraImagePicker(Fragment fragment) {
        super(fragment, PICK_IMAGE_CAMERA);
    }

    @Override
    public void pickImage() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }
}
