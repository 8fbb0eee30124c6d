/*
 * Message type with one field b, starting as the shared dl_2.a object, and a default instance made
 * at class load and registered through E. Its dispatcher a answers kind 1 with 1, 3 with a
 * descriptor naming h_2.class, 4 with a new j_2, 5 with a new i_2, 6 with the default instance and
 * 7 with a cached parser.
 */
package com.google.android.libraries.navigation.internal.acb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class j_2 extends bk_2 implements db_2 {
    public static final j_2 a;
    /**
     * Every new j_2 starts with this same dl_2.a object in b.
     */
    public cb_2 b = dl_2.a;
    private static volatile di_2 c;

    static {
        j_2 instance = new j_2();
        a = instance;
        E(j_2.class, instance);
    }

    private j_2() {
    }

    // Dispatches on the method kind requested by the message runtime.
    @Override
    protected final Object a(int i, Object object) {
        // Kind minus one: kind 7 gives n = 6 and reaches the parser branch.
        int n = i - 1;
        if (n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                return null;
                            }
                            di_2 parser = c;
                            if (parser == null) {
                                synchronized (j_2.class) {
                                    parser = c;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        c = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new i_2();
                }
                return new j_2();
            }
            // h_2.class in the second slot ties j_2's layout to h_2.
            object = new Object[]{"", h_2.class};
            return new dm_2(a, "", (Object[])object);
        }
        return (byte)1;
    }
}
