/*
 * Default gc_2 handler. It does nothing more for a result with neither flag set; for a blocked or
 * over-quota result it passes either the server's message or a fixed text to p_2.c, then calls w()
 * on the object its supplier returns.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.aaj.p_2;
import com.google.android.libraries.navigation.internal.aaj.s_2;
import com.google.android.libraries.navigation.internal.aak.q_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

final class gb_2 implements gc_2 {
    private static final String a = "gb";
    private final bs_2 b;

    public gb_2(bs_2 supplier) {
        s_2.k(supplier, "drd");
        this.b = supplier;
    }

    @Override
    public final void e(boolean quotaExceeded, boolean blocked, String info, String message) {
        p_2.f(a, 4);
        if (quotaExceeded || blocked) {
            // A message from the server takes precedence over both fixed texts, and when both
            // flags are set the blocked text is chosen.
            if (message != null) {
                p_2.c(message);
            } else if (blocked) {
                p_2.c("This application has been blocked by the Google Maps SDK for Android. This might be because of an incorrectly registered key.");
            } else {
                p_2.c("This application has exceeded its quota for the Google Maps SDK for Android.");
            }
            ((q_2) this.b.a()).w();
        }
    }
}
