/*
 * Gradient layer that fills the drawable with the spec's color.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class SolidColorFill extends GradientSpec {
    final Color2 color;

    public SolidColorFill(Object[] fillKey, Color2 color) {
        super(fillKey);
        this.color = color;
    }

    @Override
    public final void apply(Context context, GradientDrawable drawable) {
        // The fill is passed as a ColorStateList rather than a single int, so any state-dependent
        // colors in the list are kept.
        drawable.setColor(this.color.toColorStateList(context));
    }
}
