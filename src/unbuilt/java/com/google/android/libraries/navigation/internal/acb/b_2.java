/*
 * Message type with one default instance, made at class load and registered through E, plus fields
 * that start empty: c as "" and d as the shared dl_2.a object. Its dispatcher a answers the
 * runtime by kind: kind 1 reads the status byte i, 3 builds the descriptor, 4 a new b_2, 5 a new
 * a_2, 6 the default instance, 7 a parser built once and cached in h, and any other kind sets i.
 */
package com.google.android.libraries.navigation.internal.acb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class b_2 extends bk_2 implements db_2 {
    public static final b_2 a;
    public boolean f;
    public com.google.android.libraries.navigation.internal.aac.d_2 g;
    public int b;
    public int e;
    private static volatile di_2 h;
    /**
     * Starts at 2 before any kind has set it; the fallback branch stores 0 for a null argument and
     * 1 otherwise.
     */
    private byte i = 2;
    public String c = "";
    public cb_2 d = dl_2.a;

    static {
        b_2 instance = new b_2();
        a = instance;
        E(b_2.class, instance);
    }

    private b_2() {
    }

    // Dispatches on the method kind requested by the message runtime.
    @Override
    protected final Object a(int i, Object object) {
        int n = i - 1;
        if (n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                this.i = object == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked locking on the volatile h, so only one be_2 is ever
                            // built and later calls skip the lock.
                            di_2 parser = h;
                            if (parser == null) {
                                synchronized (b_2.class) {
                                    parser = h;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        h = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new a_2();
                }
                return new b_2();
            }
            // f_2.class in the fourth slot ties b_2's layout to f_2.
            object = new Object[]{"", "", "", f_2.class, "", "", ""};
            return new dm_2(a, "", (Object[]) object);
        }
        return this.i;
    }
}
