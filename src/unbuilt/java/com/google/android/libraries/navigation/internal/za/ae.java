/*
 * A bk_2 subclass with two int and three float public fields and one shared instance a, registered
 * through bk_2.E at class load. a(int, Object) answers codes shifted by one: code 1 gives byte 1,
 * 3 a dm_2 over five entries, 4 a new ae, 5 a new ad_2, 6 the shared instance and 7 a parser.
 */
package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ae extends bk_2 implements db_2 {
    public static final ae a;
    private static volatile di_2 g;
    public int b;
    public int c;
    public float d;
    public float e;
    public float f;

    private ae() {
    }

    // Dispatches on the operation code passed by the base class.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ae();
            case 4:
                return new ad_2();
            case 5:
                return a;
            case 6:
                // The volatile field plus the second read under the lock make all threads share
                // one parser.
                di_2 parser = g;
                if (parser == null) {
                    synchronized (ae.class) {
                        parser = g;
                        if (parser == null) {
                            parser = new be_2(a);
                            g = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        ae instance = new ae();
        a = instance;
        bk_2.E(ae.class, instance);
    }
}
