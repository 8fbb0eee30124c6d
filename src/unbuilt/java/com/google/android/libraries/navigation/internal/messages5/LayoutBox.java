/*
 * Defines a lite protobuf message carrying six LatLng3 values, two floats and two ints. A static
 * block builds one shared default instance and registers it with the runtime. dispatch then
 * answers runtime requests by number, returning that default, a new empty instance, a
 * LayoutBoxBuilder, schema info, or one lazily created parser shared by every caller.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class LayoutBox extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public static LayoutBox defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    public LatLng3 bounds;
    public LatLng3 margin;
    public LatLng3 padding;
    public LatLng3 anchor;
    public LatLng3 size;
    public LatLng3 origin;
    public float scaleX;
    public float scaleY;
    public int columns;
    public int rows;

    private LayoutBox() {
    }

    static {
        LayoutBox defaultInstance = new LayoutBox();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(LayoutBox.class, defaultInstance);
        LayoutBox.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        // Subtracting one maps request codes 1 to 7 onto cases 0 to 6; any other code returns
        // null.
        switch (methodToDispatch - 1) {
            case 0:
                // No required-field check is kept here, so the initialized query always answers 1
                // and the matching store in case 1 does nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(LayoutBox.defaultInstance, "", objects);
            case 3:
                return new LayoutBox();
            case 4:
                return new LayoutBoxBuilder();
            case 5:
                return LayoutBox.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = LayoutBox.parser;
                if (parser  == null) {
                    synchronized (LayoutBox.class) {
                        parser = LayoutBox.parser;
                        // Second check under the class lock: if two threads both saw null, the
                        // later one finds the first one's parser here rather than building its
                        // own.
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            LayoutBox.defaultInstance);
                            LayoutBox.parser = parser;
                        }
                    }
                }
                return parser ;
            default:
                return null;
        }
    }
}
