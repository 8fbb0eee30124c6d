/*
 * Defines a request message that nests a Route, a PingRequest and several messages from other
 * packages. It also holds a flag, a tag string, two ints and unknownFields. unknownFields starts
 * as the EmptyByteString instance, tag starts as the empty string, and every nested message starts
 * as null. The static block registers the shared default. dynamicMethod answers numbered requests
 * with a constant initialized byte, a RawMessageInfo, a fresh instance or RouteRequestBuilder, the
 * default, or a parser built on first use.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.act.NonNullEnumChecker;
import com.google.android.libraries.navigation.internal.act.RouteLeg;
import com.google.android.libraries.navigation.internal.parking.RouteParkingInfo;
import com.google.android.libraries.navigation.internal.proto.ByteString;
import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.EmptyByteString;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class RouteRequest extends MessageLite implements Database {
    public static final RouteRequest DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;
    public boolean enabled;
    public Route origin;
    public RouteLeg options;
    public Settings2 mode;
    /**
     * Starts as the shared EmptyByteString instance rather than null, so a fresh object already
     * has an empty value to read.
     */
    public ByteString unknownFields = EmptyByteString.INSTANCE;
    public String tag = "";
    public RouteParkingInfo timing;
    public int version;
    public PingRequest ping;
    public int requestCount;

    static {
        RouteRequest routeRequest = new RouteRequest();
        DEFAULT_INSTANCE = routeRequest;
        MessageLite.registerDefaultInstance(RouteRequest.class, routeRequest);
    }

    private RouteRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array has twelve entries, including NonNullEnumChecker.INSTANCE and the
                // PingRequest class object, which sits just before the last entry.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", NonNullEnumChecker.INSTANCE, "", "", "", "", PingRequest.class, ""});
            case 3:
                return new RouteRequest();
            case 4:
                return new RouteRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                // Only a request 7 that sees null enters the lock; later calls return the stored
                // parser straight away.
                if (parser == null) {
                    synchronized (RouteRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoTypeImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
