/*
 * Timing holds three ints and a long, and answers the shared dispatch method a. Code 1 reads the
 * memoizedIsInitialized byte, while code 2 and every unmatched code write it. Codes 3 to 7 give a
 * dm_2, a new instance, a LegBuilder, the default and the lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Timing extends bk_2
        implements db_2 {

    public static final Timing DEFAULT_INSTANCE = new Timing();
    private static volatile di_2 parser;
    public int count;
    public long timestamp;
    public int type;
    public int index;

    /**
     * Starts at 2; writes only ever store 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private Timing() {
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"",
                        "", "", "",};
                Timing instance = DEFAULT_INSTANCE;
                return new dm_2(instance, "", objects);
            case 3:
                return new Timing();
            case 4:
                return new LegBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = Timing.parser;
                if (parser == null) {
                    synchronized (Timing.class) {
                        parser = Timing.parser;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            Timing.parser = parser;
                        }
                    }
                }
                // Every caller after the first gets the same be_2 instance.
                return parser;
            default:
                // For example, a(2, null) stores 0, and a later a(1, null) returns that 0 boxed as
                // a Byte.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        bk_2.E(Timing.class, DEFAULT_INSTANCE);
    }
}
