/*
 * a() builds a new cn_2 on each call and never reuses one.
 */
package com.google.android.libraries.navigation.environment;

public final class cp_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   @Override
   public final Object a() {
      return new cn_2();
   }
}
