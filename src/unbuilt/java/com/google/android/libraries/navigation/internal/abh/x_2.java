/*
 * Keeps one shared x_2 and a dispatcher, a(int, Object), that handles numbered requests. It
 * returns or sets the byte flag e, builds a dm_2 over the shared instance, makes a new x_2 or w_2,
 * returns the shared instance, or returns a be_2 that is created once and cached. The fields c and
 * d are not touched here.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class x_2 extends bk_2 implements db_2 {
    public static final x_2 a;
    private static volatile di_2 b;

    private int c;
    private an_2 d;
    /**
     * The flag in this type is e, not f, because this type has only two other instance fields.
     */
    private byte e;

    static {
        a = new x_2();
        E(x_2.class, a);
    }

    private x_2() {
        // e starts at 2, and the dispatcher only ever writes 0 or 1, so 2 means the flag has not
        // been set yet.
        this.e = 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return this.e;
            case 1:
            default:
                // A null argument stores 0 and any other argument stores 1. Codes outside 1 to 7
                // also land here.
                this.e = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new dm_2(a, "", objects);
            case 3:
                return new x_2();
            case 4:
                return new w_2();
            case 5:
                return a;
            case 6:
                di_2 p = b;
                if (p == null) {
                    synchronized (x_2.class) {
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
