/*
 * Supplier that returns the static field a of yg.a_2 on each call.
 */
package com.google.android.libraries.navigation.internal.rs;

public final class d_2 implements com.google.android.libraries.navigation.internal.aep.a_2 {
   @Override
   public final Object a() {
      return com.google.android.libraries.navigation.internal.yg.a_2.a;
   }
}
