/*
 * Creates the pool whose thread names come from the pattern Blocking-%d. It is a
 * ScheduledThreadPoolExecutor with zero core threads, using a factory wrapped in mj.b_2. The pool
 * is adapted by br.a, wrapped by the decorator from the injected mi.b_2 provider, and passed
 * through j_2.d. It follows the same steps as the Background and Lite pools, with a different
 * thread count and factory argument.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;
import com.google.android.libraries.navigation.internal.zk.br;
import com.google.android.libraries.navigation.internal.zk.ca_2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class e_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final a_2 a;

   public e_2(a_2 executorProvider) {
      this.a = executorProvider;
   }

   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.mi.a_2 decorator =
            ((com.google.android.libraries.navigation.internal.mi.b_2) this.a).a();
      ca_2 builder = new ca_2();
      builder.b();
      builder.a = "Blocking-%d";
      ThreadFactory threadFactory = ca_2.a(builder);
      com.google.android.libraries.navigation.internal.mj.b_2 wrappedFactory =
            new com.google.android.libraries.navigation.internal.mj.b_2(11, threadFactory);
      // With a core size of 0, no thread is kept as a core thread, so threads start only once work
      // is queued.
      bl_2 executor = decorator.a(br.a(new ScheduledThreadPoolExecutor(0, wrappedFactory)));
      com.google.android.libraries.navigation.internal.aes.j_2.d(executor);
      return executor;
   }
}
