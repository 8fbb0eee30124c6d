/*
 * Holds an int and two z_2 values from the ado package behind the same coded method a used by the
 * sibling records. Code 1 returns 1 and code 2 does nothing. Codes 3 to 7 return the describing
 * dm_2, a new aw_2, a new av_2, the default instance and a lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class aw_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final aw_2 a;
    private static volatile di_2 e;

    public int b;
    public com.google.android.libraries.navigation.internal.ado.z_2 d;
    public com.google.android.libraries.navigation.internal.ado.z_2 c;

    static {
        aw_2 defaultInstance = new aw_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(aw_2.class, defaultInstance);
    }

    private aw_2() {
        // Both z_2 fields start pointing at the one shared z_2.b object, fetched once here and
        // assigned to c and d.
        com.google.android.libraries.navigation.internal.ado.z_2 empty = com.google.android.libraries.navigation.internal.ado.z_2.b;
        c = empty;
        d = empty;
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
                Object[] instanceVariables = {"", "", ""};
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new aw_2();

            case 4:
                return new av_2();

            case 5:
                return a;

            case 6:
                // Checks the volatile e before and after taking the class lock, so only the first
                // caller builds the be_2.
                protoType = e;
                if (protoType == null) {
                    synchronized (aw_2.class) {
                        protoType = e;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            e = protoType;
                        }
                    }
                }
                return protoType;

            // Unknown codes return null and leave the instance unchanged.
            default:
                return null;
        }
    }

}
