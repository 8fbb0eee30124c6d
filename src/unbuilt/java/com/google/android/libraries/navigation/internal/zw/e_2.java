/*
 * Fieldless type answering numbered requests in a(int, Object). Cases 2, 5 and 6 all build on the
 * default instance a, which the static block creates and passes to bk_2.E.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class e_2 extends bk_2 implements db_2 {
   public static final e_2 a;
   private static volatile di_2 b;

   static {
      e_2 defaultInstance = new e_2();
      a = defaultInstance;
      bk_2.E(e_2.class, defaultInstance);
   }

   /**
    * Private, so apart from the default instance, new e_2 objects come only from case 3.
    */
   private e_2() {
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
            return new dm_2(e_2.a, "", null);
         case 3:
            return new e_2();
         case 4:
            return new d_2();
         case 5:
            return e_2.a;
         case 6:
            di_2 parser = b;
            if (parser == null) {
               // Lock on the class only when no parser is cached yet; the inner re-read prevents a
               // second be_2.
               synchronized (e_2.class) {
                  parser = b;
                  if (parser == null) {
                     parser = new be_2(e_2.a);
                     b = parser;
                  }
               }
            }

            return parser;
      }
   }
}
