/*
 * Both a() and the static b() return the value held in rp.b_2.a, so either path yields the same
 * object.
 */
package com.google.android.libraries.navigation.environment;

public final class ck_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   public static com.google.android.libraries.navigation.internal.rp.b_2 b() {
      return com.google.android.libraries.navigation.internal.rp.b_2.a;
   }

   @Override
   public final Object a() {
      return b();
   }
}
