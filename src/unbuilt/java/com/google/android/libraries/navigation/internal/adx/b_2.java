/*
 * Declares a record with no instance fields, only a default instance registered through bk_2.E at
 * class load and a lazily built parser. Method a maps operation codes 1 to 7 onto cases 0 to 6,
 * returning byte 1, null, a dm_2, a new b_2, a new a_2, the default instance or the parser.
 */
package com.google.android.libraries.navigation.internal.adx;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class b_2 extends bk_2 implements db_2 {
    public static final b_2 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        b_2 flags = new b_2();
        DEFAULT_INSTANCE = flags;
        bk_2.E(b_2.class, flags);
    }

    private b_2() {
    }

    @Override
    protected final Object a(int operation, Object value) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // With no fields to describe, the dm_2 is given null in place of the object array
                // that the other records pass.
                return new dm_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new b_2();
            case 4:
                return new a_2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Later calls see the volatile PARSER already set and return it without entering
                // the synchronized block.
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
            default:
                return null;
        }
    }
}
