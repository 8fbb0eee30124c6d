/*
 * Defines a message type mixing display flags, numeric settings, a list and a nested
 * CameraOptions. It has one default instance, made in the static block and passed to E with the
 * class. Method a answers numbered requests from that default, returning fresh instances, a
 * RouteSettingsBuilder, or a PARSER object created once under the class lock. It is the only type
 * here whose info object for code 3 carries SetValidator.instance among its entries. The camera
 * field stays null until set.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message with display flags, numeric values, a list of layers and
 * camera options.
 */
public final class RouteSettings extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public static final RouteSettings defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public com.google.android.libraries.navigation.internal.proto2.CameraOptions camera;
    public boolean hasCompass;
    public boolean showBuildings;
    public boolean showIncidents;
    public boolean showLabels;
    public boolean showSatellite;
    public boolean showTerrain;
    public boolean showTraffic;
    public int tileSize;
    public int minZoom;
    public int mapType;
    public com.google.android.libraries.navigation.internal.ado.bs_2 layers;
    public int refreshSeconds;
    private int flagsA;
    private int flagsB;
    private int flagsC;
    private int flagsD;

    static {
        RouteSettings options = new RouteSettings();
        defaultInstance = options;
        E(RouteSettings.class, options);
    }

    private RouteSettings() {
        // Defaults are tileSize 20160, minZoom 10, refreshSeconds 60 and layers set to the bl_2.a
        // value; mapType and the booleans start at zero or false.
        this.tileSize = 20160;
        this.minZoom = 10;
        this.layers = com.google.android.libraries.navigation.internal.ado.bl_2.a;
        com.google.android.libraries.navigation.internal.ado.z_2 emptyBytes = com.google.android.libraries.navigation.internal.ado.z_2.b;
        this.refreshSeconds = 60;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Of the seventeen entries, the sixteenth is SetValidator.instance, which answers
                // true for a number only when ModeCheck.check gives a non-zero result.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", SetValidator.instance, ""});
            case 3:
                return new RouteSettings();
            case 4:
                return new RouteSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RouteSettings.class) {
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
