/*
 * Message type x_2 holds a z_2 reference, four ints and a cached byte h, and answers numbered
 * requests through a: a fresh x_2 or w_2, the shared default instance, a dm_2 descriptor, or a
 * parser created once.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class x_2 extends bk_2 implements db_2 {
    public static final x_2 a;
    private static volatile di_2 g;
    public int b;
    public z_2 c;
    public int d;
    public int e;
    public int f;
    /**
     * Initial value 2 is returned by ordinal 0 until ordinal 1 sets it to 0 for a null argument or
     * 1 otherwise.
     */
    private byte h = 2;

    private x_2() {
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Each nested test peels off one ordinal; e.g. request 5 (ordinal 4) passes the first
        // three tests and returns a new w_2.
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
                            // The lock guards only the first creation; re-reading g inside it
                            // keeps a single be_2 across threads.
                            di_2 parser = g;
                            if (parser == null) {
                                synchronized (x_2.class) {
                                    parser = g;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        g = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new w_2();
                }
                return new x_2();
            }
            Object[] objects = new Object[]{"", "", "", "", ""};
            x_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return h;
    }

    static {
        // Built during class initialization, so a exists before bk_2.E gets it.
        x_2 defaultInstance;
        a = defaultInstance = new x_2();
        bk_2.E(x_2.class, defaultInstance);
    }
}
