/*
 * Holds a public int b and a private int d, and overrides bk_2's a(int, Object) to supply the
 * constant byte 1, the default a, new ee and ed_2 objects, a dm_2 around a whose array holds
 * eu_2.a, and a be_2 cached in c. ef_2 keeps an ee in its field d.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.messages5.eu_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;

public final class ee extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    /**
     * Volatile cache for case 6; each call reads it once into a local before deciding whether to
     * lock.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
    public static final ee a;
    public int b;
    private int d;

    static {
        ee defaultInstance = new ee();
        a = defaultInstance;
        bk_2.E(ee.class, defaultInstance);
    }

    private ee() {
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
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", eu_2.a});
            case 3:
                return new ee();
            case 4:
                return new ed_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 protoType = c;
                if (protoType == null) {
                    synchronized (ee.class) {
                        protoType = c;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            c = protoType;
                        }
                    }
                }
                return protoType;
            // Any id without a case returns null.
            default:
                return null;
        }
    }
}
