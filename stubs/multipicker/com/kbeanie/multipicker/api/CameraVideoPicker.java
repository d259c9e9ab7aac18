// Stand-in for MultiPicker's CameraVideoPicker (com.kbeanie.multipicker, served only pre-AndroidX): records a video with the camera app.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class CameraVideoPicker extends VideoPicker {

    public CameraVideoPicker(Activity activity) {
        super(activity, PICK_VIDEO_CAMERA);
    }

    public CameraVideoPicker(Fragment fragment) {
        super(fragment, PICK_VIDEO_CAMERA);
    }

    @Override
    public void pickVideo() {
        start(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
    }
}
