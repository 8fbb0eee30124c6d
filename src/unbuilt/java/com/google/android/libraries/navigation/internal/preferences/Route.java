/*
 * Route ties one Listing, one Options and one Settings2 together using the same pattern as the
 * other types here. It has a private constructor, one static default passed to bk_2.E, and a
 * dispatch method a keyed by integer code.
 */
package com.google.android.libraries.navigation.internal.preferences;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Route extends bk_2 implements db_2 {
    public static final Route DEFAULT_INSTANCE;
    private int bitField0;
    private Listing listing;
    private Options options;
    private Settings2 settings;
    private byte memoizedIsInitialized = 2;
    private static volatile di_2 PARSER;

    private Route() {
        // Reads the shared defaults so their classes load along with this one.
        Object object = dl_2.a;
        Object other = bl_2.a;
    }

    static {
        // The constructor runs here first, so dl_2 and bl_2 are loaded before DEFAULT_INSTANCE
        // exists.
        Route route = new Route();
        DEFAULT_INSTANCE = route;
        bk_2.E(Route.class, route);
    }

    @Override
    protected final Object a(int n, Object object) {
        // Each code is one above its case label: n = 5 returns a new RouteBuilder, n = 4 a new
        // empty Route, and n = 3 a dm_2 over the default.
        switch (n - 1) {
            default: {
                this.memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new RouteBuilder();
            }
            case 3: {
                return new Route();
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6:
        }
        // The parser is created at most once for this class and then returned to every later
        // caller.
        di_2 protoType = PARSER;
        if (protoType == null) {
            synchronized (Route.class) {
                protoType = PARSER;
                if (protoType == null) {
                    protoType = new be_2(DEFAULT_INSTANCE);
                    PARSER = protoType;
                }
            }
        }
        return protoType;
    }
}
