/*
 * Message type p_2 carries no data fields, only a cached byte c, and answers numbered requests
 * through a. Unlike the field-bearing types, its descriptor is built with a null table, and
 * ordinal 1 records whether an argument was given.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class p_2 extends bk_2 implements db_2 {
    public static final p_2 a;
    private static volatile di_2 b;
    /**
     * Starts at 2; ordinal 1 overwrites it with 0 or 1, and ordinal 0 returns whatever value it
     * holds.
     */
    private byte c = 2;

    private p_2() {
        dl_2 emptyList = dl_2.a;
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                // Reached for ordinal 1 and for any ordinal outside 0 to 6: a null
                                // argument stores 0, anything else stores 1, so request 2 with
                                // null leaves c at 0.
                                c = argument == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked on the volatile b so the parser is created once and
                            // later calls skip the lock.
                            di_2 parser = b;
                            if (parser == null) {
                                synchronized (p_2.class) {
                                    parser = b;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        b = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new o_2();
                }
                return new p_2();
            }
            p_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", null);
        }
        return c;
    }

    static {
        p_2 defaultInstance;
        a = defaultInstance = new p_2();
        bk_2.E(p_2.class, defaultInstance);
    }
}
