/*
 * Pairs a RequestMessage payload with a private flag int and a status byte, and keeps one default
 * instance made in the static block and handed to bk_2.E. The a method reads the byte for code 1,
 * rewrites it for code 2 or any unknown code, and for codes 3 to 7 returns a dm_2, a new
 * SimpleMessage, a new SimpleMessageBuilder, the default, or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class SimpleMessage extends bk_2 implements db_2 {
    private int flags;
    private RequestMessage payload;
    /**
     * Value 2 is never written back by a, so once the byte is set to 0 or 1 it cannot return to 2.
     */
    private byte initialized = 2;
    public static final SimpleMessage defaultInstance;
    private static volatile di_2 parser;

    private SimpleMessage() {
    }

    static {
        SimpleMessage simpleMessage = new SimpleMessage();
        defaultInstance = simpleMessage;
        bk_2.E(SimpleMessage.class, simpleMessage);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
            default:
                // Example: after a(2, null), a call a(1, null) returns 0.
                this.initialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", ""};
                SimpleMessage simpleMessage = defaultInstance;
                return new dm_2(simpleMessage, "", objArr);
            case 3:
                return new SimpleMessage();
            case 4:
                return new SimpleMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (SimpleMessage.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
