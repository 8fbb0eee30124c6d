/*
 * Reads each clock value straight from android.os.SystemClock, System or Instant.now, and keeps no
 * state, so every call reflects the time at that moment.
 */
package com.google.android.libraries.navigation.internal.clockimpl;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.clock.ClockUtils;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

/** Standard runtime implementation of {@link Clock}. */
public final class SystemClockImpl implements Clock {
  @Override
  public long threadTimeMillis() {
    return SystemClock.currentThreadTimeMillis();
  }

  @Override
  public long epochMillis() {
    return ClockUtils.epochMillis(this);
  }

  @Override
  public long elapsedRealtimeMillis() {
    return SystemClock.elapsedRealtime();
  }

  @Override
  public long elapsedRealtimeNanos() {
    return ElapsedRealtimes.elapsedRealtimeNanos();
  }

  @Override
  public long nanoTime() {
    return System.nanoTime();
  }

  @Override
  public Duration uptime() {
    // Built from whole milliseconds, so the Duration never carries sub-millisecond parts.
    return Duration.ofMillis(SystemClock.uptimeMillis());
  }

  @Override
  public Instant instant() {
    // Drops sub-millisecond digits, e.g. 10:00:00.123456789 becomes 10:00:00.123, which also fixes
    // what epochMillis returns through ClockUtils.
    return Instant.now().truncatedTo(ChronoUnit.MILLIS);
  }
}
