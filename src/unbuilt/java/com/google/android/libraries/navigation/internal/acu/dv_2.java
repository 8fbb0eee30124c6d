/*
 * Carries no data fields; its override of bk_2's a(int, Object) serves the constant byte 1, the
 * default instance a, a new dv_2 or du_2, a dm_2 around a, and a be_2 cached in b.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;

public final class dv_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    public static final dv_2 a;

    static {
        dv_2 defaultInstance = new dv_2();
        a = defaultInstance;
        bk_2.E(dv_2.class, defaultInstance);
    }

    private dv_2() {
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
                // No field array exists here, so null goes to the dm_2 in place of one.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", null);
            case 3:
                return new dv_2();
            case 4:
                return new du_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                // Double-checked creation: only the thread that still finds b null after taking
                // the class lock builds the be_2.
                if (protoType == null) {
                    synchronized (dv_2.class) {
                        protoType = b;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            b = protoType;
                        }
                    }
                }
                return protoType;
            // Unknown ids give null.
            default:
                return null;
        }
    }
}
