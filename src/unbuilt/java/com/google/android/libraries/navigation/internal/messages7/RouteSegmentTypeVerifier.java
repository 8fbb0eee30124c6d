/*
 * Provides a single shared bq_2 whose a accepts i exactly when RouteSegmentType.forNumber(i) is
 * nonzero; RouteSegment hands it to dm_2.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class RouteSegmentTypeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new RouteSegmentTypeVerifier();

    private RouteSegmentTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return RouteSegmentType.forNumber(i) != 0;
    }
}
