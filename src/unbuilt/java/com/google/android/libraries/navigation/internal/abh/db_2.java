/*
 * Keeps a shared instance a built during class initialization and serves method a per op code: 1
 * returns f, 3 a dm_2 over a and three empty strings, 4 a new db_2, 5 a new da_2, 6 a, and 7 a
 * be_2 cached in b. Other codes set f and return null.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/**
 * The class shares its simple name with the ado interface, so the interface must be written in
 * full here.
 */
public final class db_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile di_2 b;
    public static final db_2 a = new db_2();
    private byte f = 2;
    private nx_2 e;
    private int c;
    private an_2 d;

    static {
        bk_2.E(db_2.class, a);
    }

    private db_2() {
    }

    @Override
    protected final Object a(int op_code, Object options) {
        switch (op_code - 1) {
            case 0:
                return f;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new dm_2(a, "", objects);
            case 3:
                return new db_2();
            case 4:
                return new da_2();
            case 5:
                return a;
            case 6:
                di_2 parser = b;
                if (parser == null) {
                    synchronized (db_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
        }
        byte value = options == null ? (byte) 0 : (byte) 1;
        // Example: op code 2 with null options sets f to 0 and returns null.
        f = value;
        return null;
    }
}
