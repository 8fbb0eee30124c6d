/*
 * Defines a message type with header and request fields that answers its base class through one
 * integer-coded method, dynamicMethod. A single default instance is created at class load and
 * registered with BaseMessage. Dispatch hands out that instance, fresh empty instances, a
 * HeaderRequestPairBuilder, a RawProtoInfo built on the default, or a ProtoType that is built on
 * first use and then shared by every later caller.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.BaseMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawProtoInfo;

public final class HeaderRequestPair extends com.google.android.libraries.navigation.internal.proto.BaseMessage implements com.google.android.libraries.navigation.internal.proto.Database {
    private static volatile ProtoType protoType;
    public static final HeaderRequestPair DEFAULT_INSTANCE;
    private int fieldBits;
    private com.google.android.libraries.navigation.internal.messages.HeaderMessage header;
    private com.google.android.libraries.navigation.internal.act.RequestMessage request;
    /**
     * Starts at 2, a value no branch writes; the fallback branch replaces it with 0 or 1, and
     * index 0 returns whatever it holds.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DEFAULT_INSTANCE = new HeaderRequestPair();
        BaseMessage.registerDefaultInstance(HeaderRequestPair.class, HeaderRequestPair.DEFAULT_INSTANCE);
    }

    private HeaderRequestPair() {
    }

    /**
     * The switch subtracts one first, so method 5 becomes index 4 and returns a new builder, while
     * method 2 becomes index 1, which has no case and lands in the default branch.
     */
    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        // Operation indexes start at one.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawProtoInfo(HeaderRequestPair.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new HeaderRequestPair();
            }
            case 4: {
                return new HeaderRequestPairBuilder();
            }
            case 5: {
                return HeaderRequestPair.DEFAULT_INSTANCE;
            }
            // Double-checked locking: the volatile read skips the lock once the field is set, and
            // the second read under the lock stops two racing threads from each storing their own
            // ProtoTypeImpl.
            case 6: {
                ProtoType result = HeaderRequestPair.protoType;
                if (result == null) {
                    synchronized (HeaderRequestPair.class) {
                        result = HeaderRequestPair.protoType;
                        if (result == null) {
                            result = new ProtoTypeImpl(HeaderRequestPair.DEFAULT_INSTANCE);
                            HeaderRequestPair.protoType = result;
                        }
                    }
                }
                return result;
            }
            // Reached by index 1 and by any index outside 0 to 6; a null argument records 0,
            // anything else records 1, and the call returns null.
            default: {
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
