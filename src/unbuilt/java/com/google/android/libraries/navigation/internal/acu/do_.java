/*
 * Holds two ints and a cb_2 d, and overrides bk_2's a(int, Object) to return a constant byte, the
 * shared default a, fresh do_ and dl_2 objects, a dm_2 built around a, or a be_2 cached in e. The
 * dm_2 array ties do_ to this package's dm_2 check and to the ds_2 class.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;

public final class do_ extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 e;
    public static final do_ a;
    public int b;
    public int c;
    /**
     * Every new instance starts with d set to the static ado.dl_2.a, not an object of its own.
     */
    public cb_2 d = com.google.android.libraries.navigation.internal.ado.dl_2.a;

    static {
        do_ defaultInstance = new do_();
        a = defaultInstance;
        bk_2.E(do_.class, defaultInstance);
    }

    private do_() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Operation ids are 1-based.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The fully qualified ado dm_2 is what gets built; the bare dm_2.a is this
                // package's int check.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", dm_2.a, "", ds_2.class});
            case 3:
                return new do_();
            case 4:
                return new dl_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = e;
                if (protoType == null) {
                    synchronized (do_.class) {
                        protoType = e;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            e = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
