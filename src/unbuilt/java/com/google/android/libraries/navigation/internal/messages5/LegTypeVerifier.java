/*
 * Stateless int check handed to Coordinate's descriptor. a(n) holds whenever
 * LegTypeMap.forNumber(n) is nonzero, and one shared INSTANCE serves all callers.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class LegTypeVerifier implements bq_2
{
    public static final bq_2 INSTANCE;

    static {
        INSTANCE = new LegTypeVerifier();
    }

    private LegTypeVerifier() {
    }

    @Override
    public final boolean a(final int n) {
        return LegTypeMap.forNumber(n) != 0;
    }
}
