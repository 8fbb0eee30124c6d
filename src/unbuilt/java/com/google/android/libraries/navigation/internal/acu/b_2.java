/*
 * Holds an int, two strings and a cb_2, and answers numbered requests through a, with method minus
 * one choosing the case. It keeps no flag byte: case 0 returns a constant 1, and unlisted methods
 * return null without changing any field. Case 4 returns an a_2, and case 6 returns one lazily
 * built parser shared by all callers.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class b_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final b_2 a;
   private static volatile di_2 f = null;
   public int b;
   public String e;
   public String d;
   public cb_2 c;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(b_2.class, a = new b_2());
   }

   private b_2() {
      // c and both strings start non-null, so a fresh instance holds dl_2.a and empty strings
      // instead of null.
      this.c = dl_2.a;
      this.d = "";
      this.e = "";
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 3:
            return new b_2();
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return new dm_2(a, "", objects);
         case 4:
            return new a_2();
         case 5:
            return a;
         case 6:
            di_2 parser = f;
            if (parser == null) {
               synchronized(b_2.class) {
                  parser = f;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     f = parser;
                  }
               }
            }

            return parser;
         default:
            return null;
      }
   }
}
