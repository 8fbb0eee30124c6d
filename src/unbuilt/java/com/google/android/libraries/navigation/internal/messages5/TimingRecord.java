/*
 * Defines an extendable lite protobuf message with a private int, a TimingSpan and a memoized
 * initialized flag. Its constructor sets the flag to 2 and reads the shared empty list and empty
 * ByteString, and the static block registers the resulting default instance. dispatch reports or
 * stores the flag, returns a new TimingRecord, a TimingRecordBuilder or the default, supplies
 * schema info, and creates one shared parser on first request.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TimingRecord extends com.google.android.libraries.navigation.internal.protobuf.ExtendableMessage implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public static TimingRecord defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    private int bits;
    private TimingSpan span;
    private byte memoizedInitialized;

    private TimingRecord() {
        // Starting at 2, outside the 0 and 1 that case 1 writes, lets the flag read back 2 until a
        // result is stored.
        this.memoizedInitialized = 2;
        // Touches the shared empty defaults; the values are unused.
        com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList emptyList = com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList.EMPTY_LIST;
        com.google.android.libraries.navigation.internal.protobuf.ByteString emptyBytes = com.google.android.libraries.navigation.internal.protobuf.ByteString.EMPTY;
    }

    static {
        TimingRecord defaultInstance = new TimingRecord();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(TimingRecord.class, defaultInstance);
        TimingRecord.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        switch (methodToDispatch - 1) {
            case 0:
                // Returns the current flag byte unchanged; no check of the span field happens
                // here.
                return this.memoizedInitialized;
            case 1:
                // Collapses the argument to one bit of information: null gives 0, anything else
                // gives 1.
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {
                        "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(TimingRecord.defaultInstance, "", objects);
            case 3:
                return new TimingRecord();
            case 4:
                return new TimingRecordBuilder();
            case 5:
                return TimingRecord.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = TimingRecord.parser;
                // Double-checked creation: the volatile field makes the stored parser visible to
                // other threads, and the locked re-check stops a second one being built.
                if (parser  == null) {
                    synchronized (TimingRecord.class) {
                        parser = TimingRecord.parser;
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            TimingRecord.defaultInstance);
                            TimingRecord.parser = parser;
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
