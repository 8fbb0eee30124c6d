/*
 * Implements f_2 by building an a_2 time source from two injected providers. The first provider's
 * field a is read as an ao_2, and its e is called with the b_2 that the second provider yields.
 * The result is passed to j_2.d before it is returned.
 */
package com.google.android.libraries.navigation.internal.nd;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.aes.j_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class e_2 implements f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;
   private final com.google.android.libraries.navigation.internal.afp.a_2 b;

   public e_2(com.google.android.libraries.navigation.internal.afp.a_2 delegateProvider,
         com.google.android.libraries.navigation.internal.afp.a_2 clockProvider) {
      this.a = delegateProvider;
      this.b = clockProvider;
   }

   @Override
   public final Object a() {
      // The casts require the first provider to be a g_2 and the second to yield a b_2; otherwise
      // a ClassCastException is thrown here.
      a_2 timeSource = (a_2) ((ao_2) ((g_2) this.a).a).e((b_2) this.b.a());
      j_2.d(timeSource);
      return timeSource;
   }
}
