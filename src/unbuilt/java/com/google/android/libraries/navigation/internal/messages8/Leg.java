/*
 * Leg holds a nested Timing, a long and an int, and answers the shared dispatch method a. It keeps
 * a memoizedIsInitialized byte, which code 1 reads and the default branch overwrites. Codes 3 to 7
 * give a dm_2, a new Leg, a RouteOptionsBuilder, the default and the shared be_2.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Leg extends bk_2
        implements db_2 {

    public static final Leg DEFAULT_INSTANCE = new Leg();
    private static volatile di_2 parser;
    public Timing timing;
    public long distance;
    public int index;

    /**
     * The default branch only ever writes 0 or 1, so 2 marks a byte that has never been written.
     */
    private byte memoizedIsInitialized = 2;

    private Leg() {
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "",};
                Leg instance = DEFAULT_INSTANCE;
                return new dm_2(instance, "", objects);
            case 3:
                return new Leg();
            case 4:
                return new RouteOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = Leg.parser;
                if (parser == null) {
                    synchronized (Leg.class) {
                        parser = Leg.parser;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            Leg.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Code 2 lands here because there is no case 1, as does any other unmatched code.
                // A null arg stores 0 and any other arg stores 1: for example, a(2, null) makes a
                // later a(1, null) return 0.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        bk_2.E(Leg.class, DEFAULT_INSTANCE);
    }
}
