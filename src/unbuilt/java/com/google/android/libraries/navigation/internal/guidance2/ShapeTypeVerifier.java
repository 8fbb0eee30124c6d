/*
 * Singleton check that accepts an integer only when TurnType.forNumber returns a non-null constant
 * for it; RouteSegment puts INSTANCE in its method-2 table.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class ShapeTypeVerifier implements bq_2 {
    public static final bq_2 INSTANCE = new ShapeTypeVerifier();

    private ShapeTypeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int i) {
        return TurnType.forNumber(i) != null;
    }
}
