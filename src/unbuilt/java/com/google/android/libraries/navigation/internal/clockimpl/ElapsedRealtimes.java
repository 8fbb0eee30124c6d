package com.google.android.libraries.navigation.internal.clockimpl;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/** Package-private helper around {@link SystemClock#elapsedRealtimeNanos}. */
final class ElapsedRealtimes {
  private static final boolean NANOS_SUPPORTED;

  static {
    // Probe once whether SystemClock.elapsedRealtimeNanos can be called in this environment.
    boolean cachedNanosSupported = true;
    // Any Throwable, including a missing method on old platforms, switches the class permanently
    // to the millisecond fallback.
    try {
      SystemClock.elapsedRealtimeNanos();
    } catch (Throwable t) {
      cachedNanosSupported = false;
    }
    NANOS_SUPPORTED = cachedNanosSupported;
  }

  /**
   * Returns SystemClock.elapsedRealtimeNanos(), or SystemClock.elapsedRealtime() * 1000000 where
   * the former is not available.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  static long elapsedRealtimeNanos() {
    // The fallback multiplies by one million, so it has only millisecond resolution.
    return NANOS_SUPPORTED
        ? SystemClock.elapsedRealtimeNanos()
        : SystemClock.elapsedRealtime() * 1000000L;
  }
}
