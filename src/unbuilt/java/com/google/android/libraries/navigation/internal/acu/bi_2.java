/*
 * Has only private fields, an fz_2 d and an int c, so nothing outside this class assigns them
 * directly. Numbered requests to a use method minus one as the case. Case 0 always yields 1, case
 * 4 a bh_2, and unlisted values return null without touching state. Case 2 builds a new dm_2 on
 * every call, while case 6 caches its parser.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class bi_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final bi_2 a;
   private fz_2 d;
   private static volatile di_2 b = null;
   private int c;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(bi_2.class, a = new bi_2());
   }

   private bi_2() {
      dl_2 empty = dl_2.a;
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 3:
            return new bi_2();
         case 2:
            Object[] objects = new Object[]{"", ""};
            return new dm_2(a, "", objects);
         case 4:
            return new bh_2();
         case 5:
            return a;
         case 6:
            // The volatile b is checked without the lock first and again under bi_2.class's
            // monitor, so only one parser is ever stored.
            di_2 parser = b;
            if (parser == null) {
               synchronized(bi_2.class) {
                  parser = b;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     b = parser;
                  }
               }
            }

            return parser;
         default:
            return null;
      }
   }
}
