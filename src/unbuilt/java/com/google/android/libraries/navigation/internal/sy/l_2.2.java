/*
 * Supplies the d$a that ue a_2.a builds from the constructor's context; a returns that same
 * instance each time.
 */
package com.google.android.libraries.navigation.internal.sy;

import android.content.Context;
import android.graphics.Color;

import com.google.android.libraries.navigation.internal.uf.d$a;

public class l_2 implements com.google.android.libraries.navigation.internal.afp.a_2<d$a> {
    /**
     * White with alpha 63 of 255, about 25% opaque.
     */
    public static final Integer a = Color.argb(63, 255, 255, 255);
    public final Context b;
    public d$a c;

    public l_2(Context context) {
        this.b = context;
        this.c = com.google.android.libraries.navigation.internal.ue.a_2.a(context);
    }

    @Override
    public final d$a a() {
        return this.c;
    }
}
