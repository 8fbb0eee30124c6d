/*
 * Builds a ShapeDrawable with an oval shape, taking its paint color and style from the spec and
 * resolving the color against the given Context.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

class OvalDrawableSpec extends DrawableSpec {
    final ShapeSpec shape;
    final Color2 fillColor;
    final Paint.Style style;

    public OvalDrawableSpec(Object[] shapeKey, ShapeSpec shape, Color2 fillColor, Paint.Style style) {
        super(shapeKey);
        this.shape = shape;
        this.fillColor = fillColor;
        this.style = style;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        // ShapeDrawable reports no intrinsic size by default, so the oval fills whatever bounds
        // the host view or setBounds assigns.
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        Paint paint = drawable.getPaint();
        // The color is resolved each time a drawable is created, so a Color2 that depends on the
        // Context can differ between Contexts.
        paint.setColor(this.fillColor.resolve(context));
        paint.setStyle(this.style);
        return drawable;
    }
}
