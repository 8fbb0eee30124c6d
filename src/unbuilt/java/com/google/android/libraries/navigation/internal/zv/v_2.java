/*
 * Holds two public ints and answers numbered requests through a(int, Object). The static block
 * stores the single default instance in a and passes it to bk_2.E. Cases 2, 5 and 6 and u_2's
 * constructor all read a.
 */
package com.google.android.libraries.navigation.internal.zv;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class v_2 extends bk_2 implements db_2 {
   public static final v_2 a;
   /**
    * Parser cache filled on the first case 6 request; volatile so a thread that reads it non-null
    * sees a fully built be_2.
    */
   private static volatile di_2 d;
   public int b;
   public int c;

   static {
      v_2 defaultInstance = new v_2();
      a = defaultInstance;
      bk_2.E(v_2.class, defaultInstance);
   }

   private v_2() {
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Requests are shifted down by one, so 1 reaches case 0 and 7 reaches case 6; 2 and anything
      // outside 1 to 7 return null, and arg0 is never read.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", e_2.a};
            return new dm_2(v_2.a, "", objects);
         case 3:
            return new v_2();
         case 4:
            return new u_2();
         case 5:
            return v_2.a;
         case 6:
            di_2 parser = d;
            if (parser == null) {
               synchronized (v_2.class) {
                  parser = d;
                  if (parser == null) {
                     parser = new be_2(v_2.a);
                     d = parser;
                  }
               }
            }

            return parser;
      }
   }
}
