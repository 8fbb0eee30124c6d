/*
 * Accepts exactly 0 and 1, because TravelMode.fromNumber returns 0 for every other int; for
 * example, 2 maps to 0 and is rejected.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class TravelModeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new TravelModeVerifier();

    private TravelModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return TravelMode.fromNumber(i) != 0;
    }
}
