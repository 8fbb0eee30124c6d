/*
 * Holds an int and three booleans, all starting at zero or false because the constructor sets
 * nothing, behind the same coded method a as the sibling records. Code 1 returns 1 and code 2 does
 * nothing. Codes 3 to 7 return the describing dm_2, a new bi_2, a new bh_2, the default instance
 * and a lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class bi_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final bi_2 a;
    private static volatile di_2 f;

    public int b;
    public boolean c;
    public boolean d;
    public boolean e;

    static {
        bi_2 defaultInstance = new bi_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bi_2.class, defaultInstance);
    }

    private bi_2() {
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
                Object[] instanceVariables = {"", "", "", ""};
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new bi_2();

            case 4:
                return new bh_2();

            case 5:
                return a;

            case 6:
                // The volatile f is read before and after locking, so concurrent first calls still
                // share one be_2.
                protoType = f;
                if (protoType == null) {
                    synchronized (bi_2.class) {
                        protoType = f;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            f = protoType;
                        }
                    }
                }
                return protoType;

            // Codes outside 1 to 7 return null.
            default:
                return null;
        }
    }

}
