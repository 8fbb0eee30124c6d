/*
 * Dimension base whose integer forms both truncate the float pixel value, and whose instances are
 * equal to any object of exactly the same class.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;

public abstract class FloatDimension implements DimensionSpec, ThemedMarker {
    protected FloatDimension() {
    }

    @Override
    public final int getPixelOffset(Context context) {
        // The cast truncates toward zero, so 2.9 px gives 2 for both the offset and the size.
        return (int) getPixels(context);
    }

    @Override
    public final int getPixelSize(Context context) {
        return (int) getPixels(context);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && getClass().equals(obj.getClass());
    }
}
