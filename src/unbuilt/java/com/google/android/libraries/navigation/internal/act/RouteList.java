/*
 * Holds a flag, two int lists and a list of ParkingRoute items, and answers the shared numbered
 * requests through a(int, Object). A new instance points its lists at shared static objects.
 * ensureItemsIsMutable replaces items with bk_2.y(items) when items.c() is false, and
 * RouteListBuilder calls it before each add. The descriptor array also hands RouteKindChecker,
 * RouteModeChecker and ParkingRoute.class to dm_2.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteList extends bk_2 implements db_2 {
    public static final RouteList DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public boolean flag;
    private int bitField0;
    public bs_2 intList;
    public bs_2 otherIntList;
    public cb_2 items;

    static {
        RouteList instance = new RouteList();
        DEFAULT_INSTANCE = instance;
        bk_2.E(RouteList.class, instance);
    }

    /**
     * intList and otherIntList start as one and the same bl_2.a object, and items as dl_2.a. Every
     * RouteList shares these static objects until a field is reassigned, so changing one in place
     * would show in all instances.
     */
    private RouteList() {
        bl_2 emptyIntList = bl_2.a;
        this.intList = emptyIntList;
        this.otherIntList = emptyIntList;
        this.items = dl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // RouteKindChecker sits in the third slot, RouteModeChecker in the fifth, and
                // ParkingRoute.class last.
                Object[] objects = {"", "", RouteKindChecker.INSTANCE, "", RouteModeChecker.INSTANCE, "", "", ParkingRoute.class};
                RouteList defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance,
                        "",
                        objects);
            case 3:
                return new RouteList();
            case 4:
                return new RouteListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates one be_2 for all callers; the re-read inside the lock covers two
                // threads that both saw null.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RouteList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    /**
     * RouteListBuilder calls this right before items.add. If items.c() is true the list stays as
     * it is. Otherwise the field is replaced by bk_2.y(items), so the add goes to the replacement
     * and not to the shared dl_2.a.
     */
    public final void ensureItemsIsMutable() {
        cb_2 currentItems = this.items;
        if (!currentItems.c()) {
            this.items = bk_2.y(currentItems);
        }
    }
}
