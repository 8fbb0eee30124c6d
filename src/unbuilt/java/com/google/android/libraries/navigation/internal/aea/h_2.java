/*
 * Holds one default h_2 and a lazily created ado.be_2 behind the numbered dispatch method a, with
 * no byte state field. Operation 1 always answers the constant 1 whatever arg is, and 3 yields a
 * dm_2 over the default instance with a three-entry array. Operation 4 returns a new h_2, 5 a new
 * g_2, 6 the default and 7 the shared ado.be_2; every other number returns null with no side
 * effect.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.guidance2.fz_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.routing.ht_2;

public final class h_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
    public static final h_2 a;
    private static volatile di_2 b;
    private int c;
    private fz_2 d;
    private ht_2 e;

    static {
        h_2 defaultInstance = new h_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(h_2.class, defaultInstance);
    }

    private h_2() {
        dl_2 registry = dl_2.a;
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            // Constant rather than stored, so unlike the other classes here no call to a can
            // change this answer.
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            h_2 instance = a;
            return new dm_2(instance, "", objArr);
        } else if (i == 3) {
            return new h_2();
        } else {
            if (i == 4) {
                return new g_2();
            }
            if (i != 5) {
                if (i != 6) {
                    return null;
                }
                di_2 parser = b;
                if (parser == null) {
                    // Entered only when the first read of b saw null; re-reading inside the lock
                    // lets exactly one thread create the ado.be_2.
                    synchronized (h_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            }
            return a;
        }
    }
}
