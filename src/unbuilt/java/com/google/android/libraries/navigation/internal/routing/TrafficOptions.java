/*
 * Defines a message type with four display flags and a style list, built around one default
 * instance made in the static block and passed to E. Method a answers numbered requests. Code 3
 * yields an info object over six entries, code 4 a fresh instance, code 5 a TrafficOptionsBuilder
 * seeded with the default, and code 7 a PARSER object created once. Every instance starts with
 * style set to the bl_2.a value, so the list field is not null right after construction.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message with display flags and a list of style values.
 */
public final class TrafficOptions extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public static final TrafficOptions defaultInstance;

    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public boolean showLanes;
    public boolean showSigns;
    public boolean showPois;
    public boolean showTolls;
    public com.google.android.libraries.navigation.internal.ado.bs_2 style;
    private int flags;

    static {
        TrafficOptions poiOptions = new TrafficOptions();
        defaultInstance = poiOptions;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(com.google.android.libraries.navigation.internal.routing.TrafficOptions.class, poiOptions);
    }

    private TrafficOptions() {
        // RouteSettings.layers starts from the same bl_2.a value, so both list fields share one
        // starting object until replaced.
        this.style = com.google.android.libraries.navigation.internal.ado.bl_2.a;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new com.google.android.libraries.navigation.internal.routing.TrafficOptions();
            case 4:
                return new com.google.android.libraries.navigation.internal.routing.TrafficOptionsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Reads the volatile field once into a local so the common path, with PARSER
                // already set, takes no lock.
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.routing.TrafficOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }


}
