/*
 * Creates a four-thread scheduled pool whose thread names come from the pattern Background-%d. The
 * pool is adapted by br.a and then wrapped by the decorator that the injected provider supplies.
 * The provider must be an mi.b_2; calling its a gives the decorator that is applied last. The
 * result passes through j_2.d.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;
import com.google.android.libraries.navigation.internal.zk.br;
import com.google.android.libraries.navigation.internal.zk.ca_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class d_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final a_2 a;

   public d_2(a_2 executorProvider) {
      this.a = executorProvider;
   }

   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.mi.a_2 decorator =
            ((com.google.android.libraries.navigation.internal.mi.b_2) this.a).a();
      ca_2 builder = new ca_2();
      builder.b();
      // The name pattern is set on the builder before ca_2.a turns the builder into a
      // ThreadFactory.
      builder.a = "Background-%d";
      ThreadFactory threadFactory = ca_2.a(builder);
      // newScheduledThreadPool keeps all four core threads alive even while the pool is idle.
      bl_2 executor = decorator.a(br.a(Executors.newScheduledThreadPool(4,
            new com.google.android.libraries.navigation.internal.mj.b_2(10, threadFactory))));
      com.google.android.libraries.navigation.internal.aes.j_2.d(executor);
      return executor;
   }
}
