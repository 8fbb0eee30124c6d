/*
 * Public singleton bq_2 check whose a(int) accepts a number exactly when ResponseStatus.forNumber
 * returns non-null; Trip's object table holds INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class TripModeVerifier implements bq_2 {

    public static final bq_2 INSTANCE = new TripModeVerifier();

    private TripModeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return ResponseStatus.forNumber(number) != null;
    }
}
