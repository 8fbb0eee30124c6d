/*
 * Singleton bq_2 check whose a(int) accepts a number exactly when ErrorCode.forNumber returns
 * something other than 0.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class LegModeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new LegModeVerifier();

    private LegModeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return ErrorCode.forNumber(number) != 0;
    }
}
