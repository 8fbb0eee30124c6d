/*
 * Singleton check that accepts an integer only when Side2.forNumber maps it to a constant, so it
 * accepts exactly 1, 2 and 3; RouteSegment puts INSTANCE in its method-2 table.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class SideTypeVerifier implements bq_2 {
    public static final bq_2 INSTANCE = new SideTypeVerifier();

    private SideTypeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int i) {
        return Side2.forNumber(i) != null;
    }
}
