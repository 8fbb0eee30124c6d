/*
 * Defines a lite protobuf message with two ints, a long and two String fields, with its runtime
 * hooks routed through dynamicMethod. Its message info array carries
 * WaypointStatusVerifier.INSTANCE among its entries. The static block registers the default
 * instance. Dispatch returns new instances, a WaypointBuilder, the default, message info or a
 * parser. The parser is created once per class and cached in a volatile field.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Waypoint2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Static initializers run in textual order, so this must precede the registration block.
     */
    public static final Waypoint2 defaultInstance = new Waypoint2();
    public int b;
    public int d;
    public long e;
    /**
     * The String fields start non-null, so reading an unset field never yields null.
     */
    public String c = "";
    public String f = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, defaultInstance);
    }

    /**
     * Private, so instances come from WaypointBuilder or the runtime.
     */
    private Waypoint2() {
    }

    // 1 reads the init state; 3 builds the message info;
    // 4-7 return a new instance, a builder, the default instance and the parser.
    @Override
    protected final Object dynamicMethod(int methodNumber, Object arg) {
        // methodNumber 5 gives i = 4 and returns a WaypointBuilder; methodNumber 2 or anything
        // outside 1 to 7 returns null.
        int i = methodNumber - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                return null;
                            }
                            // A volatile read into a local, followed by a locked recheck, keeps a
                            // single parser even if threads race on first use.
                            Parser result = parser;
                            if (result == null) {
                                synchronized (Waypoint2.class) {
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
                    // The builder class is named WaypointBuilder, not after this class, and its
                    // constructor uses Waypoint2.defaultInstance.
                    return new WaypointBuilder();
                }
                return new Waypoint2();
            }
            // The fourth of six entries is the WaypointStatusVerifier singleton; the rest are
            // strings.
            Object[] objects = {"", "", "", WaypointStatusVerifier.INSTANCE, "", ""};
            Waypoint2 defaultInstance = Waypoint2.defaultInstance;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        // Always 1 here.
        return (byte) 1;
    }
}
