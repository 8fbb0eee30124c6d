/*
 * Function adapter that turns a String into the result of g_2.d, passing the context's resources,
 * POSITION_END and the flag i read from the style.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.guidance2.ce_2;

public final class b_2 implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    public final g_2 a;
    public final Context b;
    public final d_2 c;

    public b_2(g_2 a, Context context, d_2 c) {
        this.a = a;
        b = context;
        this.c = c;
    }

    @Override
    public final Object a(Object o) {
        d_2 style = this.c;
        Context context = b;
        String text = (String) o;
        Resources resources = context.getResources();
        ce_2 position = ce_2.POSITION_END;
        // The stored style c must be an i_2, or this cast throws on every call.
        boolean small = ((i_2) style).i;
        return a.d(resources, text, position, small);
    }
}
