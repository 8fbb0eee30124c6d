/*
 * Defines a message type with a fixed default instance, built in the static block and passed to E
 * alongside the class. Method a answers numbered requests with a constant byte, an info object
 * built from the default instance and nine entries, new instances, a TrafficSettingsBuilder, the
 * default instance, or a lazily created object shared in PARSER. All defaults live in the private
 * constructor, so the default instance and every fresh one carry the same distances and timings.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message with distance, speed and timing values.
 */
public final class DrivingSettings extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final DrivingSettings defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public int idleTimeoutMs;
    public float minSpeed;
    public int retryMs;
    public float warnDistance;
    public float maxSpeed;
    public boolean enabled;
    public int timeoutMs;
    public float alertDistance;
    private int flags;

    static {
        DrivingSettings trafficSettings = new DrivingSettings();
        defaultInstance = trafficSettings;
        E(DrivingSettings.class, trafficSettings);
    }

    private DrivingSettings() {
        // One local feeds both distances, so warnDistance and alertDistance start equal at 10.0;
        // timeoutMs and retryMs both start at 3000 and idleTimeoutMs at 25000.
        float f = 10.0f;
        this.warnDistance = f;
        this.alertDistance = f;
        this.timeoutMs = 3000;
        this.retryMs = 3000;
        this.idleTimeoutMs = 25000;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new DrivingSettings();
            case 4:
                // Code 5 returns a TrafficSettingsBuilder, whose constructor is seeded with this
                // class's defaultInstance.
                return new TrafficSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DrivingSettings.class) {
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
