/*
 * Holds an int, a float and four strings that start empty, behind the same coded method a as the
 * sibling records. Codes 3 to 7 return the describing dm_2, a new au_2, a new at_2, the default
 * instance and a lazily built be_2. Unlike an_2 it keeps no status byte: code 1 always returns 1
 * and code 2 changes nothing.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class au_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final au_2 a;
    private static volatile di_2 h;

    public int b;
    public String c;
    public String d;
    public String f;
    public float e;
    public String g;

    static {
        au_2 defaultInstance = new au_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(au_2.class, defaultInstance);
    }

    private au_2() {
        c = "";
        d = "";
        f = "";
        g = "";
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
                Object[] instanceVariables = {"", "", "", "", "", ""};
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new au_2();

            case 4:
                return new at_2();

            case 5:
                return a;

            case 6:
                // Double-checked locking on the volatile h means one be_2 is built and then shared
                // by every later caller.
                protoType = h;
                if (protoType == null) {
                    synchronized (au_2.class) {
                        protoType = h;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            h = protoType;
                        }
                    }
                }
                return protoType;

            // Codes outside 1 to 7 return null without touching any state.
            default:
                return null;
        }
    }

}
