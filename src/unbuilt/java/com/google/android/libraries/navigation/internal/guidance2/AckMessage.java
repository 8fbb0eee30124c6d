/*
 * Holds one message type with no fields. A static block builds and registers its single shared
 * default instance. dynamicMethod answers numbered requests with one of these: a constant
 * initialized byte, null, a RawMessageInfo with no entry array, a fresh AckMessage, a fresh
 * AckMessageBuilder, the shared default, or a parser that is built the first time it is asked for.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class AckMessage extends MessageLite implements Database {
    /**
     * Assigned before registerDefaultInstance runs, so anything that reads it during registration
     * already finds the instance.
     */
    public static final AckMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so a thread reading it outside the lock in case 6 sees either null or a fully
     * built parser, never a half-published one.
     */
    private static volatile ProtoType PARSER;

    static {
        AckMessage ackMessage = new AckMessage();
        DEFAULT_INSTANCE = ackMessage;
        MessageLite.registerDefaultInstance(AckMessage.class, ackMessage);
    }

    private AckMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests are numbered from 1, so subtracting 1 turns request 1 into case 0 and request 7
        // into case 6; any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new AckMessage();
            case 4:
                return new AckMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                if (parser == null) {
                    synchronized (AckMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoTypeImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
