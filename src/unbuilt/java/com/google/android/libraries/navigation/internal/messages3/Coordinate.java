/*
 * Models a coordinate as a lite protobuf message carrying a precision int and two doubles. Class
 * loading builds one default instance and registers it; dynamicMethod then serves the runtime's
 * numbered requests, returning that default, new mutable instances, CoordinateBuilder objects, a
 * schema built over defaultInstance, and a parser created once and cached.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Coordinate extends GeneratedMessageLite<Coordinate, CoordinateBuilder> implements MessageLiteOrBuilder {
    public static final Coordinate defaultInstance;
    private static volatile Parser parser;
    public int precision;
    public double latitude;
    public double longitude;

    static {
        Coordinate coordinate = new Coordinate();
        defaultInstance = coordinate;
        registerDefaultInstance(Coordinate.class, coordinate);
    }

    private Coordinate() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one, so code 1 reaches case 0 and code 7 reaches case 6; code
        // 2 and any other unlisted code drop to the trailing null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objs = new Object[]{
                    "", "", "",
                };
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Coordinate();

            case 4:
                return new CoordinateBuilder();

            case 5:
                return defaultInstance;

            case 6:
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                // Rechecking under the class lock means two threads that both saw null still
                // create and publish a single parser.
                synchronized (Coordinate.class) {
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
