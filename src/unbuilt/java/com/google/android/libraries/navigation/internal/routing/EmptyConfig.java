/*
 * Defines a message type with no instance fields of its own, whose single default instance is made
 * in the static block and passed with the class to E. Method a serves numbered requests the same
 * way as the sibling types. Unlike them, the info object it builds for code 3 gets null instead of
 * an entry array. Code 4 yields a new instance, code 5 an EmptyConfigBuilder, code 6 the default
 * and code 7 the PARSER object.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message without fields.
 */
public final class EmptyConfig extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final EmptyConfig defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;

    static {
        EmptyConfig mockConfig = new EmptyConfig();
        defaultInstance = mockConfig;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(com.google.android.libraries.navigation.internal.routing.EmptyConfig.class, mockConfig);
    }

    private EmptyConfig() {
        com.google.android.libraries.navigation.internal.ado.dl_2 emptyList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Passes null as the third argument where the sibling types pass an Object array.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", null);
            case 3:
                return new EmptyConfig();
            case 4:
                return new EmptyConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // PARSER is volatile and re-read under the class lock, so only one object is ever
                // stored in it.
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyConfig.class) {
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
