/*
 * Contract for something drawn on the map: it is retargeted with an Overlay and a destination
 * MapPoint, can be shown or hidden, and reports its Viewport and opacity.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.overlay.Overlay;
import com.google.android.libraries.navigation.internal.overlay.Viewport;

public interface MapRenderer {
    void updateRenderTarget(Overlay overlay, MapPoint destination);

    void setVisible(boolean visible);

    boolean isVisible();

    Viewport getViewport();

    float getOpacity();
}
