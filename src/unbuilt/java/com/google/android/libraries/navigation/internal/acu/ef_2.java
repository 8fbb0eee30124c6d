/*
 * Holds an int b, a bl_2 c and an ee d, and overrides bk_2's a(int, Object) to return the byte 1,
 * the default a, a new ef_2 or ec_2, a dm_2 whose array has only string entries, and a be_2 kept
 * in e.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;

public final class ef_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 e;
    public static final ef_2 a;
    public int b;
    public bl_2 c;
    public ee d;

    static {
        // a must be set before bk_2.E runs, because the same object later answers case 5 and seeds
        // both the dm_2 and the be_2.
        ef_2 defaultInstance = new ef_2();
        a = defaultInstance;
        bk_2.E(ef_2.class, defaultInstance);
    }

    private ef_2() {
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
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new ef_2();
            case 4:
                return new ec_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = e;
                // Taken only while e is null, and e is read again inside so that only one be_2 is
                // ever stored.
                if (protoType == null) {
                    synchronized (ef_2.class) {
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
