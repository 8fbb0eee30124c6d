/*
 * Holds three int fields and a default instance that is built and handed to bk_2.E during class
 * initialization. Method a picks a result by operation code: 1 gives byte 1, 3 a dm_2 over the
 * default instance, 4 a new d_2, 5 a new c_2, 6 the default instance, 7 the shared parser, and
 * anything else null.
 */
package com.google.android.libraries.navigation.internal.adv;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class d_2 extends bk_2 implements db_2 {
    public static final d_2 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int b;
    public int c;
    public int d;

    static {
        d_2 defaultStatus = new d_2();
        DEFAULT_INSTANCE = defaultStatus;
        bk_2.E(d_2.class, defaultStatus);
    }

    private d_2() {}

    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new d_2();
            case 4:
                return new c_2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once without locking; only when it is null does the
                // thread lock the class and check again, so racing first calls still create a
                // single be_2.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (d_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
