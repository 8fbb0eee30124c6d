/*
 * Scheduled executor that posts every task to a Handler on the main Looper. execute and submit
 * post at once; schedule wraps the callable in m_2, and the two periodic methods build an l_2. All
 * delays are measured on the injected clock. Each delayed task is registered through h, so j_2
 * removes it from the Handler once its future completes. Lifecycle methods either throw or report
 * the executor as running.
 */
package com.google.android.libraries.navigation.internal.ne;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.zk.ac_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.bj_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;
import com.google.android.libraries.navigation.internal.zk.by;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Scheduled executor that runs all tasks on the main thread through a Handler; it cannot be shut down. */
final class n_2 extends com.google.android.libraries.navigation.internal.zk.g_2 implements bl_2 {
   public static final int c;
   /**
    * The clock's c reading is added to delays in milliseconds to get trigger times, and l_2 and
    * m_2 read it again to compute the delay that remains.
    */
   public final com.google.android.libraries.navigation.internal.mg.b_2 a;
   /**
    * Bound to the main Looper, so every posted task runs on the main thread.
    */
   public final Handler b;

   static {
      c = 0;
   }

   public n_2(com.google.android.libraries.navigation.internal.mg.b_2 clock) {
      this.b = new Handler(Looper.getMainLooper());
      this.a = clock;
   }

   /** Orders two delayed tasks by their remaining delay, shortest first. */
   public static int a(Delayed a, Delayed b) {
      TimeUnit ms = TimeUnit.MILLISECONDS;
      long compare = b.getDelay(ms);
      long order = a.getDelay(ms);
      // Example: if a has 100 ms left and b has 300, then compare > order, which gives -1, so a
      // sorts first.
      if (compare > order)
         return -1;
      else if (compare == order)
         return 0;
      else
         return 1;
   }

   private final bj_2 b(Runnable command, long initialDelay, long period, TimeUnit timeUnit, boolean fixedRate) {
      long delayMillis = timeUnit.toMillis(initialDelay);
      // startTime is absolute on the clock, while periodMillis is also used as a plain relative
      // delay in fixed-delay mode.
      long startTime = delayMillis + this.a.c();
      long periodMillis = timeUnit.toMillis(period);
      l_2 task = new l_2(this, command, startTime, periodMillis, fixedRate);
      // Only the first run is posted here, after the initial delay; l_2 reposts itself after that.
      this.b.postDelayed(task, delayMillis);
      // The same object is both the future and the posted Runnable, so removeCallbacks in j_2
      // matches exactly what postDelayed was given.
      this.h(task, task);
      return task;
   }

   /** Removes the task from the handler when its future is done, e.g. after cancellation. */
   private final void h(bh_2 future, Runnable command) {
      future.l(new j_2(this, command), ac_2.INSTANCE);
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      // Always throws; callers cannot wait for this executor to terminate.
      throw new UnsupportedOperationException();
   }

   @Override
   public final bh_2 submit(Callable task) {
      by byTask = new by();
      // k_2 completes byTask on the main thread; unlike the delayed paths, no removal listener is
      // attached.
      this.b.post(new k_2(byTask, task));
      return byTask;
   }

   @Override
   public final bj_2 schedule(Runnable command, long delay, TimeUnit unit) {
      // Executors.callable adapts the Runnable into a callable that returns null, so this overload
      // shares the callable path.
      return this.schedule(Executors.callable(command), delay, unit);
   }

   @Override
   public final void execute(Runnable command) {
      Handler h = this.b;
      h.post(command);
   }

   @Override
   public final bj_2 schedule(Callable callable, long delay, TimeUnit unit) {
      long delayMillis = unit.toMillis(delay);
      // Example: at a clock reading of 10000 with a 2-second delay, delayMillis is 2000 and the
      // target is 12000, while the Handler gets the relative 2000.
      long targetWhen = this.a.c() + delayMillis;
      m_2 delayedTask = new m_2(this, callable, targetWhen);
      Handler h = this.b;
      h.postDelayed(delayedTask, delayMillis);
      this.h(delayedTask, delayedTask);
      return delayedTask;
   }

   @Override
   public final bj_2 scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
      return this.b(command, initialDelay, period, unit, true);
   }

   @Override
   public final boolean isShutdown() {
      // shutdown and shutdownNow always throw, so this executor never reports itself as stopped.
      return false;
   }

   @Override
   public final boolean isTerminated() {
      return false;
   }

   @Override
   public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
      return this.b(command, initialDelay, delay, unit, false);
   }

   @Override
   public final void shutdown() {
      // Always throws; the executor cannot be stopped.
      throw new UnsupportedOperationException();
   }

   @Override
   public final List shutdownNow() {
      throw new UnsupportedOperationException();
   }
}
