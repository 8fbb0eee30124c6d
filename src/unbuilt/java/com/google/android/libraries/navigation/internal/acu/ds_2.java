/*
 * Holds two ints and a boolean d, and overrides bk_2's a(int, Object) to serve a constant byte,
 * the shared default a, a fresh ds_2 or dp_2, a dm_2 around a whose array carries the dq_2.a
 * check, or a be_2 built once into e. do_ names this class in its own dm_2 array.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;

public final class ds_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    /**
     * Volatile so the be_2 written under the class lock is seen fully built by threads that skip
     * the lock.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 e;
    public static final ds_2 a;
    public int b;
    public int c;
    public boolean d;

    static {
        ds_2 defaultInstance = new ds_2();
        a = defaultInstance;
        bk_2.E(ds_2.class, defaultInstance);
    }

    private ds_2() {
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
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", dq_2.a, ""});
            case 3:
                return new ds_2();
            case 4:
                return new dp_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = e;
                // The null check is repeated inside the lock so two threads racing here store only
                // one be_2.
                if (protoType == null) {
                    synchronized (ds_2.class) {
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
