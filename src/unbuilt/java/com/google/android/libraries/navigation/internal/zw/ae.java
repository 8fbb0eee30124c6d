/*
 * Fieldless type that answers numbered requests in a(int, Object). Its default instance is stored
 * in a before bk_2.E gets it, and case 2 hands dm_2 null where the siblings with fields pass an
 * array.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ae extends bk_2 implements db_2 {
   public static final ae a;
   private static volatile di_2 b;

   static {
      // The static block runs once per class load, so a is the only instance not made through case
      // 3.
      ae defaultInstance = new ae();
      a = defaultInstance;
      bk_2.E(ae.class, defaultInstance);
   }

   private ae() {
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            return new dm_2(ae.a, "", null);
         case 3:
            return new ae();
         case 4:
            return new ad_2();
         case 5:
            return ae.a;
         case 6:
            // Read the volatile once into a local so the fast path costs one volatile read when
            // the parser already exists.
            di_2 parser = b;
            if (parser == null) {
               synchronized (ae.class) {
                  parser = b;
                  if (parser == null) {
                     parser = new be_2(ae.a);
                     b = parser;
                  }
               }
            }

            return parser;
      }
   }
}
