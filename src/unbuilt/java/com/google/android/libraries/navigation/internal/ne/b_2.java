/*
 * Implements f_2 by producing a bl_2 from three injected providers. The first is asked for an
 * ao_2, the second must be a g_2 whose field a holds another ao_2, and the third is handed
 * unchanged to the static helper c.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class b_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final a_2 a;
   private final a_2 b;
   private final a_2 c;

   public b_2(a_2 timerRegistryProvider, a_2 timerQueueProvider, a_2 runnableRegistryProvider) {
      this.a = timerRegistryProvider;
      this.b = timerQueueProvider;
      this.c = runnableRegistryProvider;
   }

   /**
    * Combines q1 with q2 through a, passes cs to e, and calls a on the result cast to afp.a_2; the
    * executor goes through j_2.d before return.
    */
   public static bl_2 c(ao_2 q1, ao_2 q2, a_2 cs) {
      bl_2 executor = (bl_2) ((a_2) q1.a(q2).e(cs)).a();
      com.google.android.libraries.navigation.internal.aes.j_2.d(executor);
      return executor;
   }

   @Override
   public final bl_2 a() {
      return c((ao_2) this.a.a(), (ao_2) ((com.google.android.libraries.navigation.internal.aes.g_2) this.b).a, this.c);
   }
}
