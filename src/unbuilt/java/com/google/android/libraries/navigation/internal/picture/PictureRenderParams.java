/*
 * Cache key that describes one rendered bitmap: picture, bounds inside the bitmap, config and
 * pixel size. PictureDrawable.draw builds one per draw and uses it in both PictureCaches caches,
 * so equals and hashCode must agree on all five fields.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;

final class PictureRenderParams extends RenderParams {
    private final Picture picture;
    private final FloatInsets bounds;
    private final Bitmap.Config config;
    private final int width;
    private final int height;

    public PictureRenderParams(Picture picture, FloatInsets bounds, Bitmap.Config config, int width, int height) {
        this.picture = picture;
        this.bounds = bounds;
        this.config = config;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final Bitmap.Config getConfig() {
        return config;
    }

    @Override
    public final Picture getPicture() {
        return picture;
    }

    @Override
    public final FloatInsets getBounds() {
        return bounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any RenderParams and compares every accessor. Bounds carry the
        // sub-pixel offset, so different offsets make the keys unequal.
        if (obj instanceof RenderParams params) {
            if (picture.equals(params.getPicture()) &&
                bounds.equals(params.getBounds()) &&
                config.equals(params.getConfig()) &&
                width == params.getWidth() &&
                height == params.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in order, multiplying by 1000003 and XORing in the next field at
        // each step, so equal keys hash alike.
        return ((((picture.hashCode() ^ 0x000F4243) * 1000003 ^ bounds.hashCode()) * 1000003 ^ config.hashCode()) * 1000003
            ^ width) * 1000003
            ^ height;
    }

    @Override
    public final String toString() {
        Bitmap.Config config = this.config;
        FloatInsets bounds = this.bounds;

        return "{" + picture + ", " + bounds + ", " + config + ", " + width + ", " + height + "}";
    }
}
