/*
 * Message type v_2 combines an ab_2, an r_2, a z_2, two ints and a cached byte h, answering
 * numbered requests through a. Its descriptor table includes t_2.a, which accepts a number only
 * when u_2.a maps it to nonzero.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class v_2 extends bk_2 implements db_2 {
    public static final v_2 a;
    private static volatile di_2 e;
    private ab_2 f;
    private r_2 g;
    public int b;
    public z_2 d;
    private byte h = 2;
    /**
     * Defaults to 1 rather than 0, so a fresh v_2 and the default instance both hold 1 until
     * changed.
     */
    public int c = 1;

    private v_2() {
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Example: request 3 gives ordinal 2 and a new dm_2 over default instance a; request 6
        // gives ordinal 5 and returns a itself, never a new object.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                h = argument == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Once e is published through the volatile field, callers return it
                            // without locking; the inner re-read avoids a second be_2.
                            di_2 parser = e;
                            if (parser == null) {
                                synchronized (v_2.class) {
                                    parser = e;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        e = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new s_2();
                }
                return new v_2();
            }
            Object[] objects = new Object[]{"", "", t_2.a, "", "", ""};
            v_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return h;
    }

    static {
        v_2 defaultInstance;
        a = defaultInstance = new v_2();
        bk_2.E(v_2.class, defaultInstance);
    }
}
