/*
 * On each a() call, runs source a as a cb_2 and discards the wj.b_2 it builds, then returns a new
 * wj.c_2 around a new rv.h_2.
 */
package com.google.android.libraries.navigation.environment;

public final class cd_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;

   public cd_2(com.google.android.libraries.navigation.internal.afp.a_2 configSource) {
      this.a = configSource;
   }

   @Override
   public final Object a() {
      ((cb_2)this.a).a();
      return new com.google.android.libraries.navigation.internal.wj.c_2(new com.google.android.libraries.navigation.internal.rv.h_2());
   }
}
