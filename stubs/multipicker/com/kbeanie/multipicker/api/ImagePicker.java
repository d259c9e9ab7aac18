// Stand-in for MultiPicker's ImagePicker (com.kbeanie.multipicker, served only pre-AndroidX): picks images from the device.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.List;

public class ImagePicker extends Picker<ChosenImage> {

    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        super(activity, PICK_IMAGE_DEVICE);
    }

    public ImagePicker(Fragment fragment) {
        super(fragment, PICK_IMAGE_DEVICE);
    }

    protected ImagePicker(Activity activity, int requestCode) {
        super(activity, requestCode);
    }

    protected ImagePicker(Fragment fragment, int requestCode) {
        super(fragment, requestCode);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void pickImage() {
        start(getContentIntent("image/*"));
    }

    @Override
    protected String kind() {
        return "image";
    }

    @Override
    protected ChosenImage newEntity() {
        return new ChosenImage();
    }

    /**
     * Only the pixel width and height are filled in here, unlike MultiPicker's ImagePicker, which
     * by default also generates thumbnails of each chosen image.
     */
    @Override
    protected void describe(ChosenImage image, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        image.setWidth(Math.max(options.outWidth, 0));
        image.setHeight(Math.max(options.outHeight, 0));
    }

    @Override
    protected PickerCallback callback() {
        return callback;
    }

    @Override
    protected void deliver(List<ChosenImage> chosen) {
        callback.onImagesChosen(chosen);
    }
}
