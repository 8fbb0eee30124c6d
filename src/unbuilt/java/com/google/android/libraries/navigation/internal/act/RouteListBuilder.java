/*
 * Builder for RouteList that appends ParkingRoute items and int values to the RouteList held in
 * the inherited field b. Each adder runs in the same order: call x() when b.G() is false, cast b,
 * reject a null or zero argument, replace the target list if needed, then add.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteListBuilder extends bd_2 implements db_2 {
    public RouteListBuilder() {
        super(RouteList.DEFAULT_INSTANCE);
    }

    public final void addItemFromBuilder(ParkingRouteBuilder parkingRouteBuilder) {
        // This runs before this.b is read, so the cast and the add below act on whatever b holds
        // after x().
        if (!this.b.G()) {
            x();
        }
        RouteList routeList = (RouteList) this.b;
        // The builder's v() result is cast to ParkingRoute, so any other type there throws
        // ClassCastException.
        ParkingRoute route = (ParkingRoute) parkingRouteBuilder.v();
        RouteList defaultInstance = RouteList.DEFAULT_INSTANCE;
        // getClass() on a null route throws NullPointerException, so the list is never touched
        // with a null item.
        route.getClass();
        routeList.ensureItemsIsMutable();
        routeList.items.add(route);
    }

    public final void addItem(ParkingRoute parkingRoute) {
        if (!this.b.G()) {
            x();
        }
        RouteList routeList = (RouteList) this.b;
        RouteList defaultInstance = RouteList.DEFAULT_INSTANCE;
        // Same guard as above: addItem(null) throws NullPointerException before
        // ensureItemsIsMutable or add runs.
        parkingRoute.getClass();
        routeList.ensureItemsIsMutable();
        routeList.items.add(parkingRoute);
    }

    public final void addIntValue(int i) {
        if (!this.b.G()) {
            x();
        }
        RouteList routeList = (RouteList) this.b;
        RouteList defaultInstance = RouteList.DEFAULT_INSTANCE;
        // 0 is not an accepted enum value
        if (i == 0) {
            // throw null raises NullPointerException, so addIntValue(0) fails before intList is
            // replaced or changed.
            throw null;
        }
        // intList is swapped for bk_2.w(intList) when c() is false. otherIntList may start as the
        // same object and is left untouched. Example: addIntValue(3) passes the check, swaps the
        // list if needed, then calls h(3) on the current intList.
        bs_2 currentList = routeList.intList;
        if (!currentList.c()) {
            routeList.intList = bk_2.w(currentList);
        }
        bs_2 intList2 = routeList.intList;
        if (i == 0) {
            throw null;
        }
        intList2.h(i);
    }
}
