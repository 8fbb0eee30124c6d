/*
 * Defines a message type holding one private HeaderMessage and an int count, with a single default
 * instance made in the static block and passed with the class to E. Method a serves numbered
 * requests from that default. For code 5 it returns a NavConfigBuilder, whose constructor is
 * seeded with TrafficSettings.defaultInstance. Both fields are private and set nowhere in this
 * class, so settings starts null and count zero.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;

/**
 * Lite protocol buffer message holding a single nested message.
 */
public final class TrafficSettings extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {

    /**
     * PARSER is declared before defaultInstance, but only defaultInstance is assigned in the
     * static block; PARSER stays null until code 7 first reaches a.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public static final TrafficSettings defaultInstance;
    private HeaderMessage settings;
    private int count;

    static {
        TrafficSettings navConfig = new TrafficSettings();
        defaultInstance = navConfig;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(TrafficSettings.class, navConfig);
    }

    private TrafficSettings() {
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new TrafficSettings();
            case 4:
                return new NavConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficSettings.class) {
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
