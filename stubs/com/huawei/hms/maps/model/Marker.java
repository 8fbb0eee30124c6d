// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app reads back (markers, camera, settings).
package com.huawei.hms.maps.model;

public final class Marker {
    private LatLng position;
    private String title;
    private final String snippet;
    private Object tag;
    private boolean visible = true;
    private float rotation;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.snippet = options.snippet;
    }

    public void setIcon(BitmapDescriptor icon) { }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void showInfoWindow() { }

    /** Takes the marker off its map (no renderer draws it here). */
    public void remove() {
    }
}
