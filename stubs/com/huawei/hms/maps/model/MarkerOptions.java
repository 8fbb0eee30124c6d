// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app reads back (markers, camera, settings).
package com.huawei.hms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String snippet;

    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions anchorMarker(float u, float v) { return this; }
    public MarkerOptions clusterable(boolean clusterable) { return this; }
}
