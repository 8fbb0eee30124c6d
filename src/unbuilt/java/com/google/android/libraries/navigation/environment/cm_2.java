/*
 * a() returns rp.d_2.a as it is held at call time, creating nothing new.
 */
package com.google.android.libraries.navigation.environment;

public final class cm_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   @Override
   public final Object a() {
      return com.google.android.libraries.navigation.internal.rp.d_2.a;
   }
}
