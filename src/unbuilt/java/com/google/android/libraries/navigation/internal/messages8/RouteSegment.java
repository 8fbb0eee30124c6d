/*
 * Defines a message type with an int, a string, references to TransitSummary and Timing messages,
 * a bit field and a state byte, plus one shared default instance that the static block passes to
 * bk_2.E. The a method maps methodToInvoke to its result: the state byte, a dm_2 over the default
 * instance with a five-entry array, a new RouteSegment, a new RouteHintBuilder, the default
 * instance, or a parser cached in PARSER after its first creation.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSegment extends bk_2 implements db_2 {
    public static final RouteSegment DEFAULT_INSTANCE = new RouteSegment();
    private static volatile di_2 PARSER;
    private int distance;
    private TransitSummary summary;
    private Timing stop;
    private int bitField;
    /**
     * Holds 2 until the default branch of a writes 0 for a null arg or 1 otherwise; case 0 returns
     * whatever is stored.
     */
    private byte state = 2;
    private String title = "";

    static {
        bk_2.E(RouteSegment.class, DEFAULT_INSTANCE);
    }

    private RouteSegment() {
        dl_2 defaults = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return state;
            case 2:
                return new dm_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {"", "", "", "", ""});
            case 3:
                return new RouteSegment();
            case 4:
                return new RouteHintBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RouteSegment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                state = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}
