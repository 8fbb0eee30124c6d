/*
 * Supplier that hands back the same at_2 received at construction on each call.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.nz.at_2;

public final class c_2 implements com.google.android.libraries.navigation.internal.aep.a_2 {
   public final at_2 a;

   public c_2(at_2 options) {
      this.a = options;
   }

   @Override
   public final Object a() {
      return this.a;
   }
}
