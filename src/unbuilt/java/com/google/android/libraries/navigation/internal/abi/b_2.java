/*
 * Message type whose one default instance, made in the static initializer, is what the dispatch
 * method, the a_2 builder (its constructor passes b_2.a) and the lazily built be_2 all rest on.
 */
package com.google.android.libraries.navigation.internal.abi;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class b_2 extends bk_2
        implements db_2 {
    private int c;
    private nx_2 d;

    private b_2() {
    }

    /**
     * Code 1 yields a boxed Byte 1, 3 a dm_2 over the default instance and a two-entry array, 4 a
     * fresh instance, 5 a new a_2, 6 b_2.a itself, 7 the cached be_2; any other code returns null.
     */
    @Override
    protected final Object a(int what, Object arg1) {
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                Object[] objects = new Object[]{"", ""};
                String info = "";
                return new dm_2(b_2.a, info, objects);
            }
            case 4 -> {
                return new b_2();
            }
            case 5 -> {
                return new a_2();
            }
            case 6 -> {
                return b_2.a;
            }
            case 7 -> {
                di_2 p = b_2.b;
                if (p == null) {
                    // The re-check under the class lock keeps two threads that both saw null from
                    // each building a be_2; b being volatile lets other threads see it fully
                    // constructed.
                    synchronized (b_2.class) {
                        p = b_2.b;
                        if (p == null) {
                            p = new be_2(b_2.a);
                            b_2.b = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final b_2 a;
    private static volatile di_2 b;

    static {
        // a is final and set only here, so case 6 and every a_2 share this one object.
        b_2 instance = new b_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(b_2.class, instance);
    }
}
