/*
 * Holds four strings, three ints and an ah_2, and dispatches numbered requests through a, using
 * method minus one. Flag byte k starts at 2 and is reported by case 0. The default branch sets it
 * to 0 for a null arg or 1 otherwise. Case 4 yields a bb_2 over the static instance.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class bg_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final bg_2 a;
   private byte k;
   private static volatile di_2 j = null;
   public String e;
   public String g;
   public int b;
   public int c;
   public ah_2 f;
   public String h;
   public String d;
   public int i;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(bg_2.class, a = new bg_2());
   }

   private bg_2() {
      this.k = 2;
      this.d = "";
      this.e = "";
      this.g = "";
      this.h = "";
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.k;
         case 3:
            return new bg_2();
         case 2:
            // be_2.a here is this package's checker, not the fully qualified ado.be_2 built in
            // case 6. It and bc_2.a are the only non-string entries in the array.
            Object[] objects = new Object[]{"", "", be_2.a, "", "", "", "", "", bc_2.a, ""};
            return new dm_2(a, "", objects);
         case 4:
            return new bb_2();
         case 5:
            return a;
         case 6:
            di_2 parser = j;
            if (parser == null) {
               synchronized(bg_2.class) {
                  parser = j;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     j = parser;
                  }
               }
            }

            return parser;
         default:
            this.k = (byte)(arg == null ? 0 : 1);
      }

      return null;
   }
}
