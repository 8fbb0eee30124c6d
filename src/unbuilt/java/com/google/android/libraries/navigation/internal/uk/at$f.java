/*
 * Reuses at$c's d() to build a timeout button that differs only in its colours. a() pairs
 * y.a_2.d() and y.a_2.e() into one aj.a_2 and builds a second aj.a_2 with the order reversed. The
 * forward pair feeds at$b's first key and the card, and the swapped pair feeds at$b's second key
 * and the button background.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.ws.b_2;

final class at$f extends at$c implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Hides at$c.h, so c() here returns this navigation-specific key.
     */
    private static final b_2 h = b_2.d("NavigationPromptButtonWithTimeoutLayout");

    public at$f() {
    }

    @Override
    protected final g_2 a() {
        x_2 primary = com.google.android.libraries.navigation.internal.y.a_2.d();
        x_2 secondary = com.google.android.libraries.navigation.internal.y.a_2.e();
        com.google.android.libraries.navigation.internal.aj.a_2 colors = new com.google.android.libraries.navigation.internal.aj.a_2(primary, secondary);
        com.google.android.libraries.navigation.internal.aj.a_2 swappedColors = new com.google.android.libraries.navigation.internal.aj.a_2(com.google.android.libraries.navigation.internal.y.a_2.e(), com.google.android.libraries.navigation.internal.y.a_2.d());
        return d(new at$b(colors, swappedColors), colors, da_2.a(swappedColors));
    }

    @Override
    public final b_2 c() {
        return h;
    }
}
