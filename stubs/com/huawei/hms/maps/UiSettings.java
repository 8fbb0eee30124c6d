// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app puts on it (markers, camera, settings). Gestures, controls and
// cluster looks only act in the renderer; the getters are those the app's Kotlin property syntax needs.
package com.huawei.hms.maps;

public final class UiSettings {
    private boolean rotateGestures = true;
    private boolean mapToolbar = true, myLocationButton = true;

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) { }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { }
    public void setZoomGesturesEnabled(boolean enabled) { }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public void setZoomControlsEnabled(boolean enabled) { }
    public void setCompassEnabled(boolean enabled) { }
    public void setMarkerClusterIcon(com.huawei.hms.maps.model.BitmapDescriptor icon) { }
    public void setMarkerClusterTextColor(int color) { }
}
