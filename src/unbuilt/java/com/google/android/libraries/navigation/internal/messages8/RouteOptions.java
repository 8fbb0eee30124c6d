/*
 * RouteOptions holds several ints, a nested Leg and an EmptyMessage, and answers the shared
 * dispatch method a with a memoizedIsInitialized byte. Code 5 returns a TripConfigBuilder, which
 * is seeded with this class's default instance.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.protos.EmptyMessage;

public final class RouteOptions extends bk_2
        implements db_2 {

    public static final RouteOptions DEFAULT_INSTANCE = new RouteOptions();
    private static volatile di_2 parser;
    public int origin;
    public int window;
    public int count;
    public Leg leg;
    public int mode;
    /**
     * This is the protos-package EmptyMessage: the single-type import above shadows the messages8
     * class of the same name inside this file.
     */
    public EmptyMessage emptyMessage;

    private byte memoizedIsInitialized = 2;
    /**
     * timeout, limit and index start at -1 on every instance, DEFAULT_INSTANCE included, while the
     * other int fields start at 0.
     */
    public int timeout = -1;
    public int limit = -1;
    public int index = -1;

    private RouteOptions() {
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
                        "", "", "", "", "", "", "", "",};
                RouteOptions instance = DEFAULT_INSTANCE;
                return new dm_2(instance, "", objects);
            case 3:
                return new RouteOptions();
            case 4:
                return new TripConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = RouteOptions.parser;
                if (parser == null) {
                    synchronized (RouteOptions.class) {
                        parser = RouteOptions.parser;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            RouteOptions.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached for code 2 and for any code without a case; a null arg stores 0, and
                // anything else stores 1.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        bk_2.E(RouteOptions.class, DEFAULT_INSTANCE);
    }
}
