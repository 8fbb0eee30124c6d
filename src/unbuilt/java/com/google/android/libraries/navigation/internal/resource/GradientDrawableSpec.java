/*
 * Builds one GradientDrawable by applying gradient layers to it in array order, so a later layer
 * overrides an earlier one that sets the same property.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class GradientDrawableSpec extends DrawableSpec {
    protected final GradientSpec[] layers;

    public GradientDrawableSpec(GradientSpec[] layerKeys) {
        super(layerKeys);
        this.layers = layerKeys;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        // Exactly the first three layers are applied. An array with fewer than three entries
        // throws ArrayIndexOutOfBoundsException, and entries after the third are skipped.
        for (int i = 0; i < 3; i++) {
            this.layers[i].apply(context, drawable);
        }
        return drawable;
    }
}
