/*
 * Builds a bl_2 the same way as the helper in b_2, but inline. The first provider's ao_2 is
 * combined with the ao_2 held by the g_2 second provider, the third provider goes to e, and the
 * resulting provider's value is returned.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class c_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final a_2 a;
   private final a_2 b;
   private final a_2 c;

   public c_2(a_2 clockProvider, a_2 bootTimerQueueProvider, a_2 timerQueueFactoryProvider) {
      this.a = clockProvider;
      this.b = bootTimerQueueProvider;
      this.c = timerQueueFactoryProvider;
   }

   @Override
   public final bl_2 a() {
      // The g_2 cast means the second provider must be that type, or a ClassCastException is
      // thrown.
      bl_2 executor = (bl_2) ((a_2) ((ao_2) this.a.a())
            .a((ao_2) ((com.google.android.libraries.navigation.internal.aes.g_2) this.b).a).e(this.c)).a();
      com.google.android.libraries.navigation.internal.aes.j_2.d(executor);
      return executor;
   }
}
