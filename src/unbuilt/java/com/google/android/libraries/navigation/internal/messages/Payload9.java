/*
 * Defines a message type with bitField0, a RequestMessage and a HeaderMessage. The method a
 * dispatches on the integer code to the flag byte, a dm_2, a new Payload9, a new Payload9Builder,
 * DEFAULT_INSTANCE, or a be_2 created once and stored in PARSER. Every unmatched code records in
 * the flag whether obj is null.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class Payload9 extends bk_2 implements db_2 {
    public static final Payload9 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int bitField0;
    private RequestMessage detail;
    private HeaderMessage part;
    /**
     * Initially 2, and set to 0 or 1 only by the default case of a.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Payload9 payload9 = new Payload9();
        // Stored before bk_2.E runs, so that call is passed a default instance that is already
        // published.
        DEFAULT_INSTANCE = payload9;
        bk_2.E(Payload9.class, payload9);
    }

    private Payload9() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // Three entries, matching the three data fields bitField0, detail and part.
                Object[] objects = {"", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Payload9();
            case 4:
                return new Payload9Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: a null volatile read leads into the Payload9.class lock, where
                // PARSER is read again before a be_2 is built.
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (Payload9.class) {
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
