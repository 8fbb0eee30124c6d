/*
 * Message type f_2 answers numbered requests through a: a fixed byte, a dm_2 descriptor over the
 * default instance, a fresh f_2 or a_2, the shared default instance, or a parser built once. The
 * static block assigns default instance a before handing it to bk_2.E, so every branch that
 * returns or wraps a sees a non-null value.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class f_2 extends bk_2 implements db_2 {
    public static final f_2 a;
    private static volatile di_2 e;
    private nx_2 f;
    public int b;
    public String d = "";
    /**
     * Starts as the shared dl_2.a object; e() is what may swap it for the list returned by bk_2.y.
     */
    public cb_2 c = dl_2.a;

    private f_2() {
    }

    public final void e() {
        cb_2 list = this.c;
        if (!list.c()) {
            this.c = bk_2.y(list);
        }
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Converts the 1-based request to an ordinal: 7 becomes 6 and reaches the parser branch,
        // while 2 (ordinal 1) or any value past 7 returns null.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                return null;
                            }
                            // Double-checked locking on the volatile e: once it is set, no lock is
                            // taken, and the re-read inside the lock stops two threads from each
                            // building a be_2.
                            di_2 parser = e;
                            if (parser == null) {
                                synchronized (f_2.class) {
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
                    return new a_2();
                }
                return new f_2();
            }
            Object[] objects = new Object[]{"", "", e_2.class, "", ""};
            f_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    static {
        f_2 defaultInstance;
        a = defaultInstance = new f_2();
        bk_2.E(f_2.class, defaultInstance);
    }
}
