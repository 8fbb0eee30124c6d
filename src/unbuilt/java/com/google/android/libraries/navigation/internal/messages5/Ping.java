/*
 * Message type with no fields, built the same way as Acknowledgement. One DEFAULT_INSTANCE is
 * registered through bk_2.E at class load, and the dispatcher a returns a parser, the instance, a
 * builder or a descriptor by request code.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class Ping extends bk_2 implements db_2 {
    public static final Ping DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        bk_2.E(Ping.class, DEFAULT_INSTANCE = new Ping());
    }

    /**
     * Private, so other classes obtain fresh Ping objects through a(4, o) instead of calling new.
     */
    private Ping() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                if ((parser = Ping.PARSER) == null) {
                    synchronized (Ping.class) {
                        if ((parser = Ping.PARSER) == null) {
                            parser = (Ping.PARSER = new be_2(Ping.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return Ping.DEFAULT_INSTANCE;
            }
            case 4: {
                return new PingBuilder();
            }
            case 3: {
                return new Ping();
            }
            case 2: {
                return new com.google.android.libraries.navigation.internal.ado.dm_2(Ping.DEFAULT_INSTANCE, "", null);
            }
            case 0: {
                // Returned for n == 1. The value here is a fixed 1, unlike RouteOptions2 and
                // RouteSteps, which return a field that other request codes change.
                return (byte) 1;
            }
        }
    }
}
