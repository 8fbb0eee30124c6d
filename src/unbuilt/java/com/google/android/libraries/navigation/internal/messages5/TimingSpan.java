/*
 * Defines an extendable lite protobuf message with a private int, a Polyline and a memoized
 * initialized flag. The constructor sets the flag to 2, and the static block registers one default
 * instance. dispatch reads or stores the flag and otherwise returns a new TimingSpan, a
 * TimingSpanBuilder, the default, schema info, or a parser created on first use and shared
 * afterwards.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TimingSpan extends com.google.android.libraries.navigation.internal.protobuf.ExtendableMessage implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public static TimingSpan defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    private int bits;
    private Polyline timing;
    private byte memoizedInitialized;

    private TimingSpan() {
        // A new instance reports 2 from case 0 until case 1 has stored 0 or 1.
        this.memoizedInitialized = 2;
        // Touches the shared empty defaults; the values are unused.
        com.google.android.libraries.navigation.internal.protobuf.ByteString emptyBytes = com.google.android.libraries.navigation.internal.protobuf.ByteString.EMPTY;
        com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList emptyList = com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList.EMPTY_LIST;
    }

    static {
        TimingSpan defaultInstance = new TimingSpan();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(TimingSpan.class, defaultInstance);
        TimingSpan.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        switch (methodToDispatch - 1) {
            case 0:
                // Returns the memo as is; it is per instance, so the default and each new
                // TimingSpan keep their own.
                return this.memoizedInitialized;
            case 1:
                // Null stores 0 and any other object stores 1, whatever that object holds.
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {
                        "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(TimingSpan.defaultInstance, "", objects);
            case 3:
                return new TimingSpan();
            case 4:
                return new TimingSpanBuilder();
            case 5:
                return TimingSpan.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = TimingSpan.parser;
                // Two threads racing here may both see null; the locked re-read below makes the
                // second reuse the first one's parser.
                if (parser  == null) {
                    synchronized (TimingSpan.class) {
                        parser = TimingSpan.parser;
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            TimingSpan.defaultInstance);
                            TimingSpan.parser = parser;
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
