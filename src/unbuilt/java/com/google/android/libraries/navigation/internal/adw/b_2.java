/*
 * Holds one int and two long fields, all private, plus a memo byte that operation codes read and
 * write. A default instance is made and passed to bk_2.E at class load, and method a otherwise
 * hands out new b_2 and a_2 objects, a dm_2 field table, the default instance and a once-built
 * parser.
 */
package com.google.android.libraries.navigation.internal.adw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class b_2 extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final b_2 DEFAULT_INSTANCE;
    private int c;
    private long d;
    private long e;
    private byte memoizedIsInitialized;

    static {
        b_2 defaultSettings = new b_2();
        DEFAULT_INSTANCE = defaultSettings;
        bk_2.E(b_2.class, DEFAULT_INSTANCE);
    }

    private b_2() {
        // Starting at 2 keeps a fresh object distinct from both values case 1 can store, 0 and 1.
        memoizedIsInitialized = 2;
    }

    @Override
    protected final Object a(int operation, Object value) {
        switch (operation - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                // A null value stores 0 and any other stores 1, so a(2, null) then a(1, null)
                // returns 0; as the default branch, codes such as 0 or 8 write it too.
                memoizedIsInitialized = (byte) (value == null ? 0 : 1);
                return null;
            case 2:
                Object[] pendingFields = {"", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", pendingFields);
            case 3:
                return new b_2();
            case 4:
                return new a_2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 internalParser = PARSER;
                if (internalParser == null) {
                    synchronized (b_2.class) {
                        internalParser = PARSER;
                        if (internalParser == null) {
                            internalParser = new be_2(DEFAULT_INSTANCE);
                            PARSER = internalParser;
                        }
                    }
                }
                return internalParser;
        }
    }
}
