/*
 * Defines an extendable lite protobuf message holding a private int and a Polyline, with a
 * memoized initialized flag. The static block builds and registers one default instance. dispatch
 * reports or stores the flag, and otherwise returns a new Segment, a SegmentBuilder, the default,
 * schema info, or a parser created once under the class lock.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class Segment extends com.google.android.libraries.navigation.internal.protobuf.ExtendableMessage implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public static Segment defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    private int bits;
    private Polyline points;
    private byte memoizedInitialized;

    private Segment() {
        // 2 is neither of the values case 1 stores, so on every new instance, the default
        // included, the first query returns 2 until case 1 has stored 0 or 1.
        this.memoizedInitialized = 2;
        // Touches the shared empty list default; the value is unused.
        com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList emptyList = com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList.EMPTY_LIST;
    }

    static {
        Segment defaultInstance = new Segment();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Segment.class, defaultInstance);
        Segment.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        switch (methodToDispatch - 1) {
            case 0:
                // Returns the byte as stored, so callers see 2, 0 or 1 depending on whether and
                // what case 1 has recorded.
                return this.memoizedInitialized;
            case 1:
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {
                        "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(Segment.defaultInstance, "", objects);
            case 3:
                return new Segment();
            case 4:
                return new SegmentBuilder();
            case 5:
                return Segment.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = Segment.parser;
                // The volatile field plus the second, locked read below let only one parser be
                // built even when several threads ask at once.
                if (parser  == null) {
                    synchronized (Segment.class) {
                        parser = Segment.parser;
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            Segment.defaultInstance);
                            Segment.parser = parser;
                        }
                    }
                }
                return parser ;
            default:
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
