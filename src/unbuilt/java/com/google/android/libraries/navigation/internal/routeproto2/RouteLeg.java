/*
 * Data type extending bg_2 with a name, a count, an int list of ids, and nested Leg, Origin and
 * Route values, plus the standard dispatch method a(int, Object). The static initializer builds
 * DEFAULT_INSTANCE and passes it to bk_2.E. RouteLegBuilder and the lazy parser start from that
 * instance.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteLeg extends bg_2 implements bh_2 {
    /**
     * Holds the lazily built be_2 returned for code 7, not a RouteLeg; the default object is
     * DEFAULT_INSTANCE.
     */
    private static volatile di_2 defaultInstance;
    public static final RouteLeg DEFAULT_INSTANCE;
    public int bitField0;
    public int count;
    public bs_2 ids;
    public Leg leg;
    public Origin origin;
    public Route route;
    /**
     * Starts at 2, a value case 1 never writes, so it marks that nothing has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
    public String name = "";

    static {
        RouteLeg routeLeg = new RouteLeg();
        DEFAULT_INSTANCE = routeLeg;
        bk_2.E(RouteLeg.class, routeLeg);
    }

    /**
     * ids starts as bl_2.a and name as "" at its declaration; leg, origin and route stay null.
     */
    private RouteLeg() {
        bs_2 intList;
        intList = bl_2.a;
        this.ids = intList;
    }

    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Seven entries, all empty strings, with no class or verifier references.
                Object[] objects = {"", "", "", "", "", "", ""};
                RouteLeg routeLeg = DEFAULT_INSTANCE;
                return new dm_2(routeLeg, "", objects);
            case 3:
                return new RouteLeg();
            case 4:
                return new RouteLegBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking over the defaultInstance field, so only one be_2 is ever
                // published.
                di_2 parser = defaultInstance;
                if (parser == null) {
                    synchronized (RouteLeg.class) {
                        parser = defaultInstance;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            defaultInstance = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
