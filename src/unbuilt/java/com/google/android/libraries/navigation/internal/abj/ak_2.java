/*
 * Message type with an int and an aj_2 field; a single default instance made during class
 * initialization feeds the dispatch method, the ae builder and one be_2 created on demand.
 */
package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class ak_2 extends bk_2
        implements db_2 {
    private int c;
    private aj_2 d;

    private ak_2() {
    }

    @Override
    protected final Object a(int what, Object arg1) {
        // Code 1 gives Byte 1, 6 the default instance, 7 the be_2 cached in b; 3 wraps ak_2.a and
        // a two-entry array in a new dm_2, 4 and 5 make a new ak_2 and ae; other codes return
        // null.
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                Object[] objects = new Object[]{"", ""};
                String info = "";
                return new dm_2(ak_2.a, info, objects);
            }
            case 4 -> {
                return new ak_2();
            }
            case 5 -> {
                return new ae();
            }
            case 6 -> {
                return ak_2.a;
            }
            case 7 -> {
                di_2 p = ak_2.b;
                if (p == null) {
                    // The volatile b plus the locked second check means at most one be_2 is
                    // stored.
                    synchronized (ak_2.class) {
                        p = ak_2.b;
                        if (p == null) {
                            p = new be_2(ak_2.a);
                            ak_2.b = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final ak_2 a;
    private static volatile di_2 b;

    static {
        ak_2 instance = new ak_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ak_2.class, instance);
    }
}
