/*
 * Creates the Lite-%d pool, sized from the device's processor count and clamped to at least two
 * threads. The scheduled pool is built with a factory wrapped in mj.b_2, adapted by br.a, and
 * wrapped by the decorator from the injected mi.b_2 provider. It passes through j_2.d before
 * return.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;
import com.google.android.libraries.navigation.internal.zk.br;
import com.google.android.libraries.navigation.internal.zk.ca_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class f_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final a_2 a;

   public f_2(a_2 executorProvider) {
      this.a = executorProvider;
   }

   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.mi.a_2 decorator =
            ((com.google.android.libraries.navigation.internal.mi.b_2) this.a).a();
      // Leave two cores free, but never use fewer than two threads.
      int i = Math.max(2, Runtime.getRuntime().availableProcessors() - 2);
      ca_2 builder = new ca_2();
      builder.b();
      builder.a = "Lite-%d";
      ThreadFactory threadFactory = ca_2.a(builder);
      // Example: with 8 processors the pool gets 6 core threads; with 3 processors, 3 - 2 = 1 is
      // raised to 2.
      bl_2 executor = decorator.a(br.a(Executors.newScheduledThreadPool(i,
            new com.google.android.libraries.navigation.internal.mj.b_2(0, threadFactory))));
      com.google.android.libraries.navigation.internal.aes.j_2.d(executor);
      return executor;
   }
}
