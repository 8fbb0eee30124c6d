/*
 * Factory that builds the session controller from two supplied dependencies, the listener and the
 * holder.
 */
package com.google.android.libraries.navigation.internal.rr;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class b_2 implements f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;
   private final com.google.android.libraries.navigation.internal.afp.a_2 b;

   public b_2(com.google.android.libraries.navigation.internal.afp.a_2 listenerSource, com.google.android.libraries.navigation.internal.afp.a_2 holderSource) {
      this.a = listenerSource;
      this.b = holderSource;
   }

   /**
    * Each call fetches both dependencies again and returns a new controller, so repeated calls
    * yield distinct instances.
    */
   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.se.b_2 listener = (com.google.android.libraries.navigation.internal.se.b_2)this.a.a();
      com.google.android.libraries.navigation.internal.sz.e_2 holder = (com.google.android.libraries.navigation.internal.sz.e_2)this.b.a();
      return new a_2(listener, holder);
   }
}
