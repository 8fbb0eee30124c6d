/*
 * Defines a lite protobuf message with int fields, a ListMessage and a private FlagsMessage,
 * which, unlike the plain messages nearby, memoizes whether it is initialized. The constructor
 * sets that flag to 2 and mode to 1, the static block registers the resulting default, and
 * dispatch reads and writes the flag or returns instances, a RouteStepBuilder, schema info or a
 * shared parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class RouteStep extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public static RouteStep defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    public int id;
    public ListMessage route;
    private FlagsMessage extras;
    public int stepCount;
    /**
     * Holds 0 or 1 once case 1 has stored a result; the constructor's 2 lies outside that pair, so
     * a reader can tell that nothing has been stored yet.
     */
    private byte memoizedInitialized;
    public int mode;

    private RouteStep() {
        this.memoizedInitialized = 2;
        // mode defaults to 1, not 0, so a fresh or default instance reports 1 until it is set.
        this.mode = 1;
    }

    static {
        RouteStep defaultInstance = new RouteStep();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(RouteStep.class, defaultInstance);
        RouteStep.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        switch (methodToDispatch - 1) {
            case 0:
                return this.memoizedInitialized;
            case 1:
                // Stores 0 when the runtime passes null and 1 for any other argument; the
                // argument's own value is not inspected.
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {
                        "", "", "", ImageSetEntryBuilder.INSTANCE, "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(RouteStep.defaultInstance, "", objects);
            case 3:
                return new RouteStep();
            case 4:
                return new RouteStepBuilder();
            case 5:
                return RouteStep.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = RouteStep.parser;
                if (parser  == null) {
                    synchronized (RouteStep.class) {
                        parser = RouteStep.parser;
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            RouteStep.defaultInstance);
                            RouteStep.parser = parser;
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
