/*
 * Defines a message type with request and header fields whose operations are served by
 * dynamicMethod, a switch on an operation number. A default instance is created at class load and
 * registered with BaseMessage, and the private constructor makes dispatch index 3 the only outside
 * route to new instances. Dispatch also returns the default, a RequestRecordBuilder, a
 * RawProtoInfo over the default, and a ProtoType built once and cached.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.BaseMessage;
import com.google.android.libraries.navigation.internal.proto.DefaultRegistry;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawProtoInfo;

public final class RequestRecord extends com.google.android.libraries.navigation.internal.proto.BaseMessage implements com.google.android.libraries.navigation.internal.proto.Database {
    private static volatile ProtoType protoType;
    public static final RequestRecord DEFAULT_INSTANCE;
    private int fieldBits;
    private com.google.android.libraries.navigation.internal.act.RequestMessage request;
    private com.google.android.libraries.navigation.internal.messages.HeaderMessage header;
    /**
     * Initial 2 is replaced only by the fallback branch, with 0 or 1; index 0 reads the current
     * value.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DEFAULT_INSTANCE = new RequestRecord();
        BaseMessage.registerDefaultInstance(RequestRecord.class, RequestRecord.DEFAULT_INSTANCE);
    }

    private RequestRecord() {
        // Reads the shared registry instance; the value itself is not used.
        DefaultRegistry registry = DefaultRegistry.INSTANCE;
    }

    /**
     * Example: method 1 becomes index 0 and returns the initialization byte; method 5 becomes
     * index 4 and returns a new RequestRecordBuilder.
     */
    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        // Operation indexes start at one.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawProtoInfo(RequestRecord.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new RequestRecord();
            }
            case 4: {
                return new RequestRecordBuilder();
            }
            case 5: {
                return RequestRecord.DEFAULT_INSTANCE;
            }
            // The cached ProtoType is read without a lock once set; first callers lock the class
            // and re-check, so only one ProtoTypeImpl is ever stored.
            case 6: {
                ProtoType result = RequestRecord.protoType;
                if (result == null) {
                    synchronized (RequestRecord.class) {
                        result = RequestRecord.protoType;
                        if (result == null) {
                            result = new ProtoTypeImpl(RequestRecord.DEFAULT_INSTANCE);
                            RequestRecord.protoType = result;
                        }
                    }
                }
                return result;
            }
            // Runs for index 1 and any unlisted index, storing 0 for a null argument and 1
            // otherwise, then returns null.
            default: {
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
