/*
 * Data type extending bk_2 that holds a label, a count, a kind, start and end indexes, an int list
 * of ids, a legs list, and nested RouteGuidance and IntentExtras values. The static initializer
 * builds DEFAULT_INSTANCE and passes it to bk_2.E. TripBuilder, the new-instance case and the lazy
 * parser all start from it, and the object table names TripModeVerifier.INSTANCE and
 * ZoomLevelRule.class.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Trip extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final Trip DEFAULT_INSTANCE;
    public int bitField0;
    public int count;
    /**
     * Starts at -1 in the constructor, as does startIndex; -1 lies outside any 0-based position.
     */
    public int endIndex;
    public bs_2 ids;
    public String label;
    public cb_2 legs;
    public int kind;
    public int startIndex;
    public RouteGuidance route;
    public IntentExtras summary;
    /**
     * Starts at 2. Case 1 writes only 0 or 1, so 2 means nothing has been stored.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Trip trip = new Trip();
        DEFAULT_INSTANCE = trip;
        bk_2.E(Trip.class, trip);
    }

    /**
     * startIndex and endIndex start at -1 and not 0, so a fresh Trip differs there from an
     * all-zero one. route and summary stay null.
     */
    private Trip() {
        bs_2 intList;
        String str;
        cb_2 objectList;
        intList = bl_2.a;
        this.ids = intList;
        objectList = dl_2.a;
        this.legs = objectList;
        this.startIndex = -1;
        this.endIndex = -1;
        str = "";
        this.label = str;
    }

    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Any code outside 1 to 7 also lands here and overwrites the stored byte.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // TripModeVerifier.INSTANCE is at position 2 and ZoomLevelRule.class at 7; the
                // rest are empty strings.
                Object[] objects = {"", "", TripModeVerifier.INSTANCE, "", "", "", "", ZoomLevelRule.class, "", "", "", ""};
                Trip defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new Trip();
            case 4:
                return new TripBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so at most one be_2 is created.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Trip.class) {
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
