/*
 * Supplier that returns the h_2 received at construction on every call, unchanged.
 */
package com.google.android.libraries.navigation.internal.rs;

public final class e_2 implements com.google.android.libraries.navigation.internal.aep.a_2 {
   public final com.google.android.libraries.navigation.internal.ob.h_2 a;

   public e_2(com.google.android.libraries.navigation.internal.ob.h_2 model) {
      this.a = model;
   }

   @Override
   public final Object a() {
      return this.a;
   }
}
