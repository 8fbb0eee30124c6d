/*
 * Holds an int, a bl_2, an ea_2 and a gf_2, plus a private byte g that case 0 reports and case 1
 * sets, and overrides bk_2's a(int, Object) the same way di_2 does. Case 4 returns a dy_2, which
 * binds itself to this class's default a.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;

public final class eb_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 f;
    public static final eb_2 a;
    public int b;
    public bl_2 c;
    public ea_2 d;
    public gf_2 e;
    /**
     * 2 until case 1 first runs; after that 0 when that call's obj was null and 1 otherwise.
     */
    private byte g = 2;

    static {
        eb_2 defaultInstance = new eb_2();
        a = defaultInstance;
        bk_2.E(eb_2.class, defaultInstance);
    }

    private eb_2() {
        com.google.android.libraries.navigation.internal.ado.dl_2 emptyList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Operation ids are 1-based.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.g);
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", "", ""});
            case 3:
                return new eb_2();
            case 4:
                return new dy_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = f;
                if (protoType == null) {
                    synchronized (eb_2.class) {
                        protoType = f;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            f = protoType;
                        }
                    }
                }
                return protoType;
            // Id 2 and any unlisted id store into g, using i as scratch, and return null. Example:
            // a(2, someObject) sets g to 1, so a following a(1, null) returns 1.
            case 1:
            default:
                if (obj == null) {
                    i = 0;
                }
                else {
                    i = 1;
                }
                this.g = (byte) i;
                return null;
        }
    }
}
