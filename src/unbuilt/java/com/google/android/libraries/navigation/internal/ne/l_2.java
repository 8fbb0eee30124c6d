/*
 * Repeating task for n_2 that runs its action on the owner's Handler and reposts itself after each
 * successful run. Runs are counted in d. In fixed-rate mode the next post targets startTime plus
 * runs times period on n_2's clock; otherwise each post waits a full period after the run ends. It
 * stops once its future is done, which happens through cancellation or when the action throws.
 * compareTo and getDelay let it serve as a scheduled future.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zk.bj_2;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** A repeating task posted to the executor's handler at a fixed rate or with a fixed delay. */
final class l_2 extends com.google.android.libraries.navigation.internal.zk.d_2 implements Runnable, bj_2 {
   /**
    * The owner supplies both the clock for delays and the Handler the task reposts to.
    */
   final n_2 f;
   final long a;
   final long b;
   Runnable e;
   final AtomicLong d;
   final boolean c;

   public l_2(n_2 owner, Runnable action, long startTime, long periodMillis, boolean fixedRate) {
      this.d = new AtomicLong(0L);
      this.f = owner;
      this.e = action;
      this.a = startTime;
      this.b = periodMillis;
      this.c = fixedRate;
   }

   /** Milliseconds until the next run, based on the number of runs so far. */
   private final long f() {
      // Example: start 1000, period 500 and 2 runs done give a target of 2000. At clock 1800 the
      // delay is 200; past 2000 it is 0, so a late task is posted at once.
      return Math.max(0L, this.d.get() * this.b + this.a - this.f.a.c());
   }

   @Override
   public final int compareTo(Object other) {
      return n_2.a(this, (Delayed)other);
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return unit.convert(this.f(), TimeUnit.MILLISECONDS);
   }

   @Override
   public final void run() {
      if(!this.isDone()) {
         // The count is raised before the action runs, so f below targets the run after this one.
         this.d.incrementAndGet();

         try {
            Runnable action = this.e;
            as_2.q(action);
            action.run();
         } catch(Throwable t) {
            // Clearing e and failing the future ends repetition. The return skips the repost, and
            // isDone makes any already-posted run do nothing.
            this.e = null;
            this.ak(t);
            return;
         }

         if(this.c) {
            n_2 owner = this.f;
            long delay = this.f();
            // A fixed-rate task that falls behind gets a delay of 0 until it catches up with its
            // schedule.
            owner.b.postDelayed(this, delay);
         } else {
            n_2 owner = this.f;
            long periodMillis = this.b;
            owner.b.postDelayed(this, periodMillis);
         }
      }
   }
}
