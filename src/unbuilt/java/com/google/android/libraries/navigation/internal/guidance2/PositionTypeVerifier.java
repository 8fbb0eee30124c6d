/*
 * Single shared check that accepts an int only when PositionType.forNumber maps it to a constant,
 * so 0 to 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class PositionTypeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new PositionTypeVerifier();

    private PositionTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return PositionType.forNumber(i) != null;
    }
}
