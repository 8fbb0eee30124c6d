/*
 * Declares a lite protobuf message with a LatLng2 location, two ints, and separate latitude and
 * longitude doubles, plus a registered default instance in which every field keeps its Java
 * default. dynamicMethod answers the runtime's numbered requests with a five-entry schema
 * description, fresh instances, a WaypointBuilder, the default instance, or a parser built once
 * from the default instance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.geometry.LatLng2;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Waypoint2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    // Fields for Waypoint2.
    public LatLng2 location;
    public int kind;
    public int accuracy;
    public double latitude;
    public double longitude;

    public static final Waypoint2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        // Stored and registered in the static block, so WaypointBuilder and the parser both start
        // from this object.
        final Waypoint2 defaultInstance = new Waypoint2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, defaultInstance);
    }

    private Waypoint2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // Request 1 goes to case 0 and so on up to request 7 at case 6; request 2 and out-of-range
        // numbers return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                final Waypoint2 defaultInstance = Waypoint2.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new Waypoint2();
            }
            case 4: {
                // The builder type here is WaypointBuilder, whose constructor seeds it with
                // Waypoint2.DEFAULT_INSTANCE.
                return new WaypointBuilder();
            }
            case 5: {
                return Waypoint2.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = Waypoint2.PARSER;
                // The lock is taken only while PARSER is null, and the re-read inside it stops
                // racing threads from each creating a parser.
                if (parser == null) {
                    synchronized (Waypoint2.class) {
                        parser = Waypoint2.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(Waypoint2.DEFAULT_INSTANCE);
                            Waypoint2.PARSER = parser;
                        }
                    }
                }
                break;
            }
            default: {
                return null;
            }
        }
        return parser;
    }
}
