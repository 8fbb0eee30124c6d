/*
 * Accepts only 0 to 3, as bl$a.b returns null for all other ints; 4 or -1 fails.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class bk_2 implements bq_2 {
   public static final bq_2 a_5 = new bk_2();

   private bk_2(){}

   @Override
   public final boolean a(int value) {
      return bl$a.b(value) != null;
   }
}
