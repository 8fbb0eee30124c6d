/*
 * Defines a lite protobuf message with string, boolean, int, long and Geometry fields. The private
 * constructor fills the five strings with empty text, so no string field is null on a fresh or
 * default instance, and the static block registers that default. dispatch answers the runtime's
 * numbered requests, handing out the default, new instances, a MapLabelBuilder, schema info or a
 * shared parser built on first use.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class MapLabel extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public static MapLabel defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    public boolean hidden;
    private com.google.android.libraries.navigation.internal.aaa.EmptyMessage emptyMessage;
    public int zoomMax;
    public String description;
    public int zoomMin;
    public boolean visible;
    public boolean selectable;
    public String name;
    public long endTime;
    public boolean enabled;
    public String language;
    public com.google.android.libraries.navigation.internal.geometry.Geometry geometry;
    public String code;
    public long startTime;
    public String label;
    public int type;

    /**
     * Only the String fields need explicit values; the ints, longs and booleans already start at
     * zero or false, and geometry stays null until set.
     */
    private MapLabel() {
        this.name = "";
        this.label = "";
        this.code = "";
        this.language = "";
        this.description = "";
    }

    static {
        MapLabel defaultInstance = new MapLabel();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(MapLabel.class, defaultInstance);
        MapLabel.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        // Cases follow the request code minus one; codes outside 1 to 7 land in default and return
        // null.
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(MapLabel.defaultInstance, "", objects);
            case 3:
                return new MapLabel();
            case 4:
                return new MapLabelBuilder();
            case 5:
                return MapLabel.defaultInstance;
            case 6:
                // Fast path: one volatile read and no lock once the parser exists.
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = MapLabel.parser;
                if (parser  == null) {
                    synchronized (MapLabel.class) {
                        parser = MapLabel.parser;
                        // Checked again inside the lock so concurrent first callers end up sharing
                        // a single parser.
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            MapLabel.defaultInstance);
                            MapLabel.parser = parser;
                        }
                    }
                }
                return parser ;
            default:
                return null;
        }
    }
}
