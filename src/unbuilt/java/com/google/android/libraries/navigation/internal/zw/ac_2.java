/*
 * Holds one public int plus a private int and answers numbered requests in a(int, Object). Case 2
 * hands dm_2 the checker aa_2.a, which accepts only 0 and 1. Case 6 lazily builds one shared be_2
 * on a.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ac_2 extends bk_2 implements db_2 {
   public static final ac_2 a;
   private static volatile di_2 c;
   private int d;
   public int b;

   static {
      ac_2 defaultInstance = new ac_2();
      a = defaultInstance;
      bk_2.E(ac_2.class, defaultInstance);
   }

   private ac_2() {
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // arg0 is unused; request 1 returns the byte 1, while request 2 and any unlisted index
      // return null.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", aa_2.a};
            return new dm_2(ac_2.a, "", objects);
         case 3:
            return new ac_2();
         case 4:
            return new z_2();
         case 5:
            return ac_2.a;
         case 6:
            di_2 parser = c;
            if (parser == null) {
               synchronized (ac_2.class) {
                  // Re-read inside the lock so only the first thread through builds the parser;
                  // later ones reuse it.
                  parser = c;
                  if (parser == null) {
                     parser = new be_2(ac_2.a);
                     c = parser;
                  }
               }
            }

            return parser;
      }
   }
}
