/*
 * Holds a larger record of ints, a boolean, strings and a z_2 value behind the same coded method a
 * as the other records here. Code 1 reads the cached byte u and code 2 sets it. Codes 3 to 7
 * return the describing dm_2, a new aq_2, a new ap_2, the default instance and a lazily built
 * be_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class aq_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final aq_2 a;
    private static volatile di_2 t;

    public int b;
    public boolean c;
    public int d;
    public int f;
    public int g;
    public z_2 l;
    public int p;
    public int q;
    public int s;
    private byte u;
    public int e;
    public int h;
    public int i;
    public String j;
    public int k;
    public String m;
    public String n;
    public String o;
    public int r;

    static {
        aq_2 defaultInstance = new aq_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(aq_2.class, defaultInstance);
    }

    private aq_2() {
        // u starts at 2, so code 1 returns 2 until code 2 first runs; the other defaults are fixed
        // numbers and empty strings.
        u = 2;
        e = 2000;
        h = 512;
        i = 512;
        j = "";
        k = 4;
        m = "";
        n = "";
        o = "";
        r = 1;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        di_2 protoType;

        switch (methodToInvoke - 1) {
            case 0:
                return u;

            case 1:
            default:
                if (arg == null) {
                    u = 0;
                } else {
                    u = 1;
                }
                return null;

            case 2: {
                // Twenty entries; the 17th and 20th are the validators ar_2.a and bb_2.a, which
                // accept only 1 or 2 and only 0 or 1.
                Object[] instanceVariables = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ar_2.a, "", "", bb_2.a};
                return new dm_2(a, "", instanceVariables);
            }

            case 3:
                return new aq_2();

            case 4:
                return new ap_2();

            case 5:
                return a;

            case 6:
                // Reads the volatile field outside the lock and again inside it, so concurrent
                // first calls still build only one be_2.
                protoType = t;
                if (protoType == null) {
                    synchronized (aq_2.class) {
                        protoType = t;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            t = protoType;
                        }
                    }
                }
                return protoType;
        }
    }

}
