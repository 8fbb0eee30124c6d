/*
 * Defines a message with no fields whose initialized state is stored in each object rather than
 * fixed. Case 0 reports the stored byte, and any request that falls to the default branch
 * overwrites it. The static block builds and registers the shared default instance. Cases 3 to 6
 * hand out a new instance, a builder, that default, and a parser that is created once.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.EmptyByteString;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class EmptyMessage extends MessageLite implements Database {
    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;
    /**
     * Starts at 2, a value the default branch never writes; after any default-branch request it
     * holds 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        MessageLite.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    private EmptyMessage() {
        EmptyByteString emptyList = EmptyByteString.INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // There is no case 1, so request 2 lands in the default branch; called with a null arg it
        // sets the stored byte to 0, and a later request 1 then returns 0 instead of 2.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new DisplayOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoTypeImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other request stores the initialization state.
                if (arg == null) {
                    this.memoizedIsInitialized = (byte) 0;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                }
                return null;
        }
    }
}
