/*
 * Implements the clock by reading Android and Java time sources directly for thread, elapsed and
 * nanosecond time, and by forwarding uptime and instant to a private SystemClockImpl. epochMillis
 * goes through ClockUtils back into this object's instant(), so it ends in the delegate's
 * millisecond-truncated Instant.
 */
package com.google.android.libraries.navigation.internal.clockimpl;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.clock.AlphaProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.clock.ClockUtils;

import java.time.Duration;
import java.time.Instant;

/**
 * Implementation of {@link AlphaProvider}; uptime and instant are delegated to a
 * {@link SystemClockImpl}.
 */
public final class ClockImpl implements AlphaProvider {
  /**
   * Each ClockImpl builds its own delegate; the delegate keeps no fields, so instances share no
   * state.
   */
  private final Clock delegate = new SystemClockImpl();

  public ClockImpl() { }

  @Override
  public long threadTimeMillis() {
    long result = SystemClock.currentThreadTimeMillis();
    return result;
  }

  @Override
  public long epochMillis() {
    long result = ClockUtils.epochMillis(this);
    return result;
  }

  @Override
  public long elapsedRealtimeMillis() {
    long result = SystemClock.elapsedRealtime();
    return result;
  }

  @Override
  public long elapsedRealtimeNanos() {
    // Where the nanosecond call failed when ElapsedRealtimes was loaded, this is elapsedRealtime
    // times 1,000,000, e.g. 1500 ms reads as 1,500,000,000 ns.
    long result = ElapsedRealtimes.elapsedRealtimeNanos();
    return result;
  }

  @Override
  public long nanoTime() {
    long result = System.nanoTime();
    return result;
  }

  @Override
  public Duration uptime() {
    Duration result = delegate.uptime();
    return result;
  }

  @Override
  public Instant instant() {
    Instant result = delegate.instant();
    return result;
  }
}
