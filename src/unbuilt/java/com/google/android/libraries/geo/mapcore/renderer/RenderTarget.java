/*
 * Describes a drawable destination that is bound, cleared, flushed and released, and that reports
 * its alpha, id, dirty state, view transform and projection, view and combined matrices.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.viewport2.ViewTransform;

public interface RenderTarget {
    float getAlpha();

    int getId();

    ViewTransform getViewTransform();

    void bind();

    boolean isDirty();

    float[] getProjectionMatrix();

    float[] getViewMatrix();

    float[] getViewProjectionMatrix();

    void clear();

    void flush();

    void release();
}
