/*
 * Holds two public floats and a private int, answering numbered requests in a(int, Object); the
 * default instance built in the static block is stored in a before bk_2.E receives it.
 */
package com.google.android.libraries.navigation.internal.zv;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class x_2 extends bk_2 implements db_2 {
   public static final x_2 a;
   private static volatile di_2 d;
   private int e;
   public float b;
   public float c;

   static {
      x_2 defaultInstance = new x_2();
      a = defaultInstance;
      bk_2.E(x_2.class, defaultInstance);
   }

   /**
    * Private, so new x_2 objects come only from the static block and from case 3.
    */
   private x_2() {
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // The shift by one means request 3 reaches case 2 and request 6 reaches case 5, which
      // returns the shared a itself rather than a new object.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new dm_2(x_2.a, "", objects);
         case 3:
            return new x_2();
         case 4:
            return new w_2();
         case 5:
            return x_2.a;
         case 6:
            di_2 parser = d;
            if (parser == null) {
               synchronized (x_2.class) {
                  // Second read under the class lock keeps two racing threads from each building
                  // and storing their own be_2.
                  parser = d;
                  if (parser == null) {
                     parser = new be_2(x_2.a);
                     d = parser;
                  }
               }
            }

            return parser;
      }
   }
}
