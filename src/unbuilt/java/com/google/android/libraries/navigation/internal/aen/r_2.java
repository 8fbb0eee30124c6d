/*
 * Message type r_2 keeps three private ints and a cached byte f, answering numbered requests
 * through a; v_2 holds a private r_2 field. Its q_2 class, the default instance and a parser built
 * once are all reachable through a.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class r_2 extends bk_2 implements db_2 {
    public static final r_2 a;
    private static volatile di_2 b;
    private int c;
    private int d;
    private int e;
    /**
     * Starts at 2 and is replaced by 0 or 1 only through the ordinal-1 path; ordinal 0 reports its
     * current value.
     */
    private byte f = 2;

    private r_2() {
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
                                // Any ordinal outside 0 and 2 to 6 lands here, so a stray request
                                // number also rewrites f: a non-null argument gives 1, null gives
                                // 0.
                                f = argument == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Volatile read first, locked re-read second, so concurrent first
                            // callers share a single be_2.
                            di_2 parser = b;
                            if (parser == null) {
                                synchronized (r_2.class) {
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
                    return new q_2();
                }
                return new r_2();
            }
            Object[] objects = new Object[]{"", "", ""};
            r_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return f;
    }

    static {
        r_2 defaultInstance;
        a = defaultInstance = new r_2();
        bk_2.E(r_2.class, defaultInstance);
    }
}
