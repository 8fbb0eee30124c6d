/*
 * Accepts an int only when ShapeKind.forNumber returns nonzero, so 0 to 4 pass while 5 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ShapeEnumVerifier implements bq_2 {
    static final bq_2 INSTANCE = new ShapeEnumVerifier();

    private ShapeEnumVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ShapeKind.forNumber(i) != 0;
    }
}
