// Stand-in for play-services-maps' Marker: a marker on the stand-in map, with its position, title, icon and tag.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private final boolean draggable;
    private Object tag;
    private boolean infoWindowShown;
    private final Runnable onRemove;

    /** Made by the stand-in GoogleMap.addMarker. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        if (options.getPosition() == null) throw new IllegalArgumentException("a position is required");
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
        draggable = options.isDraggable();
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        if (latlng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latlng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The marker's current image (the stand-in keeps it so that it can be read back). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon != null ? icon : BitmapDescriptorFactory.defaultMarker();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        onRemove.run();
    }
}
