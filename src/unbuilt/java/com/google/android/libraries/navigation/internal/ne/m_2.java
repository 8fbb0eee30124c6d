/*
 * One-shot delayed task for n_2, posted to the Handler. It calls its callable once and completes
 * its own future with the result or the thrown failure. The trigger time is absolute on n_2's
 * clock, so getDelay shrinks as time passes. compareTo orders it against other Delayed tasks.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zk.bj_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/** A one-shot callable posted to the executor's handler after a delay. */
final class m_2 extends com.google.android.libraries.navigation.internal.zk.d_2 implements Runnable, bj_2 {
   final n_2 a;
   private Callable b;
   private final long c;

   public m_2(n_2 owner, Callable callable, long triggerTime) {
      this.a = owner;
      this.b = callable;
      this.c = triggerTime;
   }

   @Override
   public final int compareTo(Object other) {
      return n_2.a(this, (Delayed)other);
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      long triggerTime = this.c;
      // Clamped at 0: a trigger of 5000 at a clock reading of 5300 gives 0, not -300.
      return Math.max(0L, unit.convert(triggerTime - this.a.a.c(), TimeUnit.MILLISECONDS));
   }

   @Override
   public final void run() {
      if(!this.isDone()) {
         try {
            Callable callable = this.b;
            as_2.q(callable);
            // b is cleared before the call; a second run is skipped anyway because the future is
            // then done.
            this.b = null;
            this.d(callable.call());
         } catch(Throwable t) {
            this.ak(t);
         }
      }
   }
}
