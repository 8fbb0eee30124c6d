/*
 * Singleton check whose a(i) passes only when ParkingSpotTypes.forNumber(i) is nonzero: 1 to 8
 * pass, while 0 and 9 fail.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class ParkingDifficultyVerifier implements bq_2 {

  public static final bq_2 INSTANCE = new ParkingDifficultyVerifier();

  private ParkingDifficultyVerifier() {
  }

  @Override
  public final boolean a(int i) {
    return ParkingSpotTypes.forNumber(i) != 0;
  }
}
