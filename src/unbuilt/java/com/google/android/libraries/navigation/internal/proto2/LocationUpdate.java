/*
 * Defines a lite protobuf message with an int, a long and two further ints, and routes its runtime
 * hooks through dynamicMethod. The static block registers the default instance so the runtime can
 * find it by class. Calls then yield new instances, builders seeded from that default, the default
 * itself, the message info, or one parser per class. The parser is built lazily and cached in a
 * volatile field.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class LocationUpdate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Must come before the static block, because static initializers run in textual order and the
     * block registers this value.
     */
    public static final LocationUpdate defaultInstance = new LocationUpdate();
    public int b;
    public long c;
    public int d;
    public int e;

    static {
        GeneratedMessageLite.registerDefaultInstance(LocationUpdate.class, defaultInstance);
    }

    /**
     * Private, so instances come from the runtime's new-instance branch or from building, not from
     * outside new.
     */
    private LocationUpdate() {
    }

    // 1 reads the init state; 3 builds the message info;
    // 4-7 return a new instance, a builder, the default instance and the parser.
    @Override
    protected final Object dynamicMethod(int methodNumber, Object arg) {
        // Zero-based dispatch: methodNumber 7 gives i = 6, which fails only the last test and
        // returns the parser. methodNumber 2 or any unknown number falls to return null.
        int i = methodNumber - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                return null;
                            }
                            // Double-checked locking: the volatile read outside the lock keeps the
                            // common path lock-free, and the recheck inside keeps creation to one
                            // parser.
                            Parser result = parser;
                            if (result == null) {
                                synchronized (LocationUpdate.class) {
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
                    return new LocationUpdateBuilder();
                }
                return new LocationUpdate();
            }
            Object[] objects = {"", "", "", ""};
            LocationUpdate defaultInstance = LocationUpdate.defaultInstance;
            // This local shadows the static field of the same name and holds the same object.
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        // Fixed at 1, since nothing here records an initialization result.
        return (byte) 1;
    }
}
