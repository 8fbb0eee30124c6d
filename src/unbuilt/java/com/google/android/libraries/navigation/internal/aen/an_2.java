/*
 * Defines a record with int, byte and collection-typed fields behind one method a, which takes an
 * integer code and either reads or sets the cached byte g or returns an object. For the other
 * codes it returns a describing dm_2, a new an_2, a new ak_2, the shared default instance or a
 * lazily built be_2. The static block creates the default instance before any call can return it.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class an_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final an_2 a;
    private static volatile di_2 f;

    public int b;
    private byte g;
    public int d;
    public com.google.android.libraries.navigation.internal.ado.cb_2 e;
    public int c;

    static {
        an_2 defaultInstance = new an_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(an_2.class, defaultInstance);
    }

    private an_2() {
        // Starts at 2, so code 1 reports 2 until code 2 stores 0 or 1.
        g = 2;
        c = 450000;
        d = 500000;
        e = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        di_2 protoType;

        switch (methodToInvoke - 1) {
            case 0:
                return g;

            case 1:
            // Codes outside 1 to 7 also land here and overwrite g.
            default:
                if (arg == null) {
                    g = 0;
                } else {
                    g = 1;
                }
                return null;

            case 2: {
                Object[] instanceVariables = {"", "", "", "", am_2.class};
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new an_2();

            case 4:
                return new ak_2();

            case 5:
                return a;

            case 6:
                // Double-checked locking: the volatile field lets later callers skip the lock, and
                // the recheck inside it keeps a single be_2.
                protoType = f;
                if (protoType == null) {
                    synchronized (an_2.class) {
                        protoType = f;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            f = protoType;
                        }
                    }
                }
                return protoType;
        }
    }

}
