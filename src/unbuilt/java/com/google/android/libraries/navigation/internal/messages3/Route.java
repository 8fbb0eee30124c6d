/*
 * Carries a Route as a lite protobuf message: several int fields, a SensorReading origin and a
 * repeated waypoints list. The static block builds and registers the default; dynamicMethod
 * supplies that default, new Routes, RouteBuilder objects, a lazily created parser, and a schema
 * built over defaultInstance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.guidance2.ShapeTypeVerifier;
import com.google.android.libraries.navigation.internal.guidance2.SideTypeVerifier;
import com.google.android.libraries.navigation.internal.abn.SensorReading;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.zv.RouteMode;

public final class Route extends GeneratedMessageLite<Route, RouteBuilder> implements MessageLiteOrBuilder {
    public static final Route defaultInstance;
    private static volatile Parser parser;
    public int bitField0_;
    public int distance;
    public int duration;
    public int legCount;
    public int mode;
    public SensorReading origin;
    public int priority;
    public int stepCount;
    public int timeout;
    /**
     * Begins as the shared empty list, which cannot be modified; it must be replaced by a mutable
     * copy before elements are added.
     */
    public Internal.ProtobufList waypoints = ProtobufArrayList.EMPTY_LIST;

    static {
        Route route = new Route();
        defaultInstance = route;
        registerDefaultInstance(Route.class, route);
    }

    private Route() {
        // The default instance and every Route made by case 3 start with priority 1 rather than 0.
        priority = 1;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // Besides the entries, the table lists Range.class for a nested message type and
                // RouteMode, SideTypeVerifier and ShapeTypeVerifier instances that screen enum
                // numbers.
                Object[] objs = new Object[]{
                    "", "", "", "", "", Range.class, "", RouteMode.instance, "", "", "", SideTypeVerifier.instance, "", ShapeTypeVerifier.instance,
                };
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Route();

            case 4:
                return new RouteBuilder();

            case 5:
                return defaultInstance;

            case 6:
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                // Rechecking inside the lock keeps a single parser.
                synchronized (Route.class) {
                    p = parser;
                    if (p == null) {
                        p = new DefaultInstanceBasedParser(defaultInstance);
                        parser = p;
                    }
                }
                return p;

            case 7:
                return null;

            default:
        }

        return null;
    }
}
