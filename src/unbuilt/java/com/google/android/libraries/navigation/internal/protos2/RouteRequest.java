/*
 * Message type with two ints named count and timeout, a label string and a flags bitmask, served
 * by the bk_2 base through a() with TypeBuilder as its builder. The dm_2 built for methodId 3
 * carries ValueChecker.instance in its object array, and that check accepts only values
 * RequestMode.normalize maps to a mode. Other ids follow the shared dispatch: byte 1 for 1, a new
 * instance for 4, the default for 6 and a lazily built parser for 7, with null otherwise.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteRequest extends bk_2 implements db_2 {
    private static volatile di_2 PARSER = null;
    public static final RouteRequest DEFAULT_INSTANCE = new RouteRequest();
    public int count;
    public int flags;
    public String label_ = "";
    public int timeout;

    static {
        // Relies on DEFAULT_INSTANCE being assigned first, because static initializers run top to
        // bottom.
        bk_2.E(RouteRequest.class, DEFAULT_INSTANCE);
    }

    private RouteRequest() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object arg) {
        int step = methodId - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            if (step != 6) {
                                return null;
                            }
                            di_2 parser = PARSER;
                            if (parser == null) {
                                // Double-checked: once PARSER is published, the unlocked read
                                // above skips this lock.
                                synchronized (RouteRequest.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new be_2(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TypeBuilder();
                }
                return new RouteRequest();
            }
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ValueChecker.instance, ""});
        }
        return (byte) 1;
    }
}
