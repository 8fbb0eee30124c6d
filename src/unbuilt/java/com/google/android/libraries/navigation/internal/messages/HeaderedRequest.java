/*
 * Defines a message type with header and request fields whose base-class operations are answered
 * by dynamicMethod, a switch on an operation number. A default instance is built and registered
 * with BaseMessage when the class loads. Dispatch returns that default, new empty instances, a
 * HeaderedRequestBuilder, a RawProtoInfo over the default, or a ProtoType that is made once and
 * reused. Only the initialization byte changes per instance.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.BaseMessage;
import com.google.android.libraries.navigation.internal.proto.DefaultRegistry;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawProtoInfo;

public final class HeaderedRequest extends com.google.android.libraries.navigation.internal.proto.BaseMessage implements com.google.android.libraries.navigation.internal.proto.Database {
    private static volatile ProtoType protoType;
    public static final HeaderedRequest DEFAULT_INSTANCE;
    private int fieldBits;
    private com.google.android.libraries.navigation.internal.messages.HeaderMessage header;
    private com.google.android.libraries.navigation.internal.act.RequestMessage request;
    /**
     * Initial value 2 is never produced by the dispatch itself, so it stays visible until the
     * fallback branch first stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DEFAULT_INSTANCE = new HeaderedRequest();
        BaseMessage.registerDefaultInstance(HeaderedRequest.class, HeaderedRequest.DEFAULT_INSTANCE);
    }

    private HeaderedRequest() {
        // Reads the shared registry instance; the value itself is not used.
        DefaultRegistry registry = DefaultRegistry.INSTANCE;
    }

    /**
     * Example: method 6 becomes index 5 and returns DEFAULT_INSTANCE, the same object each time;
     * method 4 becomes index 3 and returns a new instance on every call.
     */
    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        // Operation indexes start at one.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawProtoInfo(HeaderedRequest.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new HeaderedRequest();
            }
            case 4: {
                return new HeaderedRequestBuilder();
            }
            case 5: {
                return HeaderedRequest.DEFAULT_INSTANCE;
            }
            // Lazy creation under the class lock with a second check, so concurrent first callers
            // all receive the one ProtoTypeImpl that was stored.
            case 6: {
                ProtoType result = HeaderedRequest.protoType;
                if (result == null) {
                    synchronized (HeaderedRequest.class) {
                        result = HeaderedRequest.protoType;
                        if (result == null) {
                            result = new ProtoTypeImpl(HeaderedRequest.DEFAULT_INSTANCE);
                            HeaderedRequest.protoType = result;
                        }
                    }
                }
                return result;
            }
            // Handles index 1 and any unlisted index by recording 0 for a null argument or 1
            // otherwise, then returns null.
            default: {
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
