/*
 * Wraps the drawable from another spec in an InsetDrawable, with each of the four insets resolved
 * from its own dimension spec for the same Context.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class InsetDrawableSpec extends DrawableSpec {
    final DrawableSpec source;
    final DimensionSpec left;
    final DimensionSpec top;
    final DimensionSpec right;
    final DimensionSpec bottom;

    public InsetDrawableSpec(Object[] insetKey, DrawableSpec source, DimensionSpec left, DimensionSpec top, DimensionSpec right, DimensionSpec bottom) {
        super(insetKey);
        this.source = source;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        // Java evaluates the arguments left to right, so the source is built first, then the left,
        // top, right and bottom insets. Each inset uses getPixelOffset, which truncates for a
        // DimensionValue instead of rounding.
        return new InsetDrawable(this.source.createDrawable(context), this.left.getPixelOffset(context), this.top.getPixelOffset(context), this.right.getPixelOffset(context), this.bottom.getPixelOffset(context));
    }
}
