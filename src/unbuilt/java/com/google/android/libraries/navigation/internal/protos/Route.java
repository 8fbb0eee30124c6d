/*
 * Route is a bg_2 subclass with public counts, a Wrapper, a version that defaults to -1 and an int
 * list stepIds, which RouteBuilder.addItem edits. Its a(int, Object) serves request codes and also
 * keeps memoizedIsInitialized. Code 0 reads that byte, and codes outside 0 and 2 to 6 overwrite it
 * according to whether obj is null. DEFAULT_INSTANCE, created and registered at class load, seeds
 * the dm_2 description, RouteBuilder and the be_2 parser.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Route extends bg_2 implements bh_2 {
    public static final Route DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int bitField0;
    public int legCount;
    public int distanceMeters;
    public Wrapper guidance;
    /**
     * Stays 2 until the fallback branch stores 0 or 1, so a(1, x) on a fresh Route returns 2.
     */
    private byte memoizedIsInitialized = 2;
    public int routeVersion = -1;
    /**
     * Starts as the shared bl_2.a; RouteBuilder.addItem swaps in the result of bk_2.w when c() is
     * false, before adding.
     */
    public com.google.android.libraries.navigation.internal.ado.bs_2 stepIds = bl_2.a;

    static {
        Route route = new Route();
        DEFAULT_INSTANCE = route;
        bk_2.E(Route.class, route);
    }

    private Route() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                // a(2, null) gives i2 = 1, stores 0 and returns null, while a(8,
                                // x) with a non-null x stores 1.
                                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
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
                        return DEFAULT_INSTANCE;
                    }
                    return new RouteBuilder();
                }
                return new Route();
            }
            // The seven-entry array has DefinedValueVerifier.INSTANCE as its sixth entry.
            Object[] objArr = {"", "", "", "", "", DefinedValueVerifier.INSTANCE, ""};
            Route route = DEFAULT_INSTANCE;
            return new dm_2(route, "", objArr);
        }
        return this.memoizedIsInitialized;
    }
}
