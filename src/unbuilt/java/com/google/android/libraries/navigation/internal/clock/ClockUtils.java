/*
 * Derives epoch milliseconds from a clock's instant(), so the result keeps only the precision that
 * instant() keeps.
 */
package com.google.android.libraries.navigation.internal.clock;

/** Utilities for {@link Clock}. */
public final class ClockUtils {
  @Deprecated
  public static long epochMillis(Clock clock) {
    return clock.instant().toEpochMilli();
  }
}
