/*
 * Data type with many string fields, counts, a speed, an int list of ids and two object lists,
 * plus the usual static DEFAULT_INSTANCE and lazily built parser. ensureIdsMutable and
 * markInitialized are the public mutators that LocationRequestBuilder and callers use on a held
 * instance. a(int, Object) serves framework requests by code. Unlike the sibling types it keeps no
 * memoized byte: code 1 always reports 1 and code 2 stores nothing.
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

public final class LocationRequest2 extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final LocationRequest2 DEFAULT_INSTANCE;
    public String address;
    public int bitField0;
    public String city;
    public String country;
    public int count;
    public boolean enabled;
    public String label;
    public int kind;
    public String name;
    public String postalCode;
    public String provider;
    public String region;
    public float speed;
    public bs_2 ids;
    public cb_2 tags = dl_2.a;
    public cb_2 values = dl_2.a;
    public String title = "";
    private boolean initialized;
    public Mode mode;

    static {
        LocationRequest2 defaultInstance = new LocationRequest2();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(LocationRequest2.class, defaultInstance);
    }

    /**
     * Sets every string field except title to "" here; title gets "" at its declaration. ids
     * starts as bl_2.a, so a fresh instance has no null strings, while mode stays null.
     */
    private LocationRequest2() {
        String str = "";
        this.name = str;
        this.label = str;
        this.provider = str;
        this.address = str;
        this.city = str;
        this.region = str;
        this.country = str;
        this.postalCode = str;
        this.ids = bl_2.a;
    }

    /**
     * Copy-on-write guard: when ids.c() is false, the list is replaced by bk_2.w(ids) before any
     * change. Callers must run this before writing through ids, as LocationRequestBuilder.addId
     * does.
     */
    public final void ensureIdsMutable() {
        bs_2 intList = this.ids;
        if (!intList.c()) {
            this.ids = bk_2.w(intList);
        }
    }

    /**
     * 524288 is 1 << 19, so this sets bit 19 of bitField0 together with the initialized flag.
     * Calling it twice leaves the same state, and a null request throws NullPointerException.
     */
    public static void markInitialized(LocationRequest2 request) {
        request.bitField0 |= 524288;
        request.initialized = true;
    }

    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                // Twenty-entry table whose only entry that is not an empty string is Meta.INSTANCE
                // at position 14.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", Meta.INSTANCE, "", "", "", "", ""};
                LocationRequest2 defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new LocationRequest2();
            case 4:
                return new LocationRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Uses the same double-checked lazy creation as the sibling types, so at most one
                // be_2 is built and published through the volatile PARSER.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (LocationRequest2.class) {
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
