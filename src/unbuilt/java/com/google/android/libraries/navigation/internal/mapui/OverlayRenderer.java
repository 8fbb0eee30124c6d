/*
 * Contract for overlay drawing: a refresh call, a visibility update bound to a Viewport, and a
 * per-Overlay z-index lookup.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.overlay.Overlay;
import com.google.android.libraries.navigation.internal.overlay.Viewport;

public interface OverlayRenderer {
    void refresh();

    void updateVisibility(Viewport viewport, boolean visible);

    int getZIndex(Overlay overlay);
}
