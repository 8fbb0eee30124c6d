/*
 * A bk_2 subclass with two int and two float public fields and a shared instance a. a(int, Object)
 * maps codes 1, 3, 4, 5, 6 and 7 to byte 1, a dm_2 over four entries, a new ag_2, a new af_2, the
 * shared instance and a lazily built parser; every other code returns null.
 */
package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ag_2 extends bk_2 implements db_2 {
    public static final ag_2 a;
    private static volatile di_2 f;
    public int b;
    public int c;
    public float d;
    public float e;

    private ag_2() {
    }

    // Dispatches on the operation code passed by the base class.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", ""});
            case 3:
                return new ag_2();
            case 4:
                return new af_2();
            case 5:
                return a;
            case 6:
                di_2 parser = f;
                if (parser == null) {
                    synchronized (ag_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new be_2(a);
                            f = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // The parser made for code 7 is built over this shared instance, which bk_2.E also
        // receives along with the class.
        ag_2 instance = new ag_2();
        a = instance;
        bk_2.E(ag_2.class, instance);
    }
}
