/*
 * Renders a Picture into a newly allocated bitmap on demand. PictureDrawable.draw builds one
 * renderer per draw and calls get only when neither cache holds the bitmap.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.RectF;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;
import com.google.android.libraries.navigation.internal.insets.FloatInsetsImpl;
import com.google.android.libraries.navigation.internal.base.Supplier2;

final class PictureBitmapRenderer implements Supplier2 {
    final Picture picture;
    final FloatInsets bounds;
    final int width;
    final int height;
    final Bitmap.Config config;

    public PictureBitmapRenderer(Picture picture, FloatInsets bounds, int width, int height, Bitmap.Config config) {
        this.picture = picture;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.config = config;
    }

    @Override
    public final Bitmap get() {
        // Each call allocates a new bitmap; nothing is reused between calls.
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, this.config);
        Canvas canvas = new Canvas(bitmap);

        // The bounds must be a FloatInsetsImpl or the cast throws ClassCastException;
        // PictureDrawable.draw passes one in both of its branches.
        FloatInsetsImpl insets = (FloatInsetsImpl) bounds;
        float right = insets.right;
        float bottom = insets.bottom;
        float top = insets.top;

        RectF rect = new RectF(insets.left, top, right, bottom);
        // drawPicture scales the picture to fill this rectangle, whose four values are edge
        // coordinates inside the bitmap, not widths.
        canvas.drawPicture(picture, rect);
        return bitmap;
    }
}
