package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.zk.by;

import java.util.concurrent.Callable;

/** Runs a callable and stores its result or failure in the given future. */
public final class k_2 implements Runnable {
   public final by a;
   public final Callable b;

   public k_2(by future, Callable callable) {
      this.a = future;
      this.b = callable;
   }

   @Override
   public final void run() {
      by future = this.a;
      Callable callable = this.b;
      int i = n_2.c;
      try {
         // The future receives the result. On an Exception, only the future fails.
         future.d(callable.call());
      } catch(Exception e) {
         future.ak(e);
      }

   }
}
