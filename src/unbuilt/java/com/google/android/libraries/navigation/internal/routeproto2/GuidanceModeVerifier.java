/*
 * Singleton bq_2 check whose a(int) accepts a number exactly when GuidanceMode.forNumber gives a
 * result other than 0; RouteGuidance's object table holds INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class GuidanceModeVerifier implements bq_2 {

    static final bq_2 INSTANCE = new GuidanceModeVerifier();

    private GuidanceModeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return GuidanceMode.forNumber(number) != 0;
    }
}
