// Stand-in for MultiPicker's ChosenImage (com.kbeanie.multipicker, served only pre-AndroidX): a picked image with its pixel size.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {
    private int width, height;

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }
}
