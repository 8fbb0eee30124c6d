/*
 * Accepts an int whenever ay_2.a returns nonzero for it; az$a puts the single instance in its
 * array.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ax_2 implements bq_2 {
   static final bq_2 a = new ax_2();

   private ax_2(){}

   @Override
   public final boolean a(int value) {
      return ay_2.a(value) != 0;
   }
}
