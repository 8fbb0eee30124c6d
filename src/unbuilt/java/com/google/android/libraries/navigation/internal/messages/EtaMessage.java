/*
 * Defines a message type whose dynamicMethod maps code minus one as follows: 0 gives the memoized
 * byte, 2 a MessageInfo on DEFAULT_INSTANCE, 3 a new EtaMessage, 4 a new EtaBuilder, 5 the
 * default, and 6 a lazily built parser. Any other index writes the memo from arg. The static block
 * creates and registers the default when the class initializes.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.runtime.MessageInfo;
import com.google.android.libraries.navigation.internal.runtime.MessageLite;
import com.google.android.libraries.navigation.internal.runtime.ProtoType;

public final class EtaMessage extends MessageLite
        implements Database {
    private static volatile ProtoType PARSER;
    public static final EtaMessage DEFAULT_INSTANCE;
    private int bitField0;
    private HeaderMessage fieldOne;
    private RequestMessage fieldTwo;
    /**
     * Holds 2 until written; the fall-through branch is the only writer.
     */
    private byte memoizedIsInitialized = 2;

    static {
        EtaMessage defaultInstance = new EtaMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.registerDefaultInstance(EtaMessage.class, defaultInstance);
    }

    private EtaMessage() {}

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Code 4 gives index 3 and a fresh EtaMessage, distinct from the DEFAULT_INSTANCE that
        // code 6 returns.
        int index = methodToInvoke - 1;
        if (index == 0) return memoizedIsInitialized;
        if (index == 2) {
            Object[] objects = {"", "", ""};
            EtaMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "", objects);
        }
        if (index == 3) return new EtaMessage();
        if (index == 4) return new EtaBuilder();
        if (index == 5) return DEFAULT_INSTANCE;
        if (index == 6) {
            ProtoType protoType = PARSER;
            if (protoType == null) {
                // Re-checking inside the class lock keeps concurrent first calls from storing two
                // different parsers.
                synchronized (EtaMessage.class) {
                    protoType = PARSER;
                    if (protoType == null) {
                        protoType = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = protoType;
                    }
                }
            }
            return protoType;
        }
        memoizedIsInitialized = (arg == null) ? 0 : (byte) 1;
        return null;
    }
}
