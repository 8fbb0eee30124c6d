/*
 * Defines a message type with no data fields whose dynamicMethod serves the memoized
 * initialization byte, a MessageInfo built with a null array, a new LambdaMessage or
 * LambdaBuilder, the default, or a parser created once. The static block builds and registers
 * DEFAULT_INSTANCE, which the builder and the parser both receive.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.runtime.MessageInfo;
import com.google.android.libraries.navigation.internal.runtime.MessageLite;
import com.google.android.libraries.navigation.internal.runtime.ProtoType;

public final class LambdaMessage extends MessageLite
        implements Database {
    private static volatile ProtoType PARSER;
    public static final LambdaMessage DEFAULT_INSTANCE;
    /**
     * Holds 2 until an unmatched code stores 0 or 1 based on arg.
     */
    private byte memoizedIsInitialized = 2;

    static {
        LambdaMessage defaultInstance = new LambdaMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.registerDefaultInstance(LambdaMessage.class, defaultInstance);
    }

    private LambdaMessage() {}

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Code 7 gives index 6, the parser; code 2 gives index 1 and reaches the final write.
        int index = methodToInvoke - 1;
        if (index == 0) return memoizedIsInitialized;
        if (index == 2) {
            LambdaMessage defaultInstance = DEFAULT_INSTANCE;
            // Passes null where the sibling message types pass an array of strings.
            return new MessageInfo(defaultInstance, "", null);
        }
        if (index == 3) return new LambdaMessage();
        if (index == 4) return new LambdaBuilder();
        if (index == 5) return DEFAULT_INSTANCE;
        if (index == 6) {
            ProtoType protoType = PARSER;
            if (protoType == null) {
                synchronized (LambdaMessage.class) {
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
