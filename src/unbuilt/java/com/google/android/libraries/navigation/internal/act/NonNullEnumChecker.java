/*
 * A single shared bq_2 whose a(i) is true exactly when ParkingDifficulty.forNumber(i) returns a
 * non-null value.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class NonNullEnumChecker implements bq_2 {
    public static final bq_2 INSTANCE = new NonNullEnumChecker();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private NonNullEnumChecker() {
    }

    @Override
    public final boolean a(int i) {
        ParkingDifficulty difficulty = ParkingDifficulty.forNumber(i);
        return difficulty != null;
    }
}
