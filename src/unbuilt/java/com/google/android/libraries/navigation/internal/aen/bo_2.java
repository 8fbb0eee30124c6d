/*
 * A record with no fields of its own that answers the same coded method a as the sibling records.
 * Code 1 returns 1 and code 2 does nothing. Codes 3 to 7 return the describing dm_2, a new bo_2, a
 * new bn_2, the default instance and a lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class bo_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final bo_2 a;
    private static volatile di_2 b;

    static {
        bo_2 defaultInstance = new bo_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bo_2.class, defaultInstance);
    }

    private bo_2() {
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
                // There are no field entries, and the array passed to dm_2 is null rather than
                // empty.
                Object[] instanceVariables = null;
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new bo_2();

            case 4:
                return new bn_2();

            case 5:
                return a;

            case 6:
                // Double-checked locking on the volatile b builds one shared be_2.
                protoType = b;
                if (protoType == null) {
                    synchronized (bo_2.class) {
                        protoType = b;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = protoType;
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
