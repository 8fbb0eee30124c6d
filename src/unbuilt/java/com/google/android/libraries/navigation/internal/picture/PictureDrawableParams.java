/*
 * Immutable bundle of what a PictureDrawable needs to render: caches, picture, bounds in intrinsic
 * units, intrinsic width and height, and bitmap config. A PictureDrawableState shares one instance
 * across every drawable it creates.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;

final class PictureDrawableParams {
    public final PictureCaches bitmapPool;
    public final Picture picture;
    public final FloatInsets bounds;
    public final int width;
    public final int height;
    public final Bitmap.Config config;
    public final int opacity;

    public PictureDrawableParams(
        PictureCaches bitmapPool,
        Picture picture,
        FloatInsets bounds,
        int width,
        int height,
        Bitmap.Config config,
        int alpha
    ) {
        this.bitmapPool = bitmapPool;
        this.picture = picture;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.config = config;
        // opacity is always -3, whatever alpha is passed.
        this.opacity = -3;
    }
}
