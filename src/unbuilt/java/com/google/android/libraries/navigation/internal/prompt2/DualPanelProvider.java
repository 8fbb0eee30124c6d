/*
 * Builds two aj.a_2 pairs from the k() value of a c$b context and passes both, with mz.a_2.f(1)
 * and mz.a_2.f(32), to ai.b_2.b, returning whatever that call yields.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.ae;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$b$a;

public final class DualPanelProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        cc_2 stateHolder = CardLayoutFactory.cardStyleA;
        x_2 colorPair, colorPair2;
        // A null k() makes both inputs ae.e(), and the ai.b_2.b call below still runs with them.
        if (details.k() == null) {
            colorPair = ae.e();
            colorPair2 = ae.e();
        } else {
            // EXIT_NAV_AND_ETA_SHARING uses (o, n) for both pairs, the same entries
            // ActionIconProvider gives EXIT and EDIT.
            if (details.k() == c$b$a.EXIT_NAV_AND_ETA_SHARING) {
                colorPair = new com.google.android.libraries.navigation.internal.aj.a_2(
                        com.google.android.libraries.navigation.internal.y.a_2.o(),
                        com.google.android.libraries.navigation.internal.y.a_2.n());
                colorPair2 = new com.google.android.libraries.navigation.internal.aj.a_2(
                        com.google.android.libraries.navigation.internal.y.a_2.o(),
                        com.google.android.libraries.navigation.internal.y.a_2.n());
            } else {
                // Every other enum value gets (q, a) first, which matches ActionIconProvider's
                // pair for EXIT_NAV_AND_ETA_SHARING.
                colorPair = new com.google.android.libraries.navigation.internal.aj.a_2(
                        com.google.android.libraries.navigation.internal.y.a_2.q(),
                        com.google.android.libraries.navigation.internal.y.a_2.a());
                // Unlike the other pairs here, the first entry comes from mz.j_2.f(w.a_2.p) rather
                // than from y.a_2.
                colorPair2 = new com.google.android.libraries.navigation.internal.aj.a_2(
                        com.google.android.libraries.navigation.internal.mz.j_2.f(com.google.android.libraries.navigation.internal.w.a_2.p),
                        com.google.android.libraries.navigation.internal.y.a_2.f());
            }
        }

        // The mz.a_2.f(1) and mz.a_2.f(32) arguments are the same on every call; only the two
        // pairs vary with k().
        Object drawableInfo = com.google.android.libraries.navigation.internal.ai.b_2.b(colorPair, colorPair2,
                com.google.android.libraries.navigation.internal.mz.a_2.f(1),
                com.google.android.libraries.navigation.internal.mz.a_2.f(32));
        return drawableInfo;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
