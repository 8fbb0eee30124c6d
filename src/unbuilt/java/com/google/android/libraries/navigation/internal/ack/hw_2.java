/*
 * Holds a z_2 field b set to z_2.b, two ints, and two bs_2 fields d and e both set to bl_2.a. It
 * also keeps a cached byte h and a default instance a registered with bk_2 at class load. Its
 * a(int, Object) uses a switch on the raw code. Code 1 returns h, 3 a dm_2 over a five-entry
 * array, 4 and 5 new hw_2 and hv_2 objects, 6 a and 7 a lazily built be_2. Every other code stores
 * in h whether arg was null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class hw_2 extends
        bg_2 implements
        bh_2 {
    private hw_2() {
        dl_2 defaultValue = dl_2.a;
    }

    private byte h = 2;
    public z_2 b = z_2.b;
    private int g;
    public int c;
    public bs_2 d;
    /**
     * One chained assignment sets d and e to the same bl_2.a. d has no initializer of its own, so
     * it keeps this value.
     */
    public bs_2 e = d = bl_2.a;
    public static final hw_2 a;
    private static volatile di_2 f;

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        Object result;
        byte initialized;
        di_2 parser;
        switch (methodToInvoke) {
            case 1:
                initialized = h;
                result = initialized;
                break;
            case 3:
                Object[] objects = new Object[] {"",
                        "",
                        "",
                        "",
                        ""};
                result = new dm_2(a,
                        "",
                        objects);
                break;
            case 4:
                result = new hw_2();
                break;
            case 5:
                result = new hv_2();
                break;
            case 6:
                result = a;
                break;
            case 7:
                parser = f;
                if (parser == null) {
                    synchronized (hw_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new be_2(a);
                            f = parser;
                        }
                    }
                }

                result = parser;
                break;
            // Code 2, and also 0, 8 or any other unmatched value, lands here. A null arg stores 0
            // in h and a non-null arg stores 1, replacing the starting 2.
            default:
                if (arg == null) {
                    methodToInvoke = 0;
                } else {
                    methodToInvoke = 1;
                }

                initialized = (byte) methodToInvoke;
                h = initialized;
                result = null;
        }

        return result;
    }

    static {
        bk_2.E(hw_2.class, a = new hw_2());
    }
}
