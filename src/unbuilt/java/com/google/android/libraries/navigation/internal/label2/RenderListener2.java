package com.google.android.libraries.navigation.internal.label2;

/**
 * Receives render batches and surface attach and detach calls.
 */
public interface RenderListener2 {
    /**
     * The batch arrives by reference, and its lists are public and mutable.
     */
    void setBatch(RenderBatch batch);

    com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus getSnapshot();

    void attach(final RenderSurface mapSurface);

    void detach(final RenderSurface mapSurface);

    boolean isReady();
}
