/*
 * Keeps one shared sh_2, built in the static block, and answers numbered requests through a(int,
 * Object). The request can yield a fixed byte 1, null, a dm_2 over the shared instance, a new sh_2
 * or sg_2, the shared instance, or a be_2 that is created once and cached. The private fields c
 * and d are never touched here.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class sh_2 extends bk_2 implements db_2 {
    public static final sh_2 a;
    private static volatile di_2 b;

    private int c;
    private nz_2 d;

    static {
        a = new sh_2();
        E(sh_2.class, a);
    }

    private sh_2() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // This type has no flag field. Case 0 always returns 1, and case 1 stores nothing, so
        // every code outside 1 to 7 simply returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new dm_2(a, "", objects);
            case 3:
                return new sh_2();
            case 4:
                return new sg_2();
            case 5:
                return a;
            case 6:
                di_2 p = b;
                if (p == null) {
                    synchronized (sh_2.class) {
                        p = b;
                        if (p == null) {
                            p = new be_2(a);
                            b = p;
                        }
                    }
                }
                return p;
        }
    }
}
