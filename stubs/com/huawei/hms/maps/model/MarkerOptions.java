// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app puts on it (markers, polylines, camera, settings).
package com.huawei.hms.maps.model;

public final class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;
    String title;
    String snippet;
    float anchorU = 0.5f, anchorV = 1f;
    boolean clusterable;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions anchorMarker(float u, float v) { this.anchorU = u; this.anchorV = v; return this; }
    public MarkerOptions clusterable(boolean clusterable) { this.clusterable = clusterable; return this; }
}
