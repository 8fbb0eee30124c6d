/*
 * Color spec holding a day and a night color; each drawable, color-int and ColorStateList request
 * is forwarded to whichever of the two e_2.c picks for the given context. d() and e() expose the
 * day and night colors for that choice, and f() reports true.
 */
package com.google.android.libraries.navigation.internal.aj;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public class a_2 extends x_2 implements c_2<x_2> {
    private final x_2 a;
    private final x_2 b;

    public a_2(x_2 dayColor, x_2 nightColor) {
        super(new Object[]{dayColor, nightColor});
        // as_2.q is applied to each color before it is stored; the superclass array is built
        // before these calls.
        as_2.q(dayColor);
        this.a = dayColor;
        as_2.q(nightColor);
        this.b = nightColor;
    }

    @Override
    public final Drawable a(Context context) {
        // The choice is remade on each call, so one instance can resolve to a different color when
        // the context's night mode changes.
        return ((x_2) e_2.c(this, context)).a(context);
    }

    @Override
    public final int b(Context context) {
        return ((x_2) e_2.c(this, context)).b(context);
    }

    @Override
    public final ColorStateList c(Context context) {
        return ((x_2) e_2.c(this, context)).c(context);
    }

    @Override
    public final Object d() {
        return this.a;
    }

    @Override
    public final Object e() {
        return this.b;
    }

    @Override
    public final boolean f() {
        return true;
    }
}
