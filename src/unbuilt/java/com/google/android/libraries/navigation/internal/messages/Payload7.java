/*
 * Defines a message type holding bitField0 and a RequestMessage. The method a dispatches on the
 * integer code minus one, returning the flag byte, a dm_2, a new Payload7, a new Payload7Builder,
 * DEFAULT_INSTANCE, or a be_2 cached in PARSER. Other codes set the flag from whether obj is null.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class Payload7 extends bk_2 implements db_2 {
    public static final Payload7 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int bitField0;
    private RequestMessage detail;
    private byte memoizedIsInitialized = 2;

    static {
        Payload7 payload7 = new Payload7();
        // Assigned ahead of bk_2.E, so the default instance already exists when E is passed it.
        DEFAULT_INSTANCE = payload7;
        bk_2.E(Payload7.class, payload7);
    }

    private Payload7() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Code 5 gives case 4, a new Payload7Builder; code 2 has no case and, like any code
        // outside 1 and 3 to 7, runs default.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Payload7();
            case 4:
                return new Payload7Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is only entered while PARSER is null, and the second read inside it
                // means just one be_2 is ever stored.
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (Payload7.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
