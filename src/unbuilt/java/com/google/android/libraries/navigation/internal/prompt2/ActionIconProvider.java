/*
 * Maps the enum value from k() on a c$b context to a two-entry aj.a_2 pair built from y.a_2
 * entries, falling back to ae.e() when k() is null; b() always returns false.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.ae;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$b$a;

public final class ActionIconProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        cc_2 stateHolder = CardLayoutFactory.cardStyleA;
        x_2 colorPair;
        // Null is tested first and gets ae.e() rather than a pair; the checks that follow compare
        // enum identity and call k() again each time.
        if (details.k() == null) {
            colorPair = ae.e();
        } else if (details.k() != c$b$a.EXIT && details.k() != c$b$a.EDIT) {
            // ADD_PARKING and NAV_CORE_ARRIVAL share the pair (b, q).
            if (details.k() != c$b$a.ADD_PARKING && details.k() != c$b$a.NAV_CORE_ARRIVAL) {
                if (details.k() != c$b$a.EXIT_NAV_AND_ETA_SHARING) {
                    // Any other enum value ends up here with (a, q). EXIT_NAV_AND_ETA_SHARING
                    // below gets the same two entries in swapped order, (q, a), which is also
                    // DualPanelProvider's first pair for every value other than that one.
                    colorPair = new com.google.android.libraries.navigation.internal.aj.a_2(
                            com.google.android.libraries.navigation.internal.y.a_2.a(),
                            com.google.android.libraries.navigation.internal.y.a_2.q());
                } else {
                    colorPair = new com.google.android.libraries.navigation.internal.aj.a_2(
                            com.google.android.libraries.navigation.internal.y.a_2.q(),
                            com.google.android.libraries.navigation.internal.y.a_2.a());
                }
            } else {
                colorPair = new com.google.android.libraries.navigation.internal.aj.a_2(
                        com.google.android.libraries.navigation.internal.y.a_2.b(),
                        com.google.android.libraries.navigation.internal.y.a_2.q());
            }
        } else {
            colorPair = new com.google.android.libraries.navigation.internal.aj.a_2(
                    com.google.android.libraries.navigation.internal.y.a_2.o(),
                    com.google.android.libraries.navigation.internal.y.a_2.n());
        }

        return colorPair;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
