/*
 * Builds an outer and an inner part with ac.a_2.c, each from a fresh evaluation of the wrapped
 * binding. Each part first gets a value from ai.b_2.b, using one size constant for both
 * dimensions, mz.a_2.f(0) and the binding value. That value is combined with a second size
 * constant, the same binding value and a static ac.a_2 field. The outer part uses H, i and
 * ac.a_2.b, the inner part G, u and ac.a_2.a, and both are returned in an aj.b_2 with outer first.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.j_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class y_2 implements dd_2 {
    /**
     * The binding supplied at construction; a() evaluates it once for the outer part and once for
     * the inner part.
     */
    public final dd_2 a;

    public y_2(dd_2 binding) {
        a = binding;
    }

    @Override
    public final Object a(cs_2 evalContext) {
        f_2 transitionSettings = (f_2) evalContext;
        com.google.android.libraries.navigation.internal.mz.a_2 unused = am_2.a;
        dd_2 binding = a;
        // This single result is cast to ap_2 twice below, so both uses inside the outer part see
        // the same value.
        Object outerValue = binding.a(transitionSettings);
        ap_2 unusedStyle = com.google.android.libraries.navigation.internal.ac.a_2.a;
        // H is passed to j_2.f twice, once per dimension, so both dimensions of the outer value
        // are equal.
        int outerSize = com.google.android.libraries.navigation.internal.f.b_2.H;
        ah_2 outer = com.google.android.libraries.navigation.internal.ac.a_2.c(
                com.google.android.libraries.navigation.internal.ai.b_2.b(j_2.f(outerSize), j_2.f(outerSize),
                        com.google.android.libraries.navigation.internal.mz.a_2.f(0), (ap_2) outerValue),
                j_2.f(com.google.android.libraries.navigation.internal.f.b_2.i),
                (ap_2) outerValue,
                com.google.android.libraries.navigation.internal.ac.a_2.b);
        // The binding is re-evaluated here, so outer and inner only match if it returns the same
        // value on each call.
        Object innerValue = binding.a(transitionSettings);
        int innerSize = com.google.android.libraries.navigation.internal.f.b_2.G;
        // Same layout as the outer part, with G for both dimensions, u for the second size and
        // ac.a_2.a in place of ac.a_2.b.
        ah_2 inner = com.google.android.libraries.navigation.internal.ac.a_2.c(
                com.google.android.libraries.navigation.internal.ai.b_2.b(j_2.f(innerSize), j_2.f(innerSize),
                        com.google.android.libraries.navigation.internal.mz.a_2.f(0), (ap_2) innerValue),
                j_2.f(com.google.android.libraries.navigation.internal.f.b_2.u),
                (ap_2) innerValue,
                com.google.android.libraries.navigation.internal.ac.a_2.a);
        // Order matters: the outer part is the first argument and the inner part the second.
        return new com.google.android.libraries.navigation.internal.aj.b_2(outer, inner);
    }

    @Override
    public final boolean b() {
        return false;
    }
}
