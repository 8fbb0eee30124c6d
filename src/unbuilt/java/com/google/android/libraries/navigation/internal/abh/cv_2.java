/*
 * Maintains one instance a set up at class initialization, and method a turns an op code into a
 * result: 1 gives e, 3 a dm_2 over a and two empty strings, 4 a new cv_2, 5 a new cu, 6 a, and 7 a
 * be_2 built once under the class lock and kept in b. Other codes set e to 0 or 1 and return null.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class cv_2 extends bk_2 implements db_2 {
    private static volatile di_2 b;
    public static final cv_2 a = new cv_2();
    private byte e = 2;
    private int c;
    private an_2 d;

    static {
        bk_2.E(cv_2.class, a);
    }

    private cv_2() {
        // Only reads dl_2.a; the value is not kept.
        dl_2 sharedValue = dl_2.a;
    }

    @Override
    protected final Object a(int op_code, Object options) {
        switch (op_code - 1) {
            case 0:
                return e;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new dm_2(a, "", objects);
            case 3:
                return new cv_2();
            case 4:
                return new cu();
            case 5:
                return a;
            case 6:
                di_2 parser = b;
                if (parser == null) {
                    synchronized (cv_2.class) {
                        parser = b;
                        if (parser == null) {
                            // The be_2 is built from the shared instance a, not from whichever
                            // instance received the call.
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
        }
        // Example: a call with op code 9 and null options sets e to 0 and returns null.
        byte value = options == null ? (byte) 0 : (byte) 1;
        e = value;
        return null;
    }
}
