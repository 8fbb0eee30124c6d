/*
 * Receives the zoom events that ZoomDispatcher delivers.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface ZoomListener {
    void onZoom(ZoomEvent zoomEvent);
}
