/*
 * Message type holding a flag, two ints and status byte g. Its default instance a is made by the
 * field initializer; the static block then registers it through E and builds the static b through
 * t from acj's b_2.a, the default instance and eu_2.MESSAGE. The dispatcher a answers by kind as
 * in acb's b_2, giving a new a_2 for kind 5 and a lazily cached parser for kind 7.
 */
package com.google.android.libraries.navigation.internal.acc;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

public final class d_2 extends bk_2 implements db_2 {
    public static final d_2 a = new d_2();
    public static final bj_2 b;
    public boolean e;
    public int c;
    public int d;
    private static volatile di_2 f;
    private byte g = 2;

    static {
        // Runs after a's initializer, so E and t receive a non-null instance.
        E(d_2.class, a);
        b = t(com.google.android.libraries.navigation.internal.acj.b_2.a,
                a, a, null, 421707520,
                eu_2.MESSAGE, d_2.class);
    }

    private d_2() {
        dl_2 emptyList = dl_2.a;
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
                                // Fallback kinds set g to 0 for a null argument and 1 otherwise;
                                // kind 1 returns it.
                                this.g = object == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            di_2 parser = f;
                            if (parser == null) {
                                synchronized (d_2.class) {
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
                    return new a_2();
                }
                return new d_2();
            }
            // The third slot holds acc b_2.a, the int predicate.
            object = new Object[]{"", "", b_2.a, ""};
            return new dm_2(a, "", (Object[])object);
        }
        return this.g;
    }
}
