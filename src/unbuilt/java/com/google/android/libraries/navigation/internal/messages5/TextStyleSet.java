/*
 * Defines a lite protobuf message of two repeated ProtobufList fields and one IntList. The
 * constructor points both lists at the shared ProtobufArrayList empty list and the ints at
 * IntArrayList's, so no repeated field is null on a fresh instance, and the static block registers
 * that default. dispatch answers the runtime's numbered requests, and the schema objects it
 * supplies include LayoutBox.class twice.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TextStyleSet extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public static TextStyleSet defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    public com.google.android.libraries.navigation.internal.protobuf.ProtobufList first;
    public com.google.android.libraries.navigation.internal.protobuf.ProtobufList second;
    public com.google.android.libraries.navigation.internal.protobuf.IntList style;

    private TextStyleSet() {
        // One local feeds both assignments, so first and second start as the very same shared
        // empty-list object.
        com.google.android.libraries.navigation.internal.protobuf.ProtobufList emptyProtobufList = com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList.EMPTY_LIST;
        this.first = emptyProtobufList;
        this.second = emptyProtobufList;
        this.style = com.google.android.libraries.navigation.internal.protobuf.IntArrayList.EMPTY_LIST;
    }

    static {
        TextStyleSet defaultInstance = new TextStyleSet();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(TextStyleSet.class, defaultInstance);
        TextStyleSet.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        switch (methodToDispatch - 1) {
            case 0:
                // No memoized flag here, so the initialized query answers 1 regardless of
                // contents.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array holds five entries, two of them LayoutBox.class; changing their order
                // or count changes the schema handed to RawMessageInfo.
                Object[] objects = {
                        "", LayoutBox.class, "", LayoutBox.class, ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(TextStyleSet.defaultInstance, "", objects);
            case 3:
                return new TextStyleSet();
            case 4:
                return new TextStyleSetBuilder();
            case 5:
                return TextStyleSet.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = TextStyleSet.parser;
                // Null means no parser yet; the locked block below settles which thread creates
                // it.
                if (parser  == null) {
                    synchronized (TextStyleSet.class) {
                        parser = TextStyleSet.parser;
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            TextStyleSet.defaultInstance);
                            TextStyleSet.parser = parser;
                        }
                    }
                }
                return parser ;
            default:
                return null;
        }
    }
}
