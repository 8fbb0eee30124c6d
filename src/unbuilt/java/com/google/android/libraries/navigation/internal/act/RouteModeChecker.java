/*
 * A shared bq_2 used in RouteList's descriptor array. a(i) is true when RouteMode.forNumber(i)
 * returns non-zero.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class RouteModeChecker implements bq_2 {
    static final bq_2 INSTANCE = new RouteModeChecker();

    private RouteModeChecker() {
    }

    @Override
    public final boolean a(int i) {
        return RouteMode.forNumber(i) != 0;
    }
}
