/*
 * Builds a single hx_2 at class load, keeps it in a and registers it through bk_2.E. Method a
 * serves integer codes by reading or setting a byte flag, making a dm_2, a new hx_2 or a new hw_2,
 * returning a, or returning a be_2 created once.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.an_2;

public final class hx_2 extends bk_2 implements db_2 {
    public static final hx_2 a;
    private static volatile di_2 b;
    private int c;
    private an_2 d;
    /**
     * Starts at 2 and becomes 0 or 1 once code 2 runs with a null or non-null arg.
     */
    private byte e = 2;

    static {
        hx_2 defaultInstance = new hx_2();
        a = defaultInstance;
        bk_2.E(hx_2.class, defaultInstance);
    }

    private hx_2() {
    }

    // The requested operation arrives offset by one.
    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return this.e;
            case 1:
            default:
                this.e = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The array passed to dm_2 holds two empty strings here.
                return new dm_2(a, "", new Object[]{"", ""});
            case 3:
                return new hx_2();
            case 4:
                return new hw_2();
            case 5:
                return a;
            case 6:
                di_2 p = b;
                // Because b is volatile, a be_2 seen here without the lock is fully built.
                if (p == null) {
                    synchronized (hx_2.class) {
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
