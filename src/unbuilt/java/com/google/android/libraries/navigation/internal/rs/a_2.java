/*
 * Supplier that returns the instance given to its constructor on every call, never creating a new
 * one.
 */
package com.google.android.libraries.navigation.internal.rs;

public final class a_2 implements com.google.android.libraries.navigation.internal.aep.a_2 {
   public final com.google.android.libraries.navigation.internal.nz.a_2 a;

   public a_2(com.google.android.libraries.navigation.internal.nz.a_2 value) {
      this.a = value;
   }

   @Override
   public final Object a() {
      return this.a;
   }
}
