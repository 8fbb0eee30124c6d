/*
 * Route holds a title, an index, start and end longs, and a nested Endpoint named header. Its
 * dispatch method returns a constant initialization answer, a dm_2 built from a five-entry array,
 * a fresh Route, a RouteBuilder, the shared DEFAULT_INSTANCE or a parser made on first use.
 * DEFAULT_INSTANCE is declared after that method but before the static block that registers it.
 */
package com.google.android.libraries.navigation.internal.dt;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Route extends bk_2 implements db_2 {
    public String title = "";

    public int index;

    public long start;

    public long end;

    public Endpoint header;

    private Route() { }

    private static volatile di_2 PARSER;

    // Dispatches the generated-message operation selected by methodToCall.
    @Override
    protected final Object a(int methodToCall, Object arg0) {
        // Shifted by one: methodToCall 1 always yields byte 1, methodToCall 2 yields null, and
        // numbers outside 1 to 7 reach the trailing return null.
        switch (methodToCall - 1) {
            case 0 :
                return (byte) 1;
            case 1 :
                return null;
            case 2 :
                Object[] objects = new Object[] {
                                   "",
                                   "",
                                   "",
                                   "",
                                   "",
                };
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3 :
                return new Route();
            case 4 :
                return new RouteBuilder();
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // At most one be_2 is created: the volatile field is rechecked under the class
                // lock before assignment.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Route.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new be_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    public static final Route DEFAULT_INSTANCE = new Route();
    static {
        // The line above runs first, so DEFAULT_INSTANCE is already set when bk_2.E receives it.
        bk_2.E(Route.class, DEFAULT_INSTANCE);
    }
}
