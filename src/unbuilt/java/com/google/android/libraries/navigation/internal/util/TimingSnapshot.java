/*
 * Clock whose values are copied once from another clock at construction, so later reads do not
 * move as the source advances. Most getters return the stored copy; getMillis instead derives its
 * value through ClockUtil.toMillis from this snapshot, while getInstant uses the millis read at
 * construction.
 */
package com.google.android.libraries.navigation.internal.util;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.timing.ClockUtil;

import java.time.Duration;
import java.time.Instant;

public final class TimingSnapshot implements Clock {
   private final long startNanos;
   public final long totalNanos;
   private final long elapsedNanos;
   private final long offsetNanos;
   private final long startMillis;
   private final Duration duration;

   public TimingSnapshot(Clock clock) {
      super();
      // Each source getter is called once, one after another, and the results are kept for the
      // snapshot's lifetime.
      this.startMillis = clock.getMillis();
      this.startNanos = clock.getStartNanos();
      this.elapsedNanos = clock.getElapsedNanos();
      this.totalNanos = clock.getTotalNanos();
      this.offsetNanos = clock.getOffsetNanos();
      this.duration = clock.getDuration();
   }

   @Override
   public final long getElapsedNanos() {
      return this.elapsedNanos;
   }

   @Override
   public final long getMillis() {
      return ClockUtil.toMillis(this);
   }

   @Override
   public final long getTotalNanos() {
      return this.totalNanos;
   }

   @Override
   public final long getOffsetNanos() {
      return this.offsetNanos;
   }

   @Override
   public final long getStartNanos() {
      return this.startNanos;
   }

   @Override
   public final Duration getDuration() {
      return this.duration;
   }

   @Override
   public final Instant getInstant() {
      // Built from startMillis, the value read at construction, not from getMillis.
      return Instant.ofEpochMilli(this.startMillis);
   }
}
