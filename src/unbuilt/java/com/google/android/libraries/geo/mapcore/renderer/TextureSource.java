/*
 * Supplies a texture's transform matrix and view transform, and release gives the source up.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.viewport2.ViewTransform;

public interface TextureSource {
    ViewTransform getViewTransform();

    void release();

    float[] getMatrix();
}
