/*
 * Defines a message type served through dynamicMethod, which maps an integer code to the cached
 * initialization byte, a MessageInfo on the default, a new DeltaMessage or DeltaBuilder, the
 * default itself, or a parser built once. Building DEFAULT_INSTANCE in the static block runs the
 * constructor, which reads SharedDefaults.INSTANCE, so SharedDefaults is initialized before the
 * default is assigned.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.runtime.MessageInfo;
import com.google.android.libraries.navigation.internal.runtime.MessageLite;
import com.google.android.libraries.navigation.internal.runtime.ProtoType;
import com.google.android.libraries.navigation.internal.runtime.SharedDefaults;

public final class DeltaMessage extends MessageLite
        implements Database {
    /**
     * Read once without the lock; volatile makes a parser stored under the lock visible fully
     * built.
     */
    private static volatile ProtoType PARSER;
    public static final DeltaMessage DEFAULT_INSTANCE;
    private int bitField0;
    private RequestMessage fieldOne;
    private HeaderMessage fieldTwo;
    private byte memoizedIsInitialized = 2;

    static {
        DeltaMessage defaultInstance = new DeltaMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Assignment precedes registration, so DEFAULT_INSTANCE is already set while
        // registerDefaultInstance runs.
        MessageLite.registerDefaultInstance(DeltaMessage.class, defaultInstance);
    }

    private DeltaMessage() {
        // Only reads the shared instance; the value itself is not used.
        SharedDefaults tileBlob = SharedDefaults.INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Code 1 gives index 0, the memo; code 2 gives index 1, which has no branch and falls to
        // the final write.
        int index = methodToInvoke - 1;
        if (index == 0) return memoizedIsInitialized;
        if (index == 2) {
            Object[] objects = {"", "", ""};
            DeltaMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "", objects);
        }
        if (index == 3) return new DeltaMessage();
        if (index == 4) return new DeltaBuilder();
        if (index == 5) return DEFAULT_INSTANCE;
        if (index == 6) {
            ProtoType protoType = PARSER;
            if (protoType == null) {
                synchronized (DeltaMessage.class) {
                    protoType = PARSER;
                    if (protoType == null) {
                        protoType = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = protoType;
                    }
                }
            }
            return protoType;
        }
        // A null arg stores 0 and a non-null one stores 1, and null is returned for every
        // unmatched code.
        memoizedIsInitialized = (arg == null) ? 0 : (byte) 1;
        return null;
    }
}
