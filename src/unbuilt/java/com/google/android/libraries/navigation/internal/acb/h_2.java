/*
 * Message type holding two ints and a string c that starts as "", with a default instance made at
 * class load and registered through E. Its dispatcher a maps kind 1 to a fixed 1, 3 to a
 * descriptor, 4 to a new h_2, 5 to a new g_2, 6 to the default instance and 7 to a cached parser;
 * j_2's descriptor names h_2.class.
 */
package com.google.android.libraries.navigation.internal.acb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class h_2 extends bk_2 implements db_2 {
    public static final h_2 a;
    public int b;
    public int d;
    private static volatile di_2 e;
    public String c = "";

    static {
        h_2 instance = new h_2();
        a = instance;
        E(h_2.class, instance);
    }

    private h_2() {
    }

    // Dispatches on the method kind requested by the message runtime.
    @Override
    protected final Object a(int n, Object object) {
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            if (n2 != 6) {
                                // No status byte here: other kinds return null without storing
                                // anything.
                                return null;
                            }
                            // The volatile e and the second read inside the lock make just one
                            // be_2.
                            di_2 parser = e;
                            if (parser == null) {
                                synchronized (h_2.class) {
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
                    return new g_2();
                }
                return new h_2();
            }
            object = new Object[]{"", "", ""};
            return new dm_2(a, "", (Object[])object);
        }
        // Fixed 1, since h_2 keeps no status byte.
        return (byte)1;
    }
}
