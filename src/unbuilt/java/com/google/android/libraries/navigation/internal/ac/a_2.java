/*
 * Builds ah_2 values whose a(Context) creates a LayerDrawable only when called: a painted
 * background shape, either a rounded rectangle in c or an inset oval in i, with another ah_2's
 * drawable stacked on top. The static initializer assembles the public fields from n.b_2 calls and
 * e_2.a color pairs, using the helpers e, f, g and h for repeated colors. Fields e through i each
 * go through i, while c, d and j are n.b_2.c results used as they are. The public methods a and b
 * build content with ai.b_2.b and wrap it through c. Both background builders paint their shape
 * through d, which sets the fill, a stroke width derived from k and a shadow whose radius is the
 * constant a or b.
 */
package com.google.android.libraries.navigation.internal.ac;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

import com.google.android.libraries.navigation.internal.aj.e_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.j_2;
import com.google.android.libraries.navigation.internal.resource.p_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.resource.y_2;

import java.util.Arrays;

@Deprecated
public final class a_2 {
    /**
     * Base size for the stroke width that d sets on every background paint, through p_2.b(k,
     * 2.0F).
     */
    private static final ap_2 k = com.google.android.libraries.navigation.internal.mz.a_2.e(0.8);
    /**
     * Shadow radius for the backgrounds whose ring color includes f.b_2.u (method b and fields g,
     * h, i); the same f(4) measure also sets the oval inset inside i.
     */
    public static final ap_2 a = com.google.android.libraries.navigation.internal.mz.a_2.f(4);
    /**
     * Shadow radius for the backgrounds whose ring color includes f.b_2.i (method a and fields e,
     * f).
     */
    public static final ap_2 b = com.google.android.libraries.navigation.internal.mz.a_2.e(2.5);
    @Deprecated
    public static final ah_2 c;
    @Deprecated
    public static final ah_2 d;
    @Deprecated
    public static final ah_2 e;
    public static final ah_2 f;
    public static final ah_2 g;
    @Deprecated
    public static final ah_2 h;
    @Deprecated
    public static final ah_2 i;
    @Deprecated
    public static final ah_2 j;

    static {
        int baseColorId = com.google.android.libraries.navigation.internal.f.b_2.k;
        com.google.android.libraries.navigation.internal.n.c_2 defaultParams =
                com.google.android.libraries.navigation.internal.n.b_2.a;
        com.google.android.libraries.navigation.internal.n.b_2.b(baseColorId, 0, defaultParams);
        // c is the only field built with defaultParams; every field from d onward is built with
        // overlayParams.
        c = com.google.android.libraries.navigation.internal.n.b_2.c(h(), null, defaultParams);
        com.google.android.libraries.navigation.internal.n.c_2 secondaryParams =
                com.google.android.libraries.navigation.internal.n.b_2.b;
        com.google.android.libraries.navigation.internal.n.b_2.b(baseColorId, 0, secondaryParams);
        x_2 shadedColor = h();
        com.google.android.libraries.navigation.internal.n.c_2 tertiaryParams =
                com.google.android.libraries.navigation.internal.n.b_2.c;
        com.google.android.libraries.navigation.internal.n.b_2.c(shadedColor, null, tertiaryParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(g(), null, defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(g(), null, tertiaryParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(
                e(),
                e_2.a(
                        com.google.android.libraries.navigation.internal.f.b_2.o,
                        com.google.android.libraries.navigation.internal.w.a_2.C),
                tertiaryParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(
                e_2.a(
                        com.google.android.libraries.navigation.internal.f.b_2.A,
                        com.google.android.libraries.navigation.internal.w.a_2.t),
                null,
                defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(f(), null, defaultParams);
        int primaryColorId = com.google.android.libraries.navigation.internal.f.b_2.C;
        int outlineColorId = com.google.android.libraries.navigation.internal.f.b_2.H;
        com.google.android.libraries.navigation.internal.n.b_2.b(primaryColorId, outlineColorId, defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(e(), g(), defaultParams);
        int accentColorId = com.google.android.libraries.navigation.internal.f.b_2.s;
        com.google.android.libraries.navigation.internal.n.b_2.b(accentColorId, 0, defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.b(accentColorId, 0, secondaryParams);
        int accentOutlineColorId = com.google.android.libraries.navigation.internal.f.b_2.G;
        com.google.android.libraries.navigation.internal.n.b_2.b(accentColorId, accentOutlineColorId, defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.b(
                com.google.android.libraries.navigation.internal.f.b_2.D,
                primaryColorId,
                defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(
                f(),
                com.google.android.libraries.navigation.internal.y.b_2.b(),
                defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.b(primaryColorId, accentColorId, defaultParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(
                e(),
                e_2.a(accentColorId, com.google.android.libraries.navigation.internal.w.a_2.k),
                defaultParams);
        // overlayParams (n.b_2.e) is passed to every call that produces the fields d through j.
        com.google.android.libraries.navigation.internal.n.c_2 overlayParams =
                com.google.android.libraries.navigation.internal.n.b_2.e;
        com.google.android.libraries.navigation.internal.n.b_2.b(primaryColorId, outlineColorId, overlayParams);
        d = com.google.android.libraries.navigation.internal.n.b_2.c(e(), g(), overlayParams);
        com.google.android.libraries.navigation.internal.n.b_2.c(
                e_2.a(primaryColorId, com.google.android.libraries.navigation.internal.w.a_2.a),
                g(),
                overlayParams);
        // This call passes the same primaryColorId/outlineColorId pair that was already passed to
        // n.b_2.b with overlayParams just above.
        ah_2 outlinedShape =
                com.google.android.libraries.navigation.internal.n.b_2.b(primaryColorId, outlineColorId, overlayParams);
        int ringColorId = com.google.android.libraries.navigation.internal.f.b_2.i;
        // e and f put ring color f.b_2.i, alone or paired with f.b_2.j, behind their shapes with
        // the larger shadow b; g, h and i below use f.b_2.u and shadow a instead.
        e = i(outlinedShape, j_2.f(ringColorId), b);
        f = i(
                com.google.android.libraries.navigation.internal.n.b_2.c(e(), g(), overlayParams),
                e_2.a(ringColorId, com.google.android.libraries.navigation.internal.f.b_2.j),
                b);
        ah_2 accentShape = com.google.android.libraries.navigation.internal.n.b_2.c(
                e(),
                e_2.a(outlineColorId, accentOutlineColorId),
                overlayParams);
        int smallRingColorId = com.google.android.libraries.navigation.internal.f.b_2.u;
        g = i(accentShape, e_2.a(ringColorId, smallRingColorId), a);
        h = i(
                com.google.android.libraries.navigation.internal.n.b_2.b(accentColorId, accentOutlineColorId, overlayParams),
                j_2.f(smallRingColorId),
                a);
        i = i(
                com.google.android.libraries.navigation.internal.n.b_2.b(
                        com.google.android.libraries.navigation.internal.f.b_2.r,
                        com.google.android.libraries.navigation.internal.f.b_2.F,
                        overlayParams),
                j_2.f(smallRingColorId),
                a);
        // j is not wrapped in a ring: it is the n.b_2.c result itself, built from two e_2.a color
        // pairs.
        j = com.google.android.libraries.navigation.internal.n.b_2.c(
                e_2.a(
                        com.google.android.libraries.navigation.internal.f.b_2.w,
                        com.google.android.libraries.navigation.internal.w.a_2.s),
                e_2.a(
                        com.google.android.libraries.navigation.internal.f.b_2.v,
                        com.google.android.libraries.navigation.internal.w.a_2.D),
                overlayParams);
    }

    @Deprecated
    public static ah_2 a(ap_2 cornerRadius, x_2 color) {
        // The content is built from color given twice, a zero f(0) measure and the same
        // cornerRadius, so the inner shape and the background share corner rounding; the
        // background uses ring color f.b_2.i with shadow b.
        return c(
                com.google.android.libraries.navigation.internal.ai.b_2.b(
                        color,
                        color,
                        com.google.android.libraries.navigation.internal.mz.a_2.f(0),
                        cornerRadius),
                j_2.f(com.google.android.libraries.navigation.internal.f.b_2.i),
                cornerRadius,
                b);
    }

    @Deprecated
    public static ah_2 b(ap_2 cornerRadius, x_2 color) {
        // Same as a except for ring color f.b_2.u and shadow constant a, matching the fields g, h
        // and i.
        return c(
                com.google.android.libraries.navigation.internal.ai.b_2.b(
                        color,
                        color,
                        com.google.android.libraries.navigation.internal.mz.a_2.f(0),
                        cornerRadius),
                j_2.f(com.google.android.libraries.navigation.internal.f.b_2.u),
                cornerRadius,
                a);
    }

    /**
     * Layers the drawable of {@code content} over a rounded rectangle filled with {@code color}.
     */
    @Deprecated
    public static ah_2 c(ah_2 content, x_2 color, ap_2 cornerRadius, ap_2 shadowRadius) {
        // Sizes and colors are resolved only inside a(Context), because ap_2 and x_2 values need a
        // Context to produce pixel and color values.
        return new ah_2(new Object[] {content, color, cornerRadius}) {
            @Override
            public final Drawable a(Context context) {
                ap_2 smallSize = a_2.a;
                ap_2 radius = cornerRadius;
                float[] corners = new float[8];
                // The eight entries are the x and y radius of each of the four corners, so a
                // single value gives evenly rounded corners; the null inset and inner radii keep
                // the shape solid.
                Arrays.fill(corners, radius.a(context));
                RoundRectShape shape = new RoundRectShape(corners, null, null);
                ShapeDrawable roundRect = new ShapeDrawable(shape);
                a_2.d(context, roundRect.getPaint(), color, shadowRadius);
                // LayerDrawable draws its layers in array order, so the rounded rectangle lies
                // beneath content's drawable; content.a is called again on every call of this
                // method.
                Drawable[] layers = {roundRect, content.a(context)};
                return new LayerDrawable(layers);
            }
        };
    }

    /** Decorates the given paints with some sensible values. */
    @Deprecated
    public static void d(Context context, Paint paint, x_2 color, ap_2 shadowRadius) {
        paint.setColor(color.b(context));
        // With FILL_AND_STROKE the stroke is centered on the outline, so half its width extends
        // outside the shape and the painted area is slightly larger than the shape.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(p_2.b(k, 2.0F).a(context));
        // The shadow has zero offset and uses the color read back from the paint, so it spreads
        // evenly on all sides in the fill color; this depends on setColor running first.
        paint.setShadowLayer(shadowRadius.d(context), 0.0F, 0.0F, paint.getColor());
    }

    /**
     * e, f and g each return an e_2.a color pair as an aj.a_2, which this code passes wherever an
     * x_2 color is expected.
     */
    private static final com.google.android.libraries.navigation.internal.aj.a_2 e() {
        return e_2.a(
                com.google.android.libraries.navigation.internal.f.b_2.C,
                com.google.android.libraries.navigation.internal.w.a_2.z);
    }

    private static final com.google.android.libraries.navigation.internal.aj.a_2 f() {
        return e_2.a(
                com.google.android.libraries.navigation.internal.f.b_2.D,
                com.google.android.libraries.navigation.internal.w.a_2.z);
    }

    private static final com.google.android.libraries.navigation.internal.aj.a_2 g() {
        return e_2.a(
                com.google.android.libraries.navigation.internal.f.b_2.H,
                com.google.android.libraries.navigation.internal.w.a_2.D);
    }

    /**
     * Pairs y.a_2.a() with y.a_2.q() in an aj.a_2 and passes that pair with 0.06F to y_2.a; the
     * result is the color given to field c's shape.
     */
    private static final x_2 h() {
        x_2 firstColor = com.google.android.libraries.navigation.internal.y.a_2.a();
        x_2 secondColor = com.google.android.libraries.navigation.internal.y.a_2.q();
        return y_2.a(new com.google.android.libraries.navigation.internal.aj.a_2(firstColor, secondColor), 0.06F);
    }

    /**
     * Layers the drawable of {@code content} over an inset oval filled with {@code ringColor}.
     */
    @Deprecated
    private static ah_2 i(ah_2 content, x_2 ringColor, ap_2 shadowRadius) {
        return new ah_2(new Object[] {content, ringColor, shadowRadius}) {
            @Override
            public final Drawable a(Context context) {
                OvalShape shape = new OvalShape();
                ShapeDrawable drawable = new ShapeDrawable(shape);
                a_2.d(context, drawable.getPaint(), ringColor, shadowRadius);
                // The inset is f(4) resolved to whole pixels by c(context), the same measure as
                // field a; b_2 wraps the oval with this value.
                int insets = com.google.android.libraries.navigation.internal.mz.a_2.f(4).c(context);
                // The wrapped oval is the bottom layer, and content's drawable is drawn over it.
                Drawable[] layers = {new b_2(drawable, insets), content.a(context)};
                return new LayerDrawable(layers);
            }
        };
    }
}
