/*
 * EmptyMessage declares no fields of its own. Its dispatch method a returns the constant byte 1, a
 * dm_2 with a null object array, a new instance, an EmptyMessageBuilder, the default itself, or
 * the lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyMessage extends bk_2
        implements db_2 {

    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private static volatile di_2 parser;

    private EmptyMessage() {
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            // Code 2 returns null and stores nothing; this class keeps no memoizedIsInitialized
            // byte, so case 0 always answers 1.
            case 1:
                return null;
            case 2:
                EmptyMessage instance = DEFAULT_INSTANCE;
                // With no fields to list, null goes where the other classes pass their object
                // array.
                return new dm_2(instance, "", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = EmptyMessage.parser;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = EmptyMessage.parser;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            EmptyMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        bk_2.E(EmptyMessage.class, DEFAULT_INSTANCE);
    }
}
