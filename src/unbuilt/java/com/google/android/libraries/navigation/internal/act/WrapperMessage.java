/*
 * Holds a private RequestMessage and a private ParkingSpot, both null on a fresh instance since
 * this class never assigns them. It answers the shared numbered requests through a(int, Object).
 * Like RequestMessage it tracks memoizedIsInitialized, which code 1 reads and the default branch
 * rewrites.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class WrapperMessage extends bk_2 implements db_2 {
    public static final WrapperMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int bitField0;
    private RequestMessage request;
    private ParkingSpot wrapped;
    /**
     * Starts at 2; only the default branch of a() replaces it, with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrapperMessage instance = new WrapperMessage();
        DEFAULT_INSTANCE = instance;
        bk_2.E(WrapperMessage.class, instance);
    }

    private WrapperMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns the current marker, so its value depends on whether a default-branch
                // call has happened.
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ""};
                WrapperMessage defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new WrapperMessage();
            case 4:
                return new WrapperMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One be_2 is created lazily and shared; the check inside the lock stops a second
                // one from being stored.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (WrapperMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Code 2 and unmatched codes come here. Example: a(2, new Object()) stores 1,
                // after which a(1, x) returns 1.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
