/*
 * Classifies a route's bikesharing kind. Routes whose mode is not BIKESHARING give NONE; otherwise
 * the route-level details are tested, dockless before docked, and only when the docked test fails
 * are the sections scanned. b, c and d are the tests on the nested messages, built from bit checks
 * on their b fields and bj_2.a.
 */
package com.google.android.libraries.navigation.internal.bs;

import com.google.android.libraries.navigation.internal.guidance2.fn_2;

public final class v_2 {
    public static u_2 a(cb_2 route) {
        // A null result from al_2.b is taken as DRIVE, so an unrecognized mode yields NONE.
        com.google.android.libraries.navigation.internal.adb.al_2 mode = com.google.android.libraries.navigation.internal.adb.al_2.b(route.f().c);
        if ((mode == null ? com.google.android.libraries.navigation.internal.adb.al_2.DRIVE : mode)
                != com.google.android.libraries.navigation.internal.adb.al_2.BIKESHARING) {
            return u_2.NONE;
        }
        // A null k or nested c is replaced by the static a value of its type, so the checks below
        // never see null.
        com.google.android.libraries.navigation.internal.acu.p_2 k = route.f().k;
        com.google.android.libraries.navigation.internal.acu.br c = (k == null
                ? com.google.android.libraries.navigation.internal.acu.p_2.a : k).c;
        if (c(c == null ? com.google.android.libraries.navigation.internal.acu.br.a : c)) {
            return u_2.DOCKLESS_BIKESHARING;
        }
        com.google.android.libraries.navigation.internal.acu.p_2 secondK = route.f().k;
        com.google.android.libraries.navigation.internal.acu.bp_2 d = (secondK == null
                ? com.google.android.libraries.navigation.internal.acu.p_2.a : secondK).d;
        // Reaching the section scan means the route-level dockless test already failed; within
        // each entry, dockless is still tested before docked, and the first passing entry decides.
        if (!b(d == null ? com.google.android.libraries.navigation.internal.acu.bp_2.a : d)) {
            // Fall back to the first bikesharing detail found in the route's sections.
            as_2[] sections = route.b;
            for (as_2 section : sections) {
                for (bp_2 entry : section.g()) {
                    if (c(entry.d())) {
                        return u_2.DOCKLESS_BIKESHARING;
                    }
                    if (b(entry.c())) {
                        return u_2.DOCKED_BIKESHARING;
                    }
                }
            }
            // No section entry passed either test.
            return u_2.NONE;
        }
        return u_2.DOCKED_BIKESHARING;
    }

    /**
     * True only when bit 1 of spec.b is set, c passes bj_2.a, and both d and e pass d(); null
     * nested fields are tested as their a values.
     */
    public static boolean b(com.google.android.libraries.navigation.internal.acu.bp_2 spec) {
        if ((spec.b & 1) != 0) {
            fn_2 c = spec.c;
            if (bj_2.a(c == null ? fn_2.a : c)) {
                com.google.android.libraries.navigation.internal.acu.bn_2 d = spec.d;
                if (d(d == null ? com.google.android.libraries.navigation.internal.acu.bn_2.a : d)) {
                    com.google.android.libraries.navigation.internal.acu.bn_2 e = spec.e;
                    if (d(e == null ? com.google.android.libraries.navigation.internal.acu.bn_2.a : e)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Needs bits 1, 2 and 8 in spec.b, bits 4 and 0x10 in the nested c's b, and d passing bj_2.a;
     * for example spec.b = 0xB with nested b = 0x14 passes every bit check.
     */
    public static boolean c(com.google.android.libraries.navigation.internal.acu.br spec) {
        int b = spec.b;
        if ((b & 1) != 0 && (b & 2) != 0) {
            com.google.android.libraries.navigation.internal.acu.r_2 c = spec.c;
            int nestedB = (c == null ? com.google.android.libraries.navigation.internal.acu.r_2.a : c).b;
            if ((nestedB & 4) != 0 && (nestedB & 0x10) != 0 && (b & 8) != 0) {
                fn_2 d = spec.d;
                if (bj_2.a(d == null ? fn_2.a : d)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs both bit 2 and bit 8: b = 0xA passes, while b = 2 or b = 8 alone fails.
     */
    public static boolean d(com.google.android.libraries.navigation.internal.acu.bn_2 spec) {
        int b = spec.b;
        return (b & 2) != 0 && (b & 8) != 0;
    }
}
