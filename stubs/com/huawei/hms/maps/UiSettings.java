// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app puts on it (markers, polylines, camera, settings).
package com.huawei.hms.maps;

public final class UiSettings {
    private boolean scrollGestures = true, rotateGestures = true, tiltGestures = true, zoomGestures = true;
    private boolean mapToolbar = true, myLocationButton = true, zoomControls = true;

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = rotateGestures = tiltGestures = zoomGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    private boolean compass = true;
    private com.huawei.hms.maps.model.BitmapDescriptor markerClusterIcon;
    private int markerClusterTextColor;

    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public com.huawei.hms.maps.model.BitmapDescriptor getMarkerClusterIcon() { return markerClusterIcon; }
    public void setMarkerClusterIcon(com.huawei.hms.maps.model.BitmapDescriptor icon) { markerClusterIcon = icon; }
    public int getMarkerClusterTextColor() { return markerClusterTextColor; }
    public void setMarkerClusterTextColor(int color) { markerClusterTextColor = color; }
}
