/*
 * Factory methods for drawable specs: a layered spec pairing a color with another spec, rectangles
 * filled and outlined from color and dimension specs, either rounded on all corners or only on
 * top, and a spec loading a resource id through ai a_2. Colors and dimensions are resolved only
 * inside a(Context), so each call builds a new GradientDrawable from that context's values.
 */
package com.google.android.libraries.navigation.internal.ai;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.ai_2;
import com.google.android.libraries.navigation.internal.resource.al_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.x_2;

public final class b_2 {
    public static ah_2 a(ah_2 drawableSpec, float f, x_2 color) {
        // The color layer is first and the spec from ai_2.d second; the same array is passed as
        // both constructor arguments.
        ah_2[] layers = {ai_2.a(color), ai_2.d(drawableSpec, f)};
        return new al_2(layers, layers);
    }

    public static ah_2 b(x_2 fillColor, x_2 strokeColor, ap_2 strokeWidth, ap_2 cornerRadius) {
        // The inputs go into the superclass array and are also captured by the anonymous class
        // that resolves them later.
        return new ah_2(new Object[]{fillColor, strokeColor, strokeWidth, cornerRadius}) {
            @Override
            public final Drawable a(Context context) {
                int color = fillColor.b(context);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(cornerRadius.d(context));
                // Shape 0 is GradientDrawable.RECTANGLE, the shape that corner radii apply to.
                drawable.setShape(0);
                drawable.setColor(color);
                drawable.setStroke(strokeWidth.d(context), strokeColor.b(context));
                return drawable;
            }
        };
    }

    public static ah_2 c(int resId) {
        // Each spec built here shares the hv x_2.c image spec; only the resource id differs.
        com.google.android.libraries.navigation.internal.hv.x_2 imageSpec = com.google.android.libraries.navigation.internal.hv.x_2.c;
        return new a_2(new Object[]{Integer.valueOf(resId), imageSpec}, resId, imageSpec);
    }

    public static ah_2 d(x_2 fillColor, x_2 strokeColor, ap_2 strokeWidth, ap_2 topCornerRadius) {
        // Only the top-left and top-right corners are rounded.
        ap_2[] cornerRadii = {topCornerRadius, topCornerRadius,
                com.google.android.libraries.navigation.internal.mz.a_2.f(0),
                com.google.android.libraries.navigation.internal.mz.a_2.f(0)};
        return new ah_2(new Object[]{fillColor, strokeColor, strokeWidth, cornerRadii}) {
            @Override
            public final Drawable a(Context context) {
                int color = fillColor.b(context);
                GradientDrawable drawable = new GradientDrawable();
                // setCornerRadii takes four x/y pairs ordered top-left, top-right, bottom-right,
                // bottom-left, so each radius is written twice; a top radius resolving to 8 fills
                // the first four entries with 8.
                drawable.setCornerRadii(new float[]{cornerRadii[0].d(context), cornerRadii[0].d(context),
                        cornerRadii[1].d(context), cornerRadii[1].d(context),
                        cornerRadii[2].d(context), cornerRadii[2].d(context),
                        cornerRadii[3].d(context), cornerRadii[3].d(context)});
                drawable.setShape(0);
                drawable.setColor(color);
                // The stroke width and color are resolved on each call, like the fill color.
                drawable.setStroke(strokeWidth.d(context), strokeColor.b(context));
                return drawable;
            }
        };
    }
}
