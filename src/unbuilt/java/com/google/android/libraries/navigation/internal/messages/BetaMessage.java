/*
 * Defines a message type whose dynamicMethod returns, by integer code, the memoized initialization
 * byte, a MessageInfo over DEFAULT_INSTANCE, a new BetaMessage, a new BetaBuilder, the default, or
 * a lazily made parser, while unmatched codes record whether arg was null. The static block
 * creates and registers the one default instance at class initialization.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.runtime.MessageInfo;
import com.google.android.libraries.navigation.internal.runtime.MessageLite;
import com.google.android.libraries.navigation.internal.runtime.ProtoType;

public final class BetaMessage extends MessageLite
        implements Database {
    private static volatile ProtoType PARSER;
    public static final BetaMessage DEFAULT_INSTANCE;
    private int bitField0;
    private RequestMessage fieldOne;
    private HeaderMessage fieldTwo;
    /**
     * Starts at 2 and changes only when an unmatched code writes 0 or 1; code 1 reads it back.
     */
    private byte memoizedIsInitialized = 2;

    static {
        BetaMessage defaultInstance = new BetaMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.registerDefaultInstance(BetaMessage.class, defaultInstance);
    }

    private BetaMessage() {}

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Example: code 5 gives index 4 and a new BetaBuilder, whose constructor reads
        // DEFAULT_INSTANCE again.
        int index = methodToInvoke - 1;
        if (index == 0) return memoizedIsInitialized;
        if (index == 2) {
            Object[] objects = {"", "", ""};
            BetaMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "", objects);
        }
        if (index == 3) return new BetaMessage();
        if (index == 4) return new BetaBuilder();
        if (index == 5) return DEFAULT_INSTANCE;
        if (index == 6) {
            ProtoType protoType = PARSER;
            if (protoType == null) {
                // Locking on the class and re-reading PARSER means racing first calls store at
                // most one parser.
                synchronized (BetaMessage.class) {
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
