/*
 * Holds one message type whose default instance is created once in the static block and handed,
 * with the class, to E. The instance method a answers requests keyed by a number. It hands back a
 * constant byte, an info object built from the default instance, fresh messages and builders, the
 * default itself, or one lazily made object cached in PARSER. Field defaults come only from the
 * private constructor, so every fresh instance starts with the same threshold and percent.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message with flags, a threshold and a percentage.
 */
public final class AudioSettings extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    /**
     * Assigned once in the static block; AudioSettingsBuilder reads it, which forces this class to
     * initialize first.
     */
    public static final AudioSettings defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public float threshold;
    public boolean avoidHighways;
    public boolean avoidTolls;
    public boolean autoReroute;
    public boolean useTraffic;
    public int percent;
    private int flags;
    public boolean avoidFerries;

    static {
        AudioSettings checkpoint = new AudioSettings();
        defaultInstance = checkpoint;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(AudioSettings.class, checkpoint);
    }

    private AudioSettings() {
        // New instances, including the default, start with threshold 25.0 and percent 75; the
        // boolean fields stay false.
        this.threshold = 25.0f;
        this.percent = 75;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        // Subtracting one maps code 1 to case 0 and code 7 to case 6; code 2 has no case and, like
        // any code outside 1 to 7, returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new AudioSettings();
            case 4:
                return new AudioSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The volatile read skips the lock once PARSER is set, and the re-read inside the
                // lock keeps two threads from each storing their own object.
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (AudioSettings.class) {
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
