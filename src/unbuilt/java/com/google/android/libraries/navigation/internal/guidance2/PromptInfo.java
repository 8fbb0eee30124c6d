/*
 * Defines a message type holding a TripLeg header, a TripStep body and a bit field, plus a cached
 * byte for the initialized state. A default instance is built at class load and given to bk_2.E.
 * a(n, o) then switches on n - 1 to return or update that cached byte, or to build the dm_2
 * description, new instances and PromptInfoBuilder objects. It can also return the default, or a
 * shared be_2 that is created only once.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class PromptInfo extends bk_2 implements db_2 {
    public static final PromptInfo DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    /**
     * Holds 2 from the constructor until case 1 writes 0 or 1; case 0 returns whatever it holds,
     * so a fresh instance reports 2.
     */
    private byte memoizedIsInitialized;
    public int bitField0;
    public TripLeg header;
    public TripStep body;

    private PromptInfo() {
        this.memoizedIsInitialized = 2;
    }

    static {
        final PromptInfo promptInfo = new PromptInfo();
        DEFAULT_INSTANCE = promptInfo;
        bk_2.E(PromptInfo.class, promptInfo);
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Only whether o is null matters: a(2, null) stores 0, a(2, x) with any non-null x
                // stores 1, and the call itself returns null.
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(PromptInfo.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            case 3:
                return new PromptInfo();
            case 4:
                return new PromptInfoBuilder();
            case 5:
                return PromptInfo.DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field is re-read under the class lock, so
                // concurrent first calls end up sharing one be_2.
                di_2 parser = PromptInfo.parser;
                if (parser != null) return parser;
                synchronized (PromptInfo.class) {
                    parser = PromptInfo.parser;
                    if (parser != null) {
                        return parser;
                    } else {
                        final be_2 be = new be_2(PromptInfo.DEFAULT_INSTANCE);
                        PromptInfo.parser = be;
                        return be;
                    }
                }
            default:
                return null;
        }
    }
}
