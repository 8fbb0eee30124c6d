/*
 * Keeps a view's base rectangle, sized in the constructor, and on first read lazily sets the
 * cached rectangle and bounds to that same Rect instance. copy() builds a new state of the same
 * size and hands it this state's cached rectangles and listener. It asks the listener's renderer
 * to draw again when either an_2.a check returns false. All public methods synchronize on the
 * instance.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.label2.RenderConfig;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Synchronized holder of the rectangles of a view.
 */
public final class ViewportState {

    private Rect cachedRect;
    private Rect cachedBounds;

    /**
     * Optional listener, notified by {@link #copy()} when the rectangles differ. Set through
     * {@link #setListener(RenderConfig)}.
     */
    private RenderConfig listener;

    private final Rect baseRect;

    private er_2 cachedList;

    private final List entries = new ArrayList<>();

    public ViewportState(int viewWidthPixels, int viewHeightPixels) {
        this.baseRect = new Rect(0, 0, viewWidthPixels, viewHeightPixels);
    }

    @Deprecated
    public synchronized Rect getCachedRect() {
        // The base Rect itself is returned, not a copy, so a caller that mutates it also changes
        // baseRect.
        if (this.cachedRect == null) {
            this.cachedRect = this.baseRect;
        }
        return this.cachedRect;
    }

    public synchronized Rect getCachedBounds() {
        if (this.cachedBounds == null) {
            this.cachedBounds = this.baseRect;
        }
        return this.cachedBounds;
    }

    public synchronized ViewportState copy() {
        int width = this.baseRect.width();
        int height = this.baseRect.height();

        ViewportState copy = new ViewportState(width, height);
        Rect rect = this.cachedRect;
        Rect bounds = this.cachedBounds;
        RenderConfig listener;
        boolean boundsChanged;
        // The copy's rectangle fields are still null from its constructor here; the comparison
        // runs before they are overwritten.
        synchronized (copy) {
            boundsChanged =
                    !an_2.a(this.cachedRect, copy.cachedRect)
                            || !an_2.a(this.cachedBounds, copy.cachedBounds);
            copy.cachedRect = rect;
            copy.cachedBounds = bounds;
            listener = this.listener;
            copy.listener = listener;
        }
        // The render request runs after the lock on the copy is released but while this instance's
        // lock is still held.
        if (boundsChanged && listener != null) {
            listener.renderer.requestRender();
        }
        return copy;
    }

    public synchronized er_2 getCachedList() {
        // The list is built once on the first call and reused after that.
        if (cachedList == null) {
            cachedList = er_2.o(this.entries);
        }
        return cachedList;
    }

    public synchronized void setListener(RenderConfig listener) {
        this.listener = listener;
    }
}
