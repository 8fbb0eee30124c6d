/*
 * Runnable that rebuilds one LabelOverlay against the owning LayerHost's viewport, zoom, renderer
 * factory and style sheet, read when the task runs rather than when it was created.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.label2.Viewport;

public final class ViewportUpdateTask implements Runnable {
    public final LayerHost owner;
    public final LabelOverlay updater;

    public ViewportUpdateTask(LayerHost owner, LabelOverlay entry) {
        this.owner = owner;
        this.updater = entry;
    }

    @Override
    public final void run() {
        LayerHost host = owner;
        Viewport viewport = host.viewport;
        com.google.android.libraries.navigation.internal.yg.as_2.q(viewport);
        float zoom = host.zoom;
        updater.rebuildOverlay(viewport, zoom, host.rendererFactory, host.styleSheet);
    }
}
