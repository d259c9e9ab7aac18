// Stand-in for MultiPicker's ChosenAudio (com.kbeanie.multipicker, served only pre-AndroidX): a picked audio file with its duration.
package com.kbeanie.multipicker.api.entity;

public class ChosenAudio extends ChosenFile {
    private long duration;

    /** In milliseconds. */
    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }
}
