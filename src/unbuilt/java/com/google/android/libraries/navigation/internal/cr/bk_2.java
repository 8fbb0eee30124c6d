/*
 * Picks display text for a route summary item, preferring strings derived from the item's e
 * location and falling back to its plain c string. The instance only stores the owner and provider
 * given to its constructor.
 */
package com.google.android.libraries.navigation.internal.cr;

import com.google.android.libraries.navigation.internal.acu.cf$a;
import com.google.android.libraries.navigation.internal.yi.fu_2;

public final class bk_2 {
    public final com.google.android.libraries.navigation.internal.go.d_2 b;
    public final bc_2 a;

    public bk_2(bc_2 owner, com.google.android.libraries.navigation.internal.go.d_2 provider) {
        this.b = provider;
        a = owner;
    }

    public static String a(cf$a routeSummaryItem, boolean preferSecondary, boolean buildFromFields) {
        if ((routeSummaryItem.b & 4) != 0) {
            com.google.android.libraries.navigation.internal.bu.k_2 result;
            // With buildFromFields, a c_2 builder gets two g_2.c lookups against the same table,
            // one with u_2.g and one with u_2.h; otherwise l_2.b computes the whole result.
            if (buildFromFields) {
                com.google.android.libraries.navigation.internal.acu.ah_2 location = routeSummaryItem.e;
                // A missing e is replaced by the default instance ah_2.a, so both paths get a
                // non-null location.
                if (location == null) {
                    location = com.google.android.libraries.navigation.internal.acu.ah_2.a;
                }
                com.google.android.libraries.navigation.internal.bu.c_2 resultBuilder = new com.google.android.libraries.navigation.internal.bu.c_2();
                fu_2 lookup = com.google.android.libraries.navigation.internal.bu.g_2.b;
                resultBuilder.a = com.google.android.libraries.navigation.internal.bu.g_2.c(location, lookup,
                        com.google.android.libraries.navigation.internal.adb.u_2.g);
                resultBuilder.b = com.google.android.libraries.navigation.internal.bu.g_2.c(location, lookup,
                        com.google.android.libraries.navigation.internal.adb.u_2.h);
                result = resultBuilder.a();
            } else {
                com.google.android.libraries.navigation.internal.acu.ah_2 location = routeSummaryItem.e;
                result = com.google.android.libraries.navigation.internal.bu.l_2.b(location == null
                        ? com.google.android.libraries.navigation.internal.acu.ah_2.a : location);
            }
            // With preferSecondary the b string is tried first, and a null b falls through to the
            // a string.
            if (preferSecondary) {
                String text = ((com.google.android.libraries.navigation.internal.bu.d_2) result).b;
                if (text != null) {
                    return text;
                }
            }
            String text = ((com.google.android.libraries.navigation.internal.bu.d_2) result).a;
            if (text != null) {
                return text;
            }
        }
        // Reached when flag 4 is clear in b or both derived strings are null.
        return routeSummaryItem.c;
    }
}
