/*
 * Data type built on bk_2 that holds four private RouteGuidance slots, a public route and an items
 * list, and answers framework requests through the one dispatch method a(int, Object). A static
 * initializer creates DEFAULT_INSTANCE and passes it to bk_2.E. LegBuilder, the new-instance case
 * and the lazily built parser all start from that instance, so it must exist before any of them
 * run.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Leg extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final Leg DEFAULT_INSTANCE;
    private RouteGuidance firstRoute;
    private RouteGuidance fourthRoute;
    public RouteGuidance route;
    private RouteGuidance secondRoute;
    private RouteGuidance thirdRoute;
    /**
     * Starts at 2, a value case 1 never writes because it stores only 0 or 1, so 2 shows that no
     * result has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
    public cb_2 items = dl_2.a;
    private int bitField0;

    static {
        Leg leg = new Leg();
        DEFAULT_INSTANCE = leg;
        bk_2.E(Leg.class, leg);
    }

    private Leg() {
    }

    @Override
    protected final Object a(int what, Object arg) {
        // Codes are shifted down by one: what=1 reads the stored byte, what=2 stores one and
        // what=7 returns the parser. Any code outside 1 to 7 falls into the store branch.
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Trip.class is the only non-string entry, and the table goes to dm_2 together
                // with DEFAULT_INSTANCE.
                Object[] objects = {"", "", "", Trip.class};
                Leg defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new Leg();
            case 4:
                return new LegBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read skips the lock once PARSER is
                // set, and the second read under the class lock stops two threads from each
                // building and publishing their own be_2.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Leg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
