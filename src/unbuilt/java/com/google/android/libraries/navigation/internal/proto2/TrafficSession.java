/*
 * Defines a lite protobuf message holding an int, two Leg fields and a RouteOptions field, with
 * its runtime hooks routed through dynamicMethod. A memoized initialization byte starts at 2 and
 * is overwritten with 0 or 1 by the dispatcher's fallthrough branch; methodNumber 1 reads it back.
 * The remaining branches return new instances, a builder, the registered default, message info or
 * a parser. The parser is created once under the class lock and cached in a volatile field.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.messages8.Leg;
import com.google.android.libraries.navigation.internal.messages8.RouteOptions;

public final class TrafficSession extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Static initializers run in textual order, so this must be assigned before the registration
     * block.
     */
    public static final TrafficSession defaultInstance = new TrafficSession();
    public int b;
    public Leg c;
    public Leg d;
    public RouteOptions e;
    /**
     * Initial 2 is never written by the setter branch, which stores only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(TrafficSession.class, defaultInstance);
    }

    /**
     * Private, so callers go through TrafficSessionBuilder or the runtime instead of new.
     */
    private TrafficSession() {
    }

    // 1 reads and 2 sets the memoized init state; 3 builds the message info;
    // 4-7 return a new instance, a builder, the default instance and the parser.
    @Override
    protected final Object dynamicMethod(int methodNumber, Object arg) {
        // Trace: methodNumber 5 gives i = 4 and returns a new builder. methodNumber 2, or any
        // value outside 1 to 7, reaches the memo setter.
        int i = methodNumber - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                // The argument counts only as null or non-null: null stores 0 and
                                // anything else stores 1.
                                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // The volatile read is taken once; the synchronized recheck ensures
                            // only one thread constructs the parser.
                            Parser result = parser;
                            if (result == null) {
                                synchronized (TrafficSession.class) {
                                    result = parser;
                                    if (result == null) {
                                        result = new DefaultInstanceBasedParser(defaultInstance);
                                        parser = result;
                                    }
                                }
                            }
                            return result;
                        }
                        return defaultInstance;
                    }
                    return new TrafficSessionBuilder();
                }
                return new TrafficSession();
            }
            Object[] objects = {"", "", "", ""};
            TrafficSession defaultInstance = TrafficSession.defaultInstance;
            // The local shadows the static field and refers to the same object.
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        // Returns the memo byte, which is 2 until the setter branch has run on this instance.
        return memoizedIsInitialized;
    }
}
