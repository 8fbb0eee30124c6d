/*
 * Holds three ints, a df_2 and two booleans, and overrides bk_2's a(int, Object) to answer
 * numbered requests: a constant byte, the shared default instance a, fresh dh_2 and dg_2 objects,
 * a dm_2 built around a, and a be_2 that is made once and then reused. The static block has to
 * finish before those answers, because several of them return or wrap a.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;

public final class dh_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    /**
     * Cache for the be_2 from case 6; volatile so that a thread that sees it non-null also sees it
     * fully built.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 h;
    public static final dh_2 a;
    public int b;
    public int c;
    public int d;
    public df_2 e;
    public boolean f;
    public boolean g;

    static {
        dh_2 defaultInstance = new dh_2();
        a = defaultInstance;
        bk_2.E(dh_2.class, defaultInstance);
    }

    private dh_2() {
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
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new dh_2();
            case 4:
                return new dg_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = h;
                if (protoType == null) {
                    synchronized (dh_2.class) {
                        protoType = h;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            h = protoType;
                        }
                    }
                }
                return protoType;
            // Ids below 1 or above 7 reach here and get null.
            default:
                return null;
        }
    }
}
