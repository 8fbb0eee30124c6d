/*
 * Defines a lite protobuf message holding a private int and a Leg field, with its runtime hooks
 * routed through dynamicMethod. Unlike the simpler messages here, it keeps a memoized
 * initialization byte. The set branch writes 0 or 1 into that byte, depending on whether its
 * argument is null, and methodNumber 1 returns whatever is stored. Other calls give new instances,
 * builders, the registered default, message info or a lazily cached parser.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.messages8.Leg;

public final class RouteSummary extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Assigned before the static block below, which registers it; this relies on textual order.
     */
    public static final RouteSummary defaultInstance = new RouteSummary();
    private int c;
    private Leg d;
    /**
     * Starts at 2, a value the setter branch never writes, so it stays apart from the 0 and 1
     * stored there.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(RouteSummary.class, defaultInstance);
    }

    private RouteSummary() {
    }

    // 1 reads and 2 sets the memoized init state; 3 builds the message info;
    // 4-7 return a new instance, a builder, the default instance and the parser.
    @Override
    protected final Object dynamicMethod(int methodNumber, Object arg) {
        // methodNumber 1 gives i = 0 and returns the memo byte. methodNumber 2 passes all six
        // tests and lands in the setter branch, as does any number outside 1 to 7.
        int i = methodNumber - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                // A null arg stores 0 and any other arg stores 1; the next
                                // methodNumber 1 call returns that byte.
                                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Lazily builds one parser per class: a volatile read, then a recheck
                            // under the class lock before creating it.
                            Parser result = parser;
                            if (result == null) {
                                synchronized (RouteSummary.class) {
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
                    return new RouteSummaryBuilder();
                }
                return new RouteSummary();
            }
            Object[] objects = {"", ""};
            RouteSummary defaultInstance = RouteSummary.defaultInstance;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        // Returns the stored byte, so before any setter call this is 2.
        return this.memoizedIsInitialized;
    }
}
