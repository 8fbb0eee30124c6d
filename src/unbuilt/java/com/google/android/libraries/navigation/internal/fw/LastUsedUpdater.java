/*
 * Transaction body built by IdleTimer.flush. It stores the clock's current wall time, in whole
 * epoch seconds, as the last-used time and returns null.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.yg.Supplier2;

import java.util.concurrent.TimeUnit;

public final class LastUsedUpdater implements Supplier2 {
   public final IdleTimer owner;

   public LastUsedUpdater(IdleTimer owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      IdleTimer timer = this.owner;
      Clock clock = timer.clock;
      // Truncates toward zero: 1999 ms becomes 1 second.
      long seconds = TimeUnit.MILLISECONDS.toSeconds(clock.now().toEpochMilli());
      timer.store.updateLastUsed(seconds);
      return null;
   }
}
