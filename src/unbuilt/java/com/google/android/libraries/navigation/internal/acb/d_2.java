/*
 * Message type with no instance fields: its single default instance is made at class load and
 * registered through E, and its dispatcher a answers the runtime by kind, like b_2 but without a
 * status byte.
 */
package com.google.android.libraries.navigation.internal.acb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class d_2 extends bk_2 implements db_2 {
    public static final d_2 a;
    private static volatile di_2 b;

    static {
        d_2 instance = new d_2();
        a = instance;
        E(d_2.class, instance);
    }

    private d_2() {
    }

    // Dispatches on the method kind requested by the message runtime.
    @Override
    protected final Object a(int e, Object object) {
        int n = e - 1;
        if (n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                // Kinds other than 1 and 3 to 7 return null and store nothing.
                                return null;
                            }
                            // Built once under the class lock and cached in the volatile b for all
                            // later calls.
                            di_2 parser = b;
                            if (parser == null) {
                                synchronized (d_2.class) {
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
                    return new c_2();
                }
                return new d_2();
            }
            // The descriptor gets a null object array, as d_2 declares no instance fields.
            return new dm_2(a, "", null);
        }
        // Kind 1 always answers 1, with no byte to track.
        return (byte)1;
    }
}
