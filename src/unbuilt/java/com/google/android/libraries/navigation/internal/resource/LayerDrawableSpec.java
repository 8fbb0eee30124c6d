/*
 * Stacks drawables built from child specs into a LayerDrawable, with index 0 drawn at the bottom.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class LayerDrawableSpec extends DrawableSpec {
    final DrawableSpec[] layers;

    public LayerDrawableSpec(Object[] layerKeys, DrawableSpec[] layers) {
        super(layerKeys);
        this.layers = layers;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        // Only indexes 0 and 1 are built. An array with fewer than two entries throws
        // ArrayIndexOutOfBoundsException, and entries after the second are left out.
        Drawable[] drawableLayers = new Drawable[2];
        for (int i2 = 0; i2 < 2; i2++) {
            drawableLayers[i2] = this.layers[i2].createDrawable(context);
        }
        return new LayerDrawable(drawableLayers);
    }
}
