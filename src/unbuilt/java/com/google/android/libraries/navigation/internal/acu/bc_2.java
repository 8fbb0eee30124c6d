/*
 * Accepts an int whenever the same-package bd_2.b returns nonzero for it; bg_2 lists the single
 * instance.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class bc_2 implements bq_2 {
   static final bq_2 a = new bc_2();

   private bc_2(){}

   @Override
   public final boolean a(int value) {
      return bd_2.b(value) != 0;
   }
}
