/*
 * Groups nested aq_2, ay_2, an_2 and aw_2 records, an int and a field f behind the same coded
 * method a as the sibling records. Code 1 reads the cached byte i and code 2 sets it. Codes 3 to 7
 * return the describing dm_2, a new bd_2, a new ao_2, the default instance and a lazily built
 * be_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class bd_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final bd_2 a;
    private static volatile di_2 h;

    public int b;
    public aq_2 c;
    public ay_2 d;
    public com.google.android.libraries.navigation.internal.ado.cb_2 f;
    public an_2 e;
    public aw_2 g;
    private byte i;

    static {
        bd_2 defaultInstance = new bd_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bd_2.class, defaultInstance);
    }

    private bd_2() {
        // i starts at 2, so code 1 returns 2 until code 2 stores 0 for a null arg or 1 otherwise.
        i = 2;
        f = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        di_2 protoType;

        switch (methodToInvoke - 1) {
            case 0:
                return i;

            case 1:
            // Codes outside 1 to 7 share this branch, so they also overwrite i.
            default:
                if (arg == null) {
                    i = 0;
                } else {
                    i = 1;
                }
                return null;

            case 2: {
                // The seventh entry is au_2.class, the only class object in the array.
                Object[] instanceVariables = {"", "", "", "", "", "", au_2.class};
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new bd_2();

            case 4:
                return new ao_2();

            case 5:
                return a;

            case 6:
                protoType = h;
                if (protoType == null) {
                    synchronized (bd_2.class) {
                        protoType = h;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            h = protoType;
                        }
                    }
                }
                return protoType;
        }
    }

}
