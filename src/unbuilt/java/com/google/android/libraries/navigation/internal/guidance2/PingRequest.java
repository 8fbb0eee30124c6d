/*
 * Defines a request message with no fields. Its static block builds and registers one shared
 * default instance. dynamicMethod answers numbered requests with a constant initialized byte, a
 * RawMessageInfo with no entry array, a fresh PingRequest or PingRequestBuilder, the default, or a
 * parser created on first use.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class PingRequest extends MessageLite implements Database {
    public static final PingRequest DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;

    static {
        PingRequest pingRequest = new PingRequest();
        DEFAULT_INSTANCE = pingRequest;
        MessageLite.registerDefaultInstance(PingRequest.class, pingRequest);
    }

    /**
     * Private, so new objects come only from the static block and from case 3.
     */
    private PingRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new PingRequest();
            case 4:
                return new PingRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                if (parser == null) {
                    // Locking on the class object and reading PARSER again inside the lock stops
                    // two threads that both saw null from each storing their own parser.
                    synchronized (PingRequest.class) {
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
