/*
 * Accepts an int only when StatusType.forNumber gives a nonzero result for it. Its single instance
 * is listed among RouteSummary's case 2 entries.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class StatusVerifier
        implements bq_2 {
    static final bq_2 INSTANCE = new StatusVerifier();

    private StatusVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return StatusType.forNumber(value) != 0;
    }
}
