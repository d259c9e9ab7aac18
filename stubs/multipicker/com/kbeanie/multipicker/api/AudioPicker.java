// Stand-in for MultiPicker's AudioPicker (com.kbeanie.multipicker, served only pre-AndroidX): picks audio files from the device.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;

import java.io.File;
import java.util.List;

public class AudioPicker extends Picker<ChosenAudio> {

    private AudioPickerCallback callback;

    public AudioPicker(Activity activity) {
        super(activity, PICK_AUDIO);
    }

    public AudioPicker(Fragment fragment) {
        super(fragment, PICK_AUDIO);
    }

    public void setAudioPickerCallback(AudioPickerCallback callback) {
        this.callback = callback;
    }

    public void pickAudio() {
        start(getContentIntent("audio/*"));
    }

    @Override
    protected String kind() {
        return "audio";
    }

    @Override
    protected ChosenAudio newEntity() {
        return new ChosenAudio();
    }

    @Override
    protected void describe(ChosenAudio audio, File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            audio.setDuration(VideoPicker.number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (RuntimeException ignored) {
            // not a readable media file: the duration stays 0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    @Override
    protected PickerCallback callback() {
        return callback;
    }

    @Override
    protected void deliver(List<ChosenAudio> chosen) {
        callback.onAudiosChosen(chosen);
    }
}
