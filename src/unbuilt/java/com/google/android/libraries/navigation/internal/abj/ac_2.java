/*
 * Message type with no instance fields whose shared default instance, made once in the static
 * initializer, backs the dispatch method, the ab_2 builder and a single lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class ac_2 extends bk_2
        implements db_2 {
    private ac_2() {
    }

    /**
     * Codes 1, 3, 4, 5, 6 and 7 give a boxed Byte 1, a dm_2 with a null array, a new ac_2, a new
     * ab_2, the default instance and the cached be_2; other codes return null.
     */
    @Override
    protected final Object a(int what, Object arg1) {
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                String info = "";
                return new dm_2(ac_2.a, info, null);
            }
            case 4 -> {
                return new ac_2();
            }
            case 5 -> {
                return new ab_2();
            }
            case 6 -> {
                return ac_2.a;
            }
            case 7 -> {
                di_2 p = ac_2.b;
                if (p == null) {
                    // Re-reading b while holding the class lock means only the first thread
                    // through the lock builds the be_2; later callers take the fast path outside
                    // the lock.
                    synchronized (ac_2.class) {
                        p = ac_2.b;
                        if (p == null) {
                            p = new be_2(ac_2.a);
                            ac_2.b = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final ac_2 a;
    private static volatile di_2 b;

    static {
        ac_2 instance = new ac_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ac_2.class, instance);
    }
}
