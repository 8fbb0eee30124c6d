/*
 * Stateless int check handed to Coordinate's descriptor next to LegTypeVerifier; a(n) holds
 * whenever TravelModeMap.forNumber(n) is nonzero.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class TravelModeVerifier2 implements bq_2
{
    public static final bq_2 INSTANCE;

    static {
        INSTANCE = new TravelModeVerifier2();
    }

    private TravelModeVerifier2() {
    }

    @Override
    public final boolean a(final int n) {
        return TravelModeMap.forNumber(n) != 0;
    }
}
