/*
 * Supplier that returns the af_2 given to its constructor on every call, without copying it.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.nz.af_2;

public final class b_2 implements com.google.android.libraries.navigation.internal.aep.a_2 {
   public final af_2 a;

   public b_2(af_2 params) {
      this.a = params;
   }

   @Override
   public final Object a() {
      return this.a;
   }
}
