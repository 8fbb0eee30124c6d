/*
 * Implements f_2 so that each call to a returns a new a_2.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class c_2 implements f_2 {
   @Override
   public final Object a() {
      return new a_2();
   }
}
