// Stand-in for MultiPicker's VideoPicker (com.kbeanie.multipicker, served only pre-AndroidX): picks videos from the device.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.io.File;
import java.util.List;

public class VideoPicker extends Picker<ChosenVideo> {

    private VideoPickerCallback callback;

    public VideoPicker(Activity activity) {
        super(activity, PICK_VIDEO_DEVICE);
    }

    public VideoPicker(Fragment fragment) {
        super(fragment, PICK_VIDEO_DEVICE);
    }

    protected VideoPicker(Activity activity, int requestCode) {
        super(activity, requestCode);
    }

    protected VideoPicker(Fragment fragment, int requestCode) {
        super(fragment, requestCode);
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    public void pickVideo() {
        start(getContentIntent("video/*"));
    }

    @Override
    protected String kind() {
        return "video";
    }

    @Override
    protected ChosenVideo newEntity() {
        return new ChosenVideo();
    }

    /** Width, height and duration from the file's metadata; 0 where it has none. */
    @Override
    protected void describe(ChosenVideo video, File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            video.setWidth((int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            video.setHeight((int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            video.setDuration(number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (RuntimeException ignored) {
            // not a readable media file: the fields stay 0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected PickerCallback callback() {
        return callback;
    }

    @Override
    protected void deliver(List<ChosenVideo> chosen) {
        callback.onVideosChosen(chosen);
    }
}
