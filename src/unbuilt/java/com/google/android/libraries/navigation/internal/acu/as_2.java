/*
 * Accepts an int only when at_2.b returns non-null for it; the private constructor leaves a as the
 * sole instance.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class as_2 implements bq_2 {
   public static final bq_2 a = new as_2();

   private as_2(){}

   @Override
   public final boolean a(int value) {
      return at_2.b(value) != null;
   }
}
