package com.google.android.libraries.navigation.internal.scoring;

/** ValueChecks for common specific cases. */
public final class ValueChecks {
  /** Returns the value, throwing a NullPointerException if it is zero. */
  static int checkNonZero(int value) {
    // Zero is rejected as if it were absent, so callers see a NullPointerException rather than an
    // ordering.
    if (value == 0) {
      throw new NullPointerException();
    }
    return value;
  }
}
