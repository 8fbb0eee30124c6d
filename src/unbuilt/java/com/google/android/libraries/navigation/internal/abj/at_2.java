/*
 * Message type holding a cu in c; its default instance, made once in the static initializer,
 * serves the dispatch method, the ar_2 builder and a lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class at_2 extends bk_2
        implements db_2 {
    private cu c;

    /**
     * Every new instance, including the default one, starts with c set to cu.a rather than null.
     */
    private at_2() {
        this.c = cu.a;
    }

    @Override
    protected final Object a(int what, Object arg1) {
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                // The second entry is as_2.a, the ct_2 made from two eu_2.STRING types and two
                // strings, handed to dm_2 alongside at_2.a.
                Object[] objects = new Object[]{"", as_2.a};
                String info = "";
                return new dm_2(at_2.a, info, objects);
            }
            case 4 -> {
                return new at_2();
            }
            case 5 -> {
                return new ar_2();
            }
            case 6 -> {
                return at_2.a;
            }
            case 7 -> {
                di_2 p = at_2.b;
                if (p == null) {
                    // Double-checked locking on at_2.class with the volatile b stores at most one
                    // be_2 and shows it fully built to other threads.
                    synchronized (at_2.class) {
                        p = at_2.b;
                        if (p == null) {
                            p = new be_2(at_2.a);
                            at_2.b = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final at_2 a;
    private static volatile di_2 b;

    static {
        at_2 instance = new at_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(at_2.class, instance);
    }
}
