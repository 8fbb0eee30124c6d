/*
 * Defines a message type with request and header fields that answers its base class through the
 * integer-coded dynamicMethod. The static block creates one default instance and registers it with
 * BaseMessage. Dispatch hands out that default, new empty instances, a RequestPayloadBuilder, a
 * RawProtoInfo based on the default, or a ProtoType that is built on first request and reused
 * afterwards.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.BaseMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawProtoInfo;

public final class RequestPayload extends com.google.android.libraries.navigation.internal.proto.BaseMessage implements com.google.android.libraries.navigation.internal.proto.Database {
    private static volatile ProtoType protoType;
    public static final RequestPayload DEFAULT_INSTANCE;
    private int fieldBits;
    private com.google.android.libraries.navigation.internal.act.RequestMessage request;
    private com.google.android.libraries.navigation.internal.messages.HeaderMessage header;
    /**
     * Holds 2 until the fallback branch stores 0 or 1; index 0 returns it without change.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DEFAULT_INSTANCE = new RequestPayload();
        BaseMessage.registerDefaultInstance(RequestPayload.class, RequestPayload.DEFAULT_INSTANCE);
    }

    private RequestPayload() {
    }

    /**
     * Example: method 3 becomes index 2 and returns a new RawProtoInfo on each call; method 8
     * becomes index 7, which has no case, and runs default.
     */
    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        // Operation indexes start at one.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawProtoInfo(RequestPayload.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new RequestPayload();
            }
            case 4: {
                return new RequestPayloadBuilder();
            }
            case 5: {
                return RequestPayload.DEFAULT_INSTANCE;
            }
            // Double-checked locking: after the first build the volatile read alone returns the
            // cached type, and the locked re-check keeps racing threads from storing two.
            case 6: {
                ProtoType result = RequestPayload.protoType;
                if (result == null) {
                    synchronized (RequestPayload.class) {
                        result = RequestPayload.protoType;
                        if (result == null) {
                            result = new ProtoTypeImpl(RequestPayload.DEFAULT_INSTANCE);
                            RequestPayload.protoType = result;
                        }
                    }
                }
                return result;
            }
            // Covers index 1 and any index outside the listed cases; records 0 if the argument is
            // null, else 1, and returns null.
            default: {
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
