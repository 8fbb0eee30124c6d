/*
 * Defines a message type that nests an AudioSettings and a ReroutePolicy next to its own flags and
 * counters. The default instance is made once in the static block and passed with the class to E.
 * Method a then serves numbered requests, returning the default, fresh instances, a
 * GuidanceSettingsBuilder, or a PARSER object built on first use. The constructor does not set the
 * nested message fields, so they start null on every new instance.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message combining {@link AudioSettings} and {@link ReroutePolicy} with
 * further flags and values.
 */
public final class GuidanceSettings extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public static final GuidanceSettings defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public AudioSettings audio;
    public boolean alerts;
    public int count;
    public boolean muted;
    public int speedLimit;
    public int volumeLevel;
    public ReroutePolicy reroute;
    public int mode;
    public boolean visual;
    public boolean voice;

    static {
        GuidanceSettings guidanceOptions = new GuidanceSettings();
        defaultInstance = guidanceOptions;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(GuidanceSettings.class, guidanceOptions);
    }

    private GuidanceSettings() {
        // Only volumeLevel (12) and speedLimit (15) get non-zero starting values; mode, count and
        // the flags begin at zero or false.
        this.volumeLevel = 12;
        this.speedLimit = 15;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The array has ten entries; code 3 reaches this case since 3 - 1 = 2.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new GuidanceSettings();
            case 4:
                return new GuidanceSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (GuidanceSettings.class) {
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
