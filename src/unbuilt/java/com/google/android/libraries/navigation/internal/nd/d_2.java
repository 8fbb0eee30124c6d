/*
 * Implements f_2 by returning a new b_2 on every call to a.
 */
package com.google.android.libraries.navigation.internal.nd;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class d_2 implements f_2 {
   @Override
   public final Object a() {
      return new b_2();
   }
}
