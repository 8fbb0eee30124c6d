/*
 * Accepts an int when bf_2.b returns non-null; this is a different class from the ado.be_2 that
 * case 6 creates elsewhere.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class be_2 implements bq_2 {
   static final bq_2 a = new be_2();

   private be_2(){}

   @Override
   public final boolean a(int value) {
      return bf_2.b(value) != null;
   }
}
