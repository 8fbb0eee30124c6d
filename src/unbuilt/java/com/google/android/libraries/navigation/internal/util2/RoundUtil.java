package com.google.android.libraries.navigation.internal.util2;

/** Utility class for performing rounding. */
public final class RoundUtil {

  /** Computes f * factor, rounded to the nearest integer. */
  public static int roundProduct(float f, float factor) {
    // Math.round rounds halves up, e.g. (1.25, 2) gives round(2.5) = 3 and (-1.25, 2) gives -2.
    return Math.round(f * factor);
  }
}
