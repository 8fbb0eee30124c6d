package com.google.android.libraries.navigation.internal.ne;

/** Removes a pending task from the executor's handler once its future completes. */
public final class j_2 implements Runnable {
   public final n_2 a;
   public final Runnable b;

   public j_2(n_2 executor, Runnable task) {
      this.a = executor;
      this.b = task;
   }

   @Override
   public final void run() {
      // Drops the pending post, so a cancelled task no longer waits in the main-thread queue.
      this.a.b.removeCallbacks(this.b);
   }
}
