/*
 * Defines a message type holding a string, a bit field and a state byte, with one shared default
 * instance handed to bk_2.E in the static block after the field initializer has created it. Its a
 * method, keyed by methodToInvoke minus one, returns the state byte, a dm_2 over the default
 * instance, a new TransitLeg, a new RouteSegmentBuilder, the default instance or a lazily built
 * parser.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TransitLeg extends bk_2 implements db_2 {
    public static final TransitLeg DEFAULT_INSTANCE = new TransitLeg();
    private static volatile di_2 PARSER;
    private int bitField;
    private byte state = 2;
    private String lineName = "";

    static {
        bk_2.E(TransitLeg.class, DEFAULT_INSTANCE);
    }

    private TransitLeg() {
        dl_2 defaults = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Values 1 through 7 map to cases 0 through 6; case 1 and anything outside that range run
        // the default branch, which writes state and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return state;
            case 2:
                return new dm_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                ""});
            case 3:
                return new TransitLeg();
            case 4:
                return new RouteSegmentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TransitLeg.class) {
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
