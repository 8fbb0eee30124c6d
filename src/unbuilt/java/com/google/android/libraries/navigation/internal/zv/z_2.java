/*
 * Single shared bq_2 whose a(number) is true only when aa_2.a in this package maps the number to
 * something nonzero.
 */
package com.google.android.libraries.navigation.internal.zv;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class z_2 implements bq_2 {
   static final bq_2 a = new z_2();

   private z_2() {
   }

   @Override
   public final boolean a(int number) {
      return aa_2.a(number) != 0;
   }
}
