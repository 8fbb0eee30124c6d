/*
 * Shared check that accepts an int only when RouteFlag.forNumber returns non-zero; RouteSummary
 * passes its INSTANCE among the dm_2 arguments.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class StateVerifier implements bq_2 {
    static final bq_2 INSTANCE = new StateVerifier();

    private StateVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return RouteFlag.forNumber(i) != 0;
    }
}
