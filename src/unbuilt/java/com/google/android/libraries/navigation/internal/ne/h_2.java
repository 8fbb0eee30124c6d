/*
 * Implements f_2 with the same three-provider pattern as b_2 and g_2. The one difference is that
 * the third provider reaches e as a method reference rather than as the object itself. The second
 * provider must be a g_2 whose field a holds an ao_2.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class h_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final a_2 a;
   private final a_2 b;
   private final a_2 c;

   public h_2(a_2 bootMethodProvider, a_2 repeatingTaskProvider, a_2 taskExecutorProvider) {
      this.a = bootMethodProvider;
      this.b = repeatingTaskProvider;
      this.c = taskExecutorProvider;
   }

   public static bl_2 c(ao_2 q1, ao_2 q2, a_2 cs) {
      // The cs::a reference is a new a_2 that defers to cs.a on each call, so e never receives cs
      // itself.
      bl_2 executor = (bl_2) ((a_2) q1.a(q2).e((a_2) cs::a)).a();
      com.google.android.libraries.navigation.internal.aes.j_2.d(executor);
      return executor;
   }

   @Override
   public final bl_2 a() {
      return c((ao_2) this.a.a(), (ao_2) ((com.google.android.libraries.navigation.internal.aes.g_2) this.b).a, this.c);
   }
}
