/*
 * Field-less record type answered through the dispatch method a(int, Object): method 0 always
 * gives 1, method 2 a dm_2 with no table, method 3 a fresh instance, method 4 a RouteMetaBuilder,
 * method 5 the shared default and method 6 a lazily built be_2. The static block creates
 * DEFAULT_INSTANCE and registers it with bk_2.E before any of these requests can return it.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteMeta extends bk_2 implements db_2 {
    public static final RouteMeta DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    @Override
    protected final Object a(int i, Object obj) {
        int method = i - 1;
        if (method == 0) {
            // Always 1, because this type keeps no memoized initialization byte.
            return (byte) 1;
        }
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            // Method 1 and any number outside 0 to 6 return null.
                            return null;
                        }
                        // Double-checked locking: an unlocked volatile read, then a re-read under
                        // the class lock, so only one be_2 is ever stored.
                        di_2 protoType = PARSER;
                        if (protoType == null) {
                            synchronized (RouteMeta.class) {
                                protoType = PARSER;
                                if (protoType == null) {
                                    protoType = new be_2(DEFAULT_INSTANCE);
                                    PARSER = protoType;
                                }
                            }
                        }
                        return protoType;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new RouteMetaBuilder();
            }
            return new RouteMeta();
        }
        RouteMeta routeMeta = DEFAULT_INSTANCE;
        // A null table is passed, in line with a type that declares no instance fields.
        return new dm_2(routeMeta, "", null);
    }

    static {
        // DEFAULT_INSTANCE is assigned before bk_2.E registers it.
        RouteMeta routeMeta = new RouteMeta();
        DEFAULT_INSTANCE = routeMeta;
        bk_2.E(RouteMeta.class, routeMeta);
    }

    private RouteMeta() {
    }
}
