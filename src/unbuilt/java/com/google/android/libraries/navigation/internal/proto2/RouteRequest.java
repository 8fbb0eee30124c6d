/*
 * Defines a lite protobuf message holding a private int and three private LatLng2 fields, with its
 * runtime hooks routed through dynamicMethod. The static block registers the default instance for
 * lookup by class. The dispatcher returns new instances, builders seeded from that default, the
 * default, message info or a parser. The parser is created lazily and shared through a volatile
 * field, guarded by a class-level lock.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.geo.LatLng2;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class RouteRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Static initializers run top to bottom, so this must be assigned before the registration
     * block below.
     */
    public static final RouteRequest defaultInstance = new RouteRequest();
    private int c;
    private LatLng2 d;
    private LatLng2 e;
    private LatLng2 f;

    static {
        GeneratedMessageLite.registerDefaultInstance(RouteRequest.class, defaultInstance);
    }

    /**
     * Private, so instances are created inside this class, through the default field or the
     * new-instance branch.
     */
    private RouteRequest() {
    }

    // 1 reads the init state; 3 builds the message info;
    // 4-7 return a new instance, a builder, the default instance and the parser.
    @Override
    protected final Object dynamicMethod(int methodNumber, Object arg) {
        // Example trace: methodNumber 3 gives i = 2, which fails the second test and builds the
        // message info; methodNumber 2 or unknown numbers return null.
        int i = methodNumber - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                return null;
                            }
                            // Read once into a local; if it is null, the lock and the second check
                            // let exactly one thread build and publish the parser.
                            Parser result = parser;
                            if (result == null) {
                                synchronized (RouteRequest.class) {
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
                    return new RouteRequestBuilder();
                }
                return new RouteRequest();
            }
            Object[] objects = {"", "", "", ""};
            RouteRequest defaultInstance = RouteRequest.defaultInstance;
            // The local has the same name as the static field and refers to the same instance.
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        // Always 1 here.
        return (byte) 1;
    }
}
