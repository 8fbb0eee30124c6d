/*
 * Defines a large message mixing nested messages, strings, ints and booleans, with three enum
 * verifiers carried in its RawMessageInfo. String fields start empty and level starts at 4, while
 * nested message fields start as null. The static block builds and registers the shared default.
 * dynamicMethod answers numbered requests with a constant initialized byte, a RawMessageInfo, a
 * fresh Route or RouteBuilder2, the default, or a parser built on first use.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.act.CoordinateMessage;
import com.google.android.libraries.navigation.internal.act.ParkingSummary;
import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class Route extends MessageLite implements Database {
    public static final Route DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;
    /**
     * Nested message fields have no initializer and read null until assigned; unlike the strings,
     * they get no empty default here.
     */
    public TrafficSettings range;
    public Flags flags;
    public ParkingSummary detail;
    public AckMessage label;
    public CoordinateMessage bounds;
    public RouteMeta meta;
    public String name = "";
    public String title = "";
    public String description = "";
    public String reference = "";
    /**
     * Starts at 4 rather than 0, so a new Route and the default instance both report 4 until it is
     * changed.
     */
    public int level = 4;
    public String address = "";
    public String note = "";
    public int id;
    public boolean isReady;
    public int priority;
    public boolean isHidden;
    public int startIndex;
    public int endIndex;
    public int kind;

    static {
        Route route = new Route();
        DEFAULT_INSTANCE = route;
        MessageLite.registerDefaultInstance(Route.class, route);
    }

    private Route() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array has twenty-three entries, with LaneVerifier, KindVerifier and
                // StatusVerifier3 at positions 7, 9 and 20. StatusVerifier3 accepts only 0 and 1,
                // because StatusCode.forNumber maps every other number to 0.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", LaneVerifier.INSTANCE, "", KindVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "", StatusVerifier3.INSTANCE, "", "", ""});
            case 3:
                return new Route();
            case 4:
                return new RouteBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                if (parser == null) {
                    synchronized (Route.class) {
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
