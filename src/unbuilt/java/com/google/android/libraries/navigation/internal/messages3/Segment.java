/*
 * Holds a Segment as a lite protobuf message with a LatLng2 path plus lane count and start offset
 * ints. A static block creates and registers the default instance, and dynamicMethod returns it,
 * new Segments, SegmentBuilder objects, a schema over that default, or a parser created on first
 * request.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.geometry.LatLng2;

public final class Segment extends GeneratedMessageLite<Segment, SegmentBuilder> implements MessageLiteOrBuilder {
    public static final Segment defaultInstance;
    private static volatile Parser parser;
    public LatLng2 path;
    public int lanes;
    public int startOffset;

    static {
        Segment segment = new Segment();
        defaultInstance = segment;
        registerDefaultInstance(Segment.class, segment);
    }

    private Segment() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The switch sees the code minus one: code 1 gives case 0 and its constant byte 1 meaning
        // initialized, code 8 gives case 7 and null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objs = new Object[]{
                    "", "", "",
                };
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Segment();

            case 4:
                return new SegmentBuilder();

            case 5:
                return defaultInstance;

            case 6:
                // Fast path: a non-null cached parser returns without locking; only the first
                // callers synchronize and recheck.
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                synchronized (Segment.class) {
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
