/*
 * Defines a message type with a single request field whose operations go through dynamicMethod, a
 * switch on an operation number. One default instance is built at class load and registered with
 * BaseMessage. Dispatch returns that default, new empty instances, a RequestHolderBuilder, a
 * RawProtoInfo over the default, or a ProtoType built lazily and then shared.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.BaseMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawProtoInfo;

public final class RequestHolder extends com.google.android.libraries.navigation.internal.proto.BaseMessage implements com.google.android.libraries.navigation.internal.proto.Database {
    private static volatile ProtoType protoType;
    public static final RequestHolder DEFAULT_INSTANCE;
    private int fieldBits;
    private com.google.android.libraries.navigation.internal.act.RequestMessage request;
    /**
     * Starts at 2; the fallback branch sets it to 0 or 1, and index 0 returns the value held.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DEFAULT_INSTANCE = new RequestHolder();
        BaseMessage.registerDefaultInstance(RequestHolder.class, RequestHolder.DEFAULT_INSTANCE);
    }

    private RequestHolder() {
    }

    /**
     * The switch works on the method number minus one, so method 6 yields index 5 and returns
     * DEFAULT_INSTANCE, while method 2 yields index 1 and falls through to default.
     */
    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        // Operation indexes start at one.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawProtoInfo(RequestHolder.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new RequestHolder();
            }
            case 4: {
                return new RequestHolderBuilder();
            }
            case 5: {
                return RequestHolder.DEFAULT_INSTANCE;
            }
            // Volatile read first, then a locked re-read, so only one ProtoTypeImpl is stored even
            // when threads race on the first call.
            case 6: {
                ProtoType result = RequestHolder.protoType;
                if (result == null) {
                    synchronized (RequestHolder.class) {
                        result = RequestHolder.protoType;
                        if (result == null) {
                            result = new ProtoTypeImpl(RequestHolder.DEFAULT_INSTANCE);
                            RequestHolder.protoType = result;
                        }
                    }
                }
                return result;
            }
            // Handles index 1 and every index beyond the cases: null stores 0, non-null stores 1,
            // and null is returned.
            default: {
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
