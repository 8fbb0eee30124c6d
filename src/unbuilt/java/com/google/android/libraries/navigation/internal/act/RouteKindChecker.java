/*
 * A shared bq_2 that RouteList places in its descriptor array. a(i) is true when
 * RouteKind.forNumber(i) returns non-zero.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class RouteKindChecker implements bq_2 {
    static final bq_2 INSTANCE = new RouteKindChecker();

    private RouteKindChecker() {
    }

    @Override
    public final boolean a(int i) {
        return RouteKind.forNumber(i) != 0;
    }
}
