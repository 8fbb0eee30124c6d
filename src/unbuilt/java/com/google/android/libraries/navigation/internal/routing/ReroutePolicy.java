/*
 * Defines a small message type with one shared default instance, made in the static block and
 * handed to E with the class. Method a maps numbered requests to a constant byte, an info object
 * over three entries, new instances, a ReroutePolicyBuilder, the default instance, or a PARSER
 * object built once under the class lock. GuidanceSettings holds an instance of this type in its
 * reroute field.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Lite protocol buffer message with a flag and a limit.
 */
public final class ReroutePolicy extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public static final ReroutePolicy defaultInstance;

    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public boolean enabled;
    public int limit;
    private int flags;

    static {
        ReroutePolicy sticky = new ReroutePolicy();
        defaultInstance = sticky;
        E(ReroutePolicy.class, sticky);
    }

    private ReroutePolicy() {
        // limit starts at 5 on every instance, including defaultInstance; enabled starts false.
        this.limit = 5;
    }

    /** Dispatches on the lite runtime's method code (1-based). */
    @Override
    protected final Object a(int method, Object obj) {
        // Code 2 has no case here, so it returns null, like any code below 1 or above 7.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new ReroutePolicy();
            case 4:
                return new ReroutePolicyBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ReroutePolicy.class) {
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
