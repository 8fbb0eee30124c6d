/*
 * Singleton integer check that accepts a number when FlagValue.forNumber(i) is not 0; SideOffset
 * places INSTANCE in its method-2 table.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class FlagVerifier2 implements bq_2 {
    static final bq_2 INSTANCE = new FlagVerifier2();

    private FlagVerifier2() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int i) {
        return FlagValue.forNumber(i) != 0;
    }
}
