/*
 * A bk_2 subclass with one shared instance a, private fields c, d, e, f and a byte g. a(int,
 * Object) maps request codes like the other za classes, except that code 1 returns g.
 */
package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ac_2 extends bk_2 implements db_2 {
    public static final ac_2 a;
    private static volatile di_2 b;
    private int c;
    private com.google.android.libraries.navigation.internal.zc.d_2 d;
    private com.google.android.libraries.navigation.internal.zc.d_2 e;
    private com.google.android.libraries.navigation.internal.zc.b_2 f;
    /**
     * g starts at 2; only the default branch changes it, to 0 or 1, and code 1 reports whichever
     * value it holds.
     */
    private byte g = 2;

    private ac_2() {
    }

    // Dispatches on the operation code passed by the base class; other codes record the initialized state.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.g);
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", ""});
            case 3:
                return new ac_2();
            case 4:
                return new ab_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile b builds one be_2 parser even when
                // threads race.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (ac_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                // Code 2 and codes below 1 or above 7 land here too: a null obj stores 0, any
                // other object stores 1.
                this.g = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        ac_2 instance = new ac_2();
        a = instance;
        bk_2.E(ac_2.class, instance);
    }
}
