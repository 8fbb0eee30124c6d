/*
 * Static builders for DrawableSpec values: a filled circle, an empty drawable, and two wrappers
 * that rescale another spec. Each spec carries a key array listing its inputs. The wrappers build
 * their source only when createDrawable receives a Context.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;

import com.google.android.libraries.navigation.internal.drawable.EmptyDrawable;
import com.google.android.libraries.navigation.internal.drawable.IntrinsicSizedDrawable;

public final class DrawableFactory {
    public static DrawableSpec circle(final Color2 color) {
        OvalShapeSpec scratch = new OvalShapeSpec(new Object[0]);
        final Paint.Style style = Paint.Style.FILL;
        // The key array holds the shape spec, the color and the fill style, followed by two null
        // slots.
        return new OvalDrawableSpec(new Object[]{scratch, color, style, null, null}, scratch, color, style);
    }

    public static DrawableSpec aspectRatio(final DrawableSpec source, final DimensionSpec height) {
        return new DrawableSpec(new Object[]{source, height}) {
            @Override
            public final Drawable createDrawable(Context context) {
                Drawable source2 = source.createDrawable(context);
                int height2 = height.getPixelSize(context);
                int originalHeight = source2.getIntrinsicHeight();
                int originalWidth = source2.getIntrinsicWidth();
                // A source that has no intrinsic size on either axis (reported as -1 or 0) keeps
                // its reported width, which avoids a division by zero.
                if (originalHeight > 0 && originalWidth > 0) {
                    // The width scales with the new height to keep the aspect ratio; for example,
                    // a 48x24 source at height 36 becomes round(48 * 36 / 24) = 72 wide.
                    originalWidth = Math.round((float) originalWidth * height2 / originalHeight);
                }
                return new IntrinsicSizedDrawable(source2, originalWidth, height2);
            }
        };
    }

    public static DrawableSpec empty() {
        return new DrawableSpec(new Object[0]) {
            @Override
            public final Drawable createDrawable(Context ignored) {
                return new EmptyDrawable();
            }
        };
    }

    public static DrawableSpec scaleLevel(final DrawableSpec source, final float scale) {
        // Drawable levels run from 0 to 10000, so a scale of 0.5 becomes level 5000; the key holds
        // the scale, not the level.
        final int scaledScale = Math.round(10000.0f * scale);
        return new DrawableSpec(new Object[]{source, Float.valueOf(scale)}) {
            @Override
            public final Drawable createDrawable(Context context) {
                Drawable sourceDrawable = source.createDrawable(context);
                // Gravity 17 is CENTER. With both scale fractions at 1.0, the drawn size on each
                // axis is level/10000 of the bounds, so level 5000 draws at half size, centered.
                Drawable scaleDrawable = new ScaleDrawable(sourceDrawable, 17, 1.0f, 1.0f);
                scaleDrawable.setLevel(scaledScale);
                // The result is wrapped in LevelIgnoringDrawable, whose onLevelChange does nothing
                // and returns false.
                return new LevelIgnoringDrawable(scaleDrawable);
            }
        };
    }
}
