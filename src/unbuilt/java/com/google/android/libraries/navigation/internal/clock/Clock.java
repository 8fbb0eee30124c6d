package com.google.android.libraries.navigation.internal.clock;

import java.time.Duration;
import java.time.Instant;

/** Main injection interface for getting the time. */
public interface Clock {

  /** {@link SystemClock#currentThreadTimeMillis()} */
  long threadTimeMillis();

  /** {@link System#currentTimeMillis()} */
  @Deprecated
  long epochMillis();

  /** {@link SystemClock#elapsedRealtime()}. */
  long elapsedRealtimeMillis();

  /** {@link SystemClock#elapsedRealtimeNanos()}. */
  long elapsedRealtimeNanos();

  /** {@link System#nanoTime()} */
  long nanoTime();

  /** {@link SystemClock#uptimeMillis()}, truncated to milliseconds */
  Duration uptime();

  /** {@link Instant#now()}, truncated to milliseconds */
  Instant instant();
}
