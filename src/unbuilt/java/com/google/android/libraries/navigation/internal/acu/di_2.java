/*
 * Keeps five ints, a boolean, a String h, a cb_2 i and a private byte k, and overrides bk_2's
 * a(int, Object) in the same shape as dh_2, except that case 0 reads k and case 1 writes it. Its
 * dm_2 array links in dc_2.a and the dh_2 class, and case 4 hands out a new db_2 from this
 * package.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;

public final class di_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 j;
    public static final di_2 a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public boolean g;
    /**
     * Starts at 2 and becomes 0 or 1 only once case 1 runs.
     */
    private byte k = 2;
    public String h = "";
    public cb_2 i = com.google.android.libraries.navigation.internal.ado.dl_2.a;

    static {
        di_2 defaultInstance = new di_2();
        a = defaultInstance;
        bk_2.E(di_2.class, defaultInstance);
    }

    private di_2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Operation ids are 1-based.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.k);
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", dc_2.a, "", "", "", "", "", "", dh_2.class});
            case 3:
                return new di_2();
            case 4:
                return new db_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = j;
                if (protoType == null) {
                    synchronized (di_2.class) {
                        protoType = j;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            j = protoType;
                        }
                    }
                }
                return protoType;
            // Id 2 and every unlisted id end here, reusing i as scratch: a null obj stores 0 in k
            // and anything else stores 1, then null is returned. Example: after a(2, null), a(1,
            // null) returns 0.
            case 1:
            default:
                if (obj == null) {
                    i = 0;
                }
                else {
                    i = 1;
                }
                this.k = (byte) i;
                return null;
        }
    }
}
