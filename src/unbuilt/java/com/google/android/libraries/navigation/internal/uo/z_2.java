/*
 * Builds a value through ai.b_2.b from two aj.a_2 pairs, mz.a_2.h(0) and the wrapped binding's
 * value cast to ap_2. Each pair joins a value from y.a_2.q() with the static am_2.h.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class z_2 implements dd_2 {
    /**
     * The binding supplied at construction; its result is the last argument to ai.b_2.b.
     */
    public final dd_2 a;

    public z_2(dd_2 binding) {
        this.a = binding;
    }

    @Override
    public final Object a(cs_2 evalContext) {
        f_2 transitionSettings = (f_2) evalContext;
        // y.a_2.q() is called once for each pair, while both pairs reuse the same am_2.h
        // reference.
        x_2 firstBase = com.google.android.libraries.navigation.internal.y.a_2.q();
        x_2 overlay = am_2.h;
        com.google.android.libraries.navigation.internal.aj.a_2 firstPair = new com.google.android.libraries.navigation.internal.aj.a_2(firstBase, overlay);
        x_2 secondBase = com.google.android.libraries.navigation.internal.y.a_2.q();
        com.google.android.libraries.navigation.internal.aj.a_2 secondPair = new com.google.android.libraries.navigation.internal.aj.a_2(secondBase, overlay);
        dd_2 binding = this.a;
        // The binding is evaluated only once per call, and it must return an ap_2 or the cast
        // throws ClassCastException. Arguments go in the order first pair, second pair,
        // mz.a_2.h(0), binding value.
        return com.google.android.libraries.navigation.internal.ai.b_2.b(firstPair, secondPair,
                com.google.android.libraries.navigation.internal.mz.a_2.h(0),
                (ap_2) binding.a(transitionSettings));
    }

    @Override
    public final boolean b() {
        return false;
    }
}
