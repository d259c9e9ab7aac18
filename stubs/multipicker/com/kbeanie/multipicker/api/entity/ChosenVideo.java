// Stand-in for MultiPicker's ChosenVideo (com.kbeanie.multipicker, served only pre-AndroidX): a picked video with its size and duration.
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo extends ChosenFile {
    private int width, height;
    private long duration;

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    /** In milliseconds. */
    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }
}
