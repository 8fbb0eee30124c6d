/*
 * Holds a string, two ints and an ah_2 reference, and dispatches numbered requests in a on method
 * minus one. The byte g starts at 2 and is returned by case 0. The default branch overwrites it
 * with 0 for a null arg or 1 otherwise. For example, method 2 with a non-null arg makes the next
 * method 1 call return 1.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class az$a extends com.google.android.libraries.navigation.internal.ado.bk_2<az$a, aw_2> implements db_2 {
   public static final az$a a;
   public String d;
   private byte g;
   private static volatile di_2 f = null;
   public int b;
   public int e;
   public ah_2 c;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(az$a.class, a = new az$a());
   }

   private az$a() {
      this.g = 2;
      this.d = "";
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.g;
         case 3:
            return new az$a();
         case 2:
            // This is built anew on each case 2 call; unlike the parser in case 6, it is not
            // cached.
            Object[] objects = new Object[]{"", "", "", ax_2.a, ""};
            return new dm_2(a, "", objects);
         case 4:
            return new aw_2();
         case 5:
            return a;
         case 6:
            di_2 parser = f;
            if (parser == null) {
               synchronized(az$a.class) {
                  parser = f;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     f = parser;
                  }
               }
            }

            return parser;
         default:
            this.g = (byte)(arg == null ? 0 : 1);
      }

      return null;
   }
}
