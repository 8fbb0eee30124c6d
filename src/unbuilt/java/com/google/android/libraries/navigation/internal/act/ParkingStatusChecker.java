/*
 * A shared bq_2 whose a(i) is true when ParkingStatus.forNumber(i) yields anything other than 0.
 * The private constructor leaves INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ParkingStatusChecker implements bq_2 {
    static final bq_2 INSTANCE = new ParkingStatusChecker();

    private ParkingStatusChecker() {
    }

    @Override
    public final boolean a(int i) {
        return ParkingStatus.forNumber(i) != 0;
    }
}
