/*
 * Message type with a public boolean and an int; its default instance from the static initializer
 * supports the dispatch method, the an_2 builder and a be_2 cached in c on first use.
 */
package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class ao_2 extends bk_2
        implements db_2 {
    public boolean b;
    private int d;

    private ao_2() {
    }

    @Override
    protected final Object a(int what, Object arg1) {
        // Code 1 returns Byte 1, 3 a dm_2 of ao_2.a and a two-entry array, 4 a new ao_2, 5 a new
        // an_2, 6 ao_2.a, 7 the be_2 in c; any other value returns null.
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                Object[] objects = new Object[]{"", ""};
                String info = "";
                return new dm_2(ao_2.a, info, objects);
            }
            case 4 -> {
                return new ao_2();
            }
            case 5 -> {
                return new an_2();
            }
            case 6 -> {
                return ao_2.a;
            }
            case 7 -> {
                di_2 p = ao_2.c;
                if (p == null) {
                    // Here the cache field is c, not b as in the other message classes; the double
                    // check under ao_2.class keeps it to one be_2.
                    synchronized (ao_2.class) {
                        p = ao_2.c;
                        if (p == null) {
                            p = new be_2(ao_2.a);
                            ao_2.c = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final ao_2 a;
    private static volatile di_2 c;

    static {
        ao_2 instance = new ao_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ao_2.class, instance);
    }
}
