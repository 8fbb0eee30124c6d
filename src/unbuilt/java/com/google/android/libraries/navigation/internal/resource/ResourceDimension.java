/*
 * Reads a dimension resource by id in three pixel forms, and also reads the same resource's raw
 * value as a float.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceDimension extends DrawableFactory2 implements DimensionSpec, FloatProvider {
    public ResourceDimension(int resourceId) {
        super(resourceId);
    }

    @Override
    public final float getPixels(Context context) {
        // Returns the dimension in unrounded float pixels for the Context's display metrics.
        return context.getResources().getDimension(this.resId);
    }

    @Override
    public final int getPixelOffset(Context context) {
        // Resources truncates the pixel offset toward zero.
        return context.getResources().getDimensionPixelOffset(this.resId);
    }

    @Override
    public final int getPixelSize(Context context) {
        // Resources rounds the pixel size and turns any nonzero value below one pixel into one
        // pixel.
        return context.getResources().getDimensionPixelSize(this.resId);
    }

    @Override
    public final float getFraction2(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references through to the final value. getFloat then reinterprets
        // the data bits as a float, so the result is meaningful only for a float-typed resource.
        context.getResources().getValue(this.resId, typedValue, true);
        return typedValue.getFloat();
    }
}
