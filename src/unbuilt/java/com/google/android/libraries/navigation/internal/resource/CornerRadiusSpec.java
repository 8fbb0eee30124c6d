/*
 * Gradient layer that sets a GradientDrawable's corner radius, resolving the radius dimension to
 * float pixels for the given Context.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class CornerRadiusSpec extends GradientSpec {
    final DimensionSpec radius;

    public CornerRadiusSpec(Object[] cornerKey, DimensionSpec radius) {
        super(cornerKey);
        this.radius = radius;
    }

    @Override
    public final void apply(Context context, GradientDrawable drawable) {
        // The float pixel value is used without rounding, so fractional dimensions keep their
        // precision.
        drawable.setCornerRadius(this.radius.getPixels(context));
    }
}
