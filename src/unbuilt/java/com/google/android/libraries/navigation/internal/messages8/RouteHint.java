/*
 * Defines a message type holding a bit field, a Polyline reference and a state byte, with one
 * shared default instance passed to bk_2.E when the class loads. Its a method dispatches on
 * methodToInvoke to return the state byte, a dm_2 over the default instance, a new RouteHint, a
 * new PlaceholderMessageBuilder, the default instance or a lazily created parser, and its default
 * branch records in state whether arg was null.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.yz.Polyline;

public final class RouteHint extends bk_2 implements db_2 {
    public static final RouteHint DEFAULT_INSTANCE = new RouteHint();
    private static volatile di_2 PARSER;
    private int bitField;
    private Polyline position;
    /**
     * Starts at 2 and is returned unchanged by case 0 until the default branch overwrites it.
     */
    private byte state = 2;

    static {
        bk_2.E(RouteHint.class, DEFAULT_INSTANCE);
    }

    private RouteHint() {
        bl_2 emptyList = bl_2.a;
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
                        new Object[] {
                                "",
                                ""});
            case 3:
                return new RouteHint();
            case 4:
                return new PlaceholderMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RouteHint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // For example a(2, null) reaches here through case 1 and stores 0, while a
                // non-null arg stores 1; later a(1, ...) calls return that value instead of 2.
                state = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}
