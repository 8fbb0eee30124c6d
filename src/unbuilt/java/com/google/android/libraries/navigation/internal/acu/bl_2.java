/*
 * Holds three ints and serves numbered requests through a, using method minus one as the case.
 * Case 0 always gives 1, and unlisted values return null with no side effect. Case 4 yields a
 * bj_2, and case 6 caches one parser in the volatile e.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class bl_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final bl_2 a;
   private static volatile di_2 e = null;
   public int b;
   public int c;
   public int d;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(bl_2.class, a = new bl_2());
   }

   private bl_2() {
      // d starts at 2, while b and c keep Java's default of 0.
      this.d = 2;
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 3:
            return new bl_2();
         case 2:
            // bk_2.a_5 in this array accepts only 0 to 3, the numbers that bl$a.b maps.
            Object[] objects = new Object[]{"", "", "", bk_2.a_5};
            return new dm_2(a, "", objects);
         case 4:
            return new bj_2();
         case 5:
            return a;
         case 6:
            di_2 parser = e;
            if (parser == null) {
               synchronized(bl_2.class) {
                  parser = e;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     e = parser;
                  }
               }
            }

            return parser;
         default:
            return null;
      }
   }
}
