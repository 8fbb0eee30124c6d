/*
 * Rasterizes a Drawable into a new bitmap of the requested size, centering it and keeping its
 * aspect ratio when it has an intrinsic size.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.base.Preconditions;

public final class DrawableBitmaps {
    public static Bitmap renderDrawable(Drawable drawable, int width, int height, Bitmap.Config config) {
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        Rect boundsRect = new Rect(0, 0, width, height);

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // With a positive intrinsic size, the drawable is scaled by the smaller axis ratio. A
        // 100x50 target with a 20x20 intrinsic size gives ratio 2.5, a 50x50 image, left 25 and
        // top 0.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            float targetWidth = boundsRect.width();
            float targetHeight = boundsRect.height();

            float ratio = Math.min(targetWidth / intrinsicWidth, targetHeight / intrinsicHeight);

            int scaledWidth = Math.round(ratio * intrinsicWidth);
            int scaledHeight = Math.round(ratio * intrinsicHeight);

            int left = Math.round((targetWidth - scaledWidth) * 0.5f);
            int top = Math.round((targetHeight - scaledHeight) * 0.5f);

            // setBounds changes the caller's drawable, and the drawable keeps these bounds after
            // this method returns.
            drawable.setBounds(left, top, left + scaledWidth, top + scaledHeight);
        } else {
            // A non-positive intrinsic dimension leaves no aspect ratio to keep, so the drawable
            // is stretched to fill the whole bitmap.
            drawable.setBounds(boundsRect);
        }

        drawable.draw(canvas);
        return bitmap;
    }
}
