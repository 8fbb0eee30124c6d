/*
 * Holds nine int fields behind the same coded method a as the sibling records. Code 1 returns 1
 * and code 2 does nothing. Codes 3 to 7 return the describing dm_2, a new ay_2, a new ax_2, the
 * default instance and a lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ay_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final ay_2 a;
    private static volatile di_2 k;

    public int b;
    public int g;
    public int c;
    public int d;
    public int h;
    public int e;
    public int j;
    public int f;
    public int i;

    static {
        ay_2 defaultInstance = new ay_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ay_2.class, defaultInstance);
    }

    private ay_2() {
        // Nonzero defaults: g is 3, which ba_2.b maps to SPHERICAL, and h, i and j start at
        // 80000000, -90000000 and 90000000; the remaining ints start at 0.
        g = 3;
        h = 80000000;
        i = -90000000;
        j = 90000000;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        di_2 protoType;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2: {
                // The seventh of ten entries is az_2.a, which accepts only 3 or 4.
                Object[] instanceVariables = {"", "", "", "", "", "", az_2.a, "", "", ""};
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new ay_2();

            case 4:
                return new ax_2();

            case 5:
                return a;

            case 6:
                // Double-checked locking keeps a single shared be_2.
                protoType = k;
                if (protoType == null) {
                    synchronized (ay_2.class) {
                        protoType = k;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            k = protoType;
                        }
                    }
                }
                return protoType;

            default:
                return null;
        }
    }

}
