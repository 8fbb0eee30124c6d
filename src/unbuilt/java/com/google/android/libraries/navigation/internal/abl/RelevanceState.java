package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bo_2;
import com.google.android.libraries.navigation.internal.ado.bp_2;

/**
 * Decoration relevance state.
 *
 */
public enum RelevanceState implements bo_2 {

  DECORATION_RELEVANCE_STATE_UNSPECIFIED(0),

  UPCOMING(1),

  IN_RANGE(2),

  PASSED(3);

  /**
   * Returns {@link RelevanceState} with a corresponding number, or {@code null} if none.
   *
   * @param number of {@link RelevanceState}
   */
  public static RelevanceState fromNumber(int number) {
    switch (number) {
      case 0:
        return DECORATION_RELEVANCE_STATE_UNSPECIFIED;
      case 1:
        return UPCOMING;
      case 2:
        return IN_RANGE;
      case 3:
        return PASSED;
      default:
        return null;
    }
  }

  /**
   * Returns the number corresponding to this {@link RelevanceState}.
   */
  @Override
  public final int a() {
    return number;
  }

  /**
   * To be called only by static initializers.
   */
  RelevanceState(int number) {
    this.number = number;
  }

  public final int number;

  /**
   * Wraps {@link #fromNumber(int)} as an {@link bp_2}.
   */
  public static final bp_2 converter = new RelevanceStateConverter();

  @Override
  public final String toString() {
    return Integer.toString(number);
  }
}
