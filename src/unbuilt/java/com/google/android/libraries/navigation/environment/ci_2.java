/*
 * a() returns a new cg_2 on every call and never reuses one.
 */
package com.google.android.libraries.navigation.environment;

public final class ci_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   @Override
   public final Object a() {
      return new cg_2();
   }
}
