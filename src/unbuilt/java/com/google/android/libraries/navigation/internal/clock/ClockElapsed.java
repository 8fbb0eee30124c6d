package com.google.android.libraries.navigation.internal.clock;

/** Utilities for {@link Clock#elapsedRealtimeMillis}. */
public final class ClockElapsed {
  /**
   * Converts the value returned by {@link Clock#elapsedRealtimeMillis} to an epoch time.
   *
   * @param clock the clock that provides {@link Clock#elapsedRealtimeMillis}
   * @param elapsedRealtime the value returned by {@link Clock#elapsedRealtimeMillis}.
   * @return the equivalent epoch timestamp in milliseconds.
   */
  public static long elapsedToEpochMillis(Clock clock, long elapsedRealtime) {
    // Both readings are taken back to back, so a gap between them shifts the result by that delay.
    // For example, an elapsed time of 5000 with now-elapsed 8000 and now-epoch 1,000,000 gives
    // 997,000.
    long currentElapsedMillis = clock.elapsedRealtimeMillis();
    long currentEpochMillis = clock.instant().toEpochMilli();
    return elapsedRealtime - currentElapsedMillis + currentEpochMillis;
  }
}
