/*
 * Defines a message type with request and header fields served through the integer-coded
 * dynamicMethod. One default instance is built at class load and registered with BaseMessage.
 * Dispatch hands out that default, new empty instances, a RequestBundleBuilder, a RawProtoInfo
 * built on the default, or a lazily created ProtoType shared across callers.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.BaseMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawProtoInfo;

public final class RequestBundle extends com.google.android.libraries.navigation.internal.proto.BaseMessage implements com.google.android.libraries.navigation.internal.proto.Database {
    private static volatile ProtoType protoType;
    public static final RequestBundle DEFAULT_INSTANCE;
    private int fieldBits;
    private com.google.android.libraries.navigation.internal.act.RequestMessage request;
    private com.google.android.libraries.navigation.internal.messages.HeaderMessage header;
    /**
     * Begins at 2; the fallback branch overwrites it with 0 or 1, and index 0 reports the current
     * value.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DEFAULT_INSTANCE = new RequestBundle();
        BaseMessage.registerDefaultInstance(RequestBundle.class, RequestBundle.DEFAULT_INSTANCE);
    }

    private RequestBundle() {
    }

    /**
     * Indexes are the method number minus one: method 1 gives index 0 and returns the byte, method
     * 3 gives index 2 and returns a new RawProtoInfo.
     */
    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        // Operation indexes start at one.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawProtoInfo(RequestBundle.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new RequestBundle();
            }
            case 4: {
                return new RequestBundleBuilder();
            }
            case 5: {
                return RequestBundle.DEFAULT_INSTANCE;
            }
            // Double-checked locking on a volatile field: the unlocked read is the fast path, and
            // the locked re-read keeps a second ProtoTypeImpl from replacing the first.
            case 6: {
                ProtoType result = RequestBundle.protoType;
                if (result == null) {
                    synchronized (RequestBundle.class) {
                        result = RequestBundle.protoType;
                        if (result == null) {
                            result = new ProtoTypeImpl(RequestBundle.DEFAULT_INSTANCE);
                            RequestBundle.protoType = result;
                        }
                    }
                }
                return result;
            }
            // Serves index 1 and any index not listed; null stores 0, non-null stores 1, and the
            // result is null.
            default: {
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
