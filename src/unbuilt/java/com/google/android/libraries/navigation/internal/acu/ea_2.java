/*
 * Holds three ints and overrides bk_2's a(int, Object) with the usual answers: constant byte 1,
 * the default a, fresh ea_2 and dz_2 objects, a be_2 made once, and a dm_2 whose array carries
 * eu_2.a twice. eb_2 keeps an ea_2 in its field d.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.messages5.eu_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class ea_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 e;
    public static final ea_2 a;
    public int b;
    public int c;
    public int d;

    static {
        // The static block stores the default in a before calling bk_2.E, so a is set for any
        // later read.
        ea_2 defaultInstance = new ea_2();
        a = defaultInstance;
        bk_2.E(ea_2.class, defaultInstance);
    }

    private ea_2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Operation ids are 1-based.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The same enum verifier is used at both positions.
                bq_2 verifier = eu_2.a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", verifier, "", verifier});
            case 3:
                return new ea_2();
            case 4:
                return new dz_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = e;
                // The first read skips the lock once e is set; the second read under the lock
                // keeps racing threads from storing two be_2 objects.
                if (protoType == null) {
                    synchronized (ea_2.class) {
                        protoType = e;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            e = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
