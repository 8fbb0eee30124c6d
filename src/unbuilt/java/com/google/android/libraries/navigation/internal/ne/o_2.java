/*
 * Implements f_2 by wrapping the clock from the injected provider in a new n_2, so each call to a
 * returns a separate main-thread executor.
 */
package com.google.android.libraries.navigation.internal.ne;

import com.google.android.libraries.navigation.internal.afp.a_2;

public final class o_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final a_2 a;

   public o_2(a_2 clockProvider) {
      this.a = clockProvider;
   }

   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.mg.b_2 clock =
            (com.google.android.libraries.navigation.internal.mg.b_2) this.a.a();
      return new n_2(clock);
   }
}
