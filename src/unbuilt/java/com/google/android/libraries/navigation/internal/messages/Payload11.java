/*
 * Defines a message type holding a bitField0 and a RequestMessage, whose method a maps an integer
 * code to the flag byte, a dm_2, a new instance, a new Payload11Builder, DEFAULT_INSTANCE, or a
 * be_2 cached in PARSER. The static block creates the single default instance when the class
 * loads.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class Payload11 extends bk_2 implements db_2 {
    public static final Payload11 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int bitField0;
    private RequestMessage detail;
    private byte memoizedIsInitialized = 2;
    
    static {
        Payload11 payload = new Payload11();
        // Assigned before bk_2.E is called, so DEFAULT_INSTANCE is already non-null during that
        // call.
        DEFAULT_INSTANCE = payload;
        bk_2.E(Payload11.class, payload);
    }

    private Payload11() {}

    @Override
    protected final Object a(final int what, final Object arg1) {
        // Example: a(3, x) runs case 2, a(7, x) runs case 6, and a(2, x) has no matching case and
        // runs default.
        switch (what - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // Two entries, against three in the classes that also declare part.
                Object[] objects = {"", ""};
                return new dm_2(DEFAULT_INSTANCE, "", (Object[])objects);
            case 3:
                return new Payload11();
            case 4:
                return new Payload11Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Payload11.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(Payload11.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // A null arg1 stores 0 and anything else stores 1; this case always returns null.
                memoizedIsInitialized = (byte)((arg1 == null) ? 0 : 1);
                return null;
        }
    }
}
