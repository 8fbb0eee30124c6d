/*
 * Defines a message type whose default instance is built in the static block and passed with the
 * class to E. Unlike the other types here, method a does not return a fixed byte for code 1. It
 * reports memoizedInitialized, which starts at 2 and is overwritten by any code the switch does
 * not handle. The info object for code 3 refers to GuidanceOptions.class, and code 5 returns a
 * NavConfigMessageBuilder.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message holding a version, route options, a mode list and a memoized
 * initialization state.
 */
public final class NavConfig extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final NavConfig defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public com.google.android.libraries.navigation.internal.ado.cb_2 mode;
    public com.google.android.libraries.navigation.internal.routing.RouteOptions3 options;
    public int version;
    /**
     * Starts at 2; the default branch of a sets it to 0 or 1, and case 0 returns it.
     */
    private byte memoizedInitialized = 2;

    static {
        NavConfig navConfig = new NavConfig();
        defaultInstance = navConfig;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(com.google.android.libraries.navigation.internal.routing.NavConfig.class, navConfig);
    }

    private NavConfig() {
        // mode begins as the dl_2.a value rather than null; options stays null until set.
        this.mode = com.google.android.libraries.navigation.internal.ado.dl_2.a;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                // Code 1 returns the current memo: 2 on a fresh instance, then 0 or 1 once a call
                // with an unhandled code, such as 2, has stored a result.
                return Byte.valueOf(this.memoizedInitialized);
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", "", "", com.google.android.libraries.navigation.internal.routing.GuidanceOptions.class});
            case 3:
                return new com.google.android.libraries.navigation.internal.routing.NavConfig();
            case 4:
                return new com.google.android.libraries.navigation.internal.routing.NavConfigMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.routing.NavConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Every other code stores the memoized initialization state.
                this.memoizedInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
