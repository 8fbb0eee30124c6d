/*
 * Defines a one-flag message type whose single default instance is built in the static block and
 * passed with the class to E. Method a serves numbered requests: a constant byte for code 1 and an
 * info object over two entries for code 3. For codes 4 to 7 it returns a new instance, a
 * ToggleSettingsBuilder, the default, or the PARSER object. The constructor sets nothing, so
 * enabled and flags start false and zero.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message with a single flag.
 */
public final class ToggleSettings extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final ToggleSettings defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public boolean enabled;
    private int flags;

    static {
        ToggleSettings waypoint = new ToggleSettings();
        defaultInstance = waypoint;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ToggleSettings.class, waypoint);
    }

    private ToggleSettings() {
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        // method - 1 turns codes 1 to 7 into cases 0 to 6; with no case 1, code 2 falls to default
        // and returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new ToggleSettings();
            case 4:
                return new ToggleSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ToggleSettings.class) {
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
