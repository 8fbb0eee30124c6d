/*
 * Message type z_2 holds three ints and a cached byte f; x_2 and v_2 both keep a z_2 field.
 * Requests through a yield the default instance, new z_2 or y_2 objects, a dm_2 descriptor or a
 * shared parser.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class z_2 extends bk_2 implements db_2 {
    public static final z_2 a;
    private static volatile di_2 e;
    public int b;
    public int c;
    public int d;
    /**
     * Begins at 2; only the ordinal-1 path changes it, to 0 for a null argument and 1 otherwise.
     */
    private byte f = 2;

    private z_2() {
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Request 1 gives ordinal 0 and returns f; request 7 gives ordinal 6 and the parser;
        // request 8 falls through to the innermost branch and rewrites f.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                f = argument == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked locking on the volatile e: a single be_2 is built and
                            // reused.
                            di_2 parser = e;
                            if (parser == null) {
                                synchronized (z_2.class) {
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
                    return new y_2();
                }
                return new z_2();
            }
            Object[] objects = new Object[]{"", "", ""};
            z_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return f;
    }

    static {
        z_2 defaultInstance;
        a = defaultInstance = new z_2();
        bk_2.E(z_2.class, defaultInstance);
    }
}
