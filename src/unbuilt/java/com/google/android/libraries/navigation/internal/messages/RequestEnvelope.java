/*
 * Defines a message type with request and header fields that exposes its operations through the
 * integer-coded dynamicMethod. A default instance is created at class load and registered with
 * BaseMessage. The dispatch returns that default, new empty instances, a RequestEnvelopeBuilder, a
 * RawProtoInfo based on the default, or a ProtoType created once and kept in a volatile static
 * field. The only per-instance state it touches is the initialization byte.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.BaseMessage;
import com.google.android.libraries.navigation.internal.proto.DefaultRegistry;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawProtoInfo;

public final class RequestEnvelope extends com.google.android.libraries.navigation.internal.proto.BaseMessage implements com.google.android.libraries.navigation.internal.proto.Database {
    private static volatile ProtoType protoType;
    public static final RequestEnvelope DEFAULT_INSTANCE;
    private int fieldBits;
    private com.google.android.libraries.navigation.internal.act.RequestMessage request;
    private com.google.android.libraries.navigation.internal.messages.HeaderMessage header;
    /**
     * The value 2 is never written by dispatch; only the fallback branch changes it, to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DEFAULT_INSTANCE = new RequestEnvelope();
        BaseMessage.registerDefaultInstance(RequestEnvelope.class, RequestEnvelope.DEFAULT_INSTANCE);
    }

    private RequestEnvelope() {
        // Reads the shared registry instance; the value itself is not used.
        DefaultRegistry registry = DefaultRegistry.INSTANCE;
    }

    /**
     * Example: method 4 minus one is index 3 and returns a new RequestEnvelope; method 7 is index
     * 6 and returns the shared ProtoType.
     */
    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        // Operation indexes start at one.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawProtoInfo(RequestEnvelope.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new RequestEnvelope();
            }
            case 4: {
                return new RequestEnvelopeBuilder();
            }
            case 5: {
                return RequestEnvelope.DEFAULT_INSTANCE;
            }
            // Lazy creation guarded by a second check inside the class lock, so racing first calls
            // all get the single ProtoTypeImpl that was published.
            case 6: {
                ProtoType result = RequestEnvelope.protoType;
                if (result == null) {
                    synchronized (RequestEnvelope.class) {
                        result = RequestEnvelope.protoType;
                        if (result == null) {
                            result = new ProtoTypeImpl(RequestEnvelope.DEFAULT_INSTANCE);
                            RequestEnvelope.protoType = result;
                        }
                    }
                }
                return result;
            }
            // Reached for index 1 and any unlisted index; records 0 for a null argument, 1
            // otherwise, and returns null.
            default: {
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
