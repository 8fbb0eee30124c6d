/*
 * Supplier whose a() returns an().g() from the component, looking it up afresh on every call
 * rather than storing the result.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class h_2 implements bs_2 {
   public final com.google.android.libraries.navigation.internal.rh.c_2 a;

   public h_2(com.google.android.libraries.navigation.internal.rh.c_2 component) {
      this.a = component;
   }

   @Override
   public final Object a() {
      return this.a.an().g();
   }
}
