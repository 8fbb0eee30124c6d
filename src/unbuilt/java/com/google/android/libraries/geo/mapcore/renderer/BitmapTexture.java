/*
 * Keeps a map-renderer layer whose pixels come from an Android Bitmap. uploadBitmap works out the
 * texture size, rejects sizes above the GL maximum, and hands the bitmap to the layer with a flag
 * taken from the filter mode.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.util.MathUtil;

/**
 * A Layer whose contents come from a Bitmap.
 */
public final class BitmapTexture extends Layer {

    public BitmapTexture(String str, int i, int i2) {
        super(str, null, i, i2);
    }

    /**
     * Synchronized, so concurrent uploads to one texture run one at a time; a null bitmap only
     * passes the size check and leaves the contents unchanged.
     */
    final synchronized void uploadBitmap(Bitmap bitmap, int i, int i2) {
        int height;
        int width;
        int i_round;
        if (bitmap == null) {
            // With no bitmap, the requested size is clamped to at least 1, so i=0 and i2=5 give
            // 1x5.
            width = MathUtil.max(i, 1);
            height = MathUtil.max(i2, 1);
        } else {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        int max = GlCapabilities.get().maxTextureSize;
        // Both sides are checked against the same limit, so a 4096x10 request fails when the limit
        // is 2048.
        if (width > max || height > max) {
            throw new IllegalArgumentException("Textures with dimensions " + width + "x" + height + " are larger than  the maximum supported size " + max + "x" + max);
        }
        // The flag given to BitmapData is false only when filterMode is 1, and true for every
        // other mode.
        if (this.filterMode == 1) {
            i_round = 0;
        } else {
            i_round = 1;
        }
        if (bitmap != null) {
            setContents(new BitmapData(bitmap, i_round != 0));
            bitmap.getRowBytes();
            bitmap.getHeight();
        }
    }
}
