/*
 * Drawable spec holding a day and a night drawable spec; a(Context) forwards to whichever one
 * e_2.c picks for that context. d() and e() supply the day and night specs for that choice, and
 * f() reports true.
 */
package com.google.android.libraries.navigation.internal.aj;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public class b_2 extends ah_2 implements c_2<ah_2> {
    private final ah_2 a;
    private final ah_2 b;

    public b_2(ah_2 dayDrawable, ah_2 nightDrawable) {
        super(new Object[]{dayDrawable, nightDrawable});
        as_2.q(dayDrawable);
        this.a = dayDrawable;
        as_2.q(nightDrawable);
        this.b = nightDrawable;
    }

    @Override
    public final Drawable a(Context context) {
        // The day or night choice is remade on every call rather than fixed at construction.
        return ((ah_2) e_2.c(this, context)).a(context);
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
