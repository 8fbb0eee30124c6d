/*
 * Shared bq_2 with no state that accepts a number only when ab_2.a maps it to nonzero, so 0 and 1
 * pass while 2 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class aa_2 implements bq_2 {
   static final bq_2 a = new aa_2();

   private aa_2() {
   }

   @Override
   public final boolean a(int number) {
      return ab_2.a(number) != 0;
   }
}
