/*
 * Gradient layer that sets the drawable's shape to a rectangle, ignoring the Context.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class RectangleShape extends GradientSpec {
    public RectangleShape(Object[] shapeKey) {
        super(shapeKey);
    }

    @Override
    public final void apply(Context context, GradientDrawable drawable) {
        // 0 is GradientDrawable.RECTANGLE.
        drawable.setShape(0);
    }
}
