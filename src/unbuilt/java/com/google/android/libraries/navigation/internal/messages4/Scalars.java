/*
 * Defines a message holding an int, a double and a long, with a default instance registered
 * through bk_2.E at class load and a dispatch method a. ScalarBuilder starts from this default
 * instance. The parser is made lazily, at most once, under the class lock.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Scalars extends bk_2 implements db_2 {
    public static final Scalars defaultInstance;
    public int count_;
    public double ratio_;
    public long timestamp_;
    private static volatile di_2 parser_;

    static {
        Scalars scalars = new Scalars();
        defaultInstance = scalars;
        // Registration comes after defaultInstance is assigned, so the field is already set during
        // the bk_2.E call.
        bk_2.E(Scalars.class, scalars);
    }

    private Scalars() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request numbers are shifted by one: i = 1 returns the byte 1, i = 3 a new dm_2, i = 7
        // the parser, and i = 2 null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new Scalars();
            case 4:
                return new ScalarBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on Scalars.class; the volatile field makes the single
                // be_2 visible to every thread once stored.
                di_2 protoType = parser_;
                if (protoType == null) {
                    synchronized (Scalars.class) {
                        protoType = parser_;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser_ = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
