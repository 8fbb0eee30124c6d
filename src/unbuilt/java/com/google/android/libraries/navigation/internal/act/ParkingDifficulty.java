/*
 * Enum of four difficulty levels numbered 0 to 3; a() and toString() both give that number, so
 * EASY prints as "1".
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bo_2;

public enum ParkingDifficulty implements bo_2 {
  UNKNOWN_PARKING_DIFFICULTY(0),
  EASY(1),
  MEDIUM(2),
  HARD(3);

  private final int number;

  ParkingDifficulty(int i) {
    this.number = i;
  }

  @Override
  public final int a() {
    return this.number;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.number);
  }

  /**
   * Linear lookup by number; anything outside 0 to 3, such as 4 or -1, yields null, so callers
   * must check.
   */
  public static ParkingDifficulty forNumber(int i) {
    if (i == 0) {
      return UNKNOWN_PARKING_DIFFICULTY;
    } else if (i == 1) {
      return EASY;
    } else if (i == 2) {
      return MEDIUM;
    } else if (i != 3) {
      return null;
    } else {
      return HARD;
    }
  }

}
