/*
 * Defines a lite protobuf message of three repeated ProtobufList fields, each starting as the
 * shared ProtobufArrayList empty list. The static block registers the resulting default instance.
 * dispatch serves the runtime's requests with a constant initialized answer, new instances, a
 * TimingRecordSetBuilder, the default, schema info naming LayoutBox.class three times, and a
 * parser built once and shared.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TimingRecordSet extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public static TimingRecordSet defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    public com.google.android.libraries.navigation.internal.protobuf.ProtobufList first;
    public com.google.android.libraries.navigation.internal.protobuf.ProtobufList second;
    public com.google.android.libraries.navigation.internal.protobuf.ProtobufList third;

    private TimingRecordSet() {
        // All three fields share this one empty-list object, so none of them is null on a fresh or
        // default instance.
        com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList emptyProtobufList = com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList.EMPTY_LIST;
        this.first = emptyProtobufList;
        this.second = emptyProtobufList;
        this.third = emptyProtobufList;
    }

    static {
        TimingRecordSet defaultInstance = new TimingRecordSet();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(TimingRecordSet.class, defaultInstance);
        TimingRecordSet.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        // Subtracting one turns request codes 1 to 7 into cases 0 to 6; other codes return null.
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Six entries, alternating an empty string and LayoutBox.class, three of each.
                Object[] objects = {
                        "", LayoutBox.class, "", LayoutBox.class, "", LayoutBox.class};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(TimingRecordSet.defaultInstance, "", objects);
            case 3:
                return new TimingRecordSet();
            case 4:
                return new TimingRecordSetBuilder();
            case 5:
                return TimingRecordSet.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = TimingRecordSet.parser;
                // Once the parser exists, this volatile read finds it and no lock is taken.
                if (parser  == null) {
                    synchronized (TimingRecordSet.class) {
                        parser = TimingRecordSet.parser;
                        // Second check inside the lock: a thread that waited here while another
                        // created the parser reuses that one.
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            TimingRecordSet.defaultInstance);
                            TimingRecordSet.parser = parser;
                        }
                    }
                }
                return parser ;
            default:
                return null;
        }
    }
}
