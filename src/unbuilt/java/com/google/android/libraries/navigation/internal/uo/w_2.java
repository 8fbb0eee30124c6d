/*
 * Builds a two-part result from a wrapped binding. The binding is evaluated once for each part and
 * the value is cast to ap_2. It is then combined with a context value, q() for the first part
 * through ac.a_2.a and r() for the second through ac.a_2.b. The two parts are returned together in
 * an aj.b_2, first then second.
 */
package com.google.android.libraries.navigation.internal.uo;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.resource.ae;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class w_2 implements by {
    /**
     * The binding supplied at construction feeds both parts; a() calls it twice per evaluation.
     */
    public final dd_2 a;

    public w_2(dd_2 binding) {
        a = binding;
    }

    @Override
    public final Object a(cs_2 evalContext, Context context) {
        f_2 transitionSettings = (f_2) evalContext;
        a_2 unused = am_2.a;
        dd_2 binding = a;
        // The binding must produce an ap_2, or this cast throws ClassCastException.
        ah_2 first = com.google.android.libraries.navigation.internal.ac.a_2.a((ap_2) binding.a(transitionSettings), ae.d(transitionSettings.q()));
        ah_2 second = com.google.android.libraries.navigation.internal.ac.a_2.b((ap_2) binding.a(transitionSettings), ae.d(transitionSettings.r()));
        // Argument order matters: the q()-based part goes first and the r()-based part second.
        return new com.google.android.libraries.navigation.internal.aj.b_2(first, second);
    }
}
