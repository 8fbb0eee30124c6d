/*
 * Accepts an int only when FlagType.forNumber gives a nonzero result for it. Its one stateless
 * instance is listed among RouteState's case 2 entries.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class FlagVerifier
        implements bq_2 {
    static final bq_2 INSTANCE = new FlagVerifier();

    private FlagVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return FlagType.forNumber(value) != 0;
    }
}
