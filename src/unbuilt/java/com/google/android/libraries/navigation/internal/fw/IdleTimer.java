/*
 * Spaces out writes of a last-used time. scheduleSave queues at most one IdleSaveRunnable while
 * saveScheduled is true, and delays it until fifteen seconds after the previous flush. flush
 * clears the flag, records the flush time and writes the time in a store transaction.
 * queueLastCheck writes a separate last-check time at once, with no delay. All three methods lock
 * on the timer, the same lock IdleSaveRunnable takes.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zk.Executor2;

import java.util.concurrent.TimeUnit;

public final class IdleTimer {
   private static final long SAVE_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15L);
   private long lastSaveMillis = 0L;
   public boolean saveScheduled = false;
   public final ze.TileDatabase store;
   private final Executor2 scheduler;
   public final Clock clock;

   // Schedules a save no sooner than SAVE_DELAY_MILLIS after the previous one.
   public final synchronized void scheduleSave() {
      if (!this.saveScheduled) {
         // Example: last flush at 10000 ms and now 12000 ms gives 13000 ms. A negative result
         // means the spacing has already passed, so the save runs at once.
         long delay = this.lastSaveMillis + SAVE_DELAY_MILLIS - this.clock.elapsedMillis();
         if (delay < 0L) {
            delay = 0L;
         }

         this.saveScheduled = true;
         this.scheduler.schedule(new IdleSaveRunnable(this), delay, TimeUnit.MILLISECONDS);
      }
   }

   public IdleTimer(ze.TileDatabase store, Executor2 scheduler, Clock clock) {
      this.store = store;
      this.scheduler = scheduler;
      this.clock = clock;
   }

   public final synchronized void queueLastCheck() {
      LastCheckUpdater updater = new LastCheckUpdater(this);
      this.store.runInTransaction(updater);
   }

   final synchronized void flush() {
      // Clearing the flag first lets the next scheduleSave queue a new save; the time recorded
      // here spaces out that one.
      this.saveScheduled = false;
      this.lastSaveMillis = this.clock.elapsedMillis();
      LastUsedUpdater updater = new LastUsedUpdater(this);
      this.store.runInTransaction(updater);
   }
}
