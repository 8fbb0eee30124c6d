/*
 * Defines a lite protobuf message of six int fields that all start at zero, since the constructor
 * sets nothing. A static block registers one default instance, and dispatch serves the runtime's
 * numbered requests with that default, new instances, schema info, or a parser created on first
 * request and then shared.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TimingInfo extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public static TimingInfo defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    public int startMillis;
    public int endMillis;
    public int sampleCount;
    public int retryCount;
    public int priority;
    public int sequence;

    private TimingInfo() {
    }

    static {
        TimingInfo defaultInstance = new TimingInfo();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(TimingInfo.class, defaultInstance);
        TimingInfo.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        // Request code minus one selects the case; unknown codes fall through to default and get
        // null.
        switch (methodToDispatch - 1) {
            case 0:
                // Without a memoized flag the message always reports itself initialized, and case
                // 1 discards whatever it is handed.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(TimingInfo.defaultInstance, "", objects);
            case 3:
                return new TimingInfo();
            case 4:
                return new IconStyleBuilder();
            case 5:
                return TimingInfo.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = TimingInfo.parser;
                // If another thread has already published the parser, this volatile read sees it
                // and the lock is skipped.
                if (parser  == null) {
                    synchronized (TimingInfo.class) {
                        parser = TimingInfo.parser;
                        // Re-read under the class lock so only the first thread through constructs
                        // the DefaultInstanceBasedParser.
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            TimingInfo.defaultInstance);
                            TimingInfo.parser = parser;
                        }
                    }
                }
                return parser ;
            default:
                return null;
        }
    }
}
