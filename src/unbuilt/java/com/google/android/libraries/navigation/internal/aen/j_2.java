/*
 * Message type j_2 holds two ints, two strings and a private nz_2 field, and its method a maps
 * request numbers to a fixed byte, a dm_2 descriptor, new j_2 or g_2 objects, the default
 * instance, or a cached parser. Its descriptor table includes the h_2.a checker.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.messages.nz_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class j_2 extends bk_2 implements db_2 {
    public static final j_2 a;
    private static volatile di_2 f;
    private nz_2 g;
    public int b;
    public int c;
    public String d = "";
    public String e = "";

    private j_2() {
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Ordinal 0 (request 1) always answers the byte 1; ordinal 1 and anything past 6 fall
        // through to null.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                return null;
                            }
                            // The volatile field plus the locked re-read ensure one be_2 is built
                            // even under concurrent first calls.
                            di_2 parser = f;
                            if (parser == null) {
                                synchronized (j_2.class) {
                                    parser = f;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        f = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new g_2();
                }
                return new j_2();
            }
            Object[] objects = new Object[]{"", "", h_2.a, "", "", ""};
            j_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    static {
        // Created during class initialization, so a is set before bk_2.E receives it and before
        // any request can return it.
        j_2 defaultInstance;
        a = defaultInstance = new j_2();
        bk_2.E(j_2.class, defaultInstance);
    }
}
