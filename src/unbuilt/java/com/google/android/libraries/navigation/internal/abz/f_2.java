/*
 * Models a message with one int, two double and two long public fields, built around one shared
 * default instance a. The message runtime calls a(int, Object) with a method id and gets back a
 * flag, a dm_2 description, a new f_2 or e_2, the default instance, or a be_2 parser built lazily
 * from a. The static block registers a once the class loads.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class f_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   /**
    * Starts null and is filled on the first request for method id 7; volatile so other threads see
    * the finished parser.
    */
   private static volatile di_2 g;
   public static final f_2 a = new f_2();
   public int b;
   public double e;
   public double f;
   public long c;
   public long d;

   private f_2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      dm_2 info;
      // Dispatch on the message runtime's method id.
      switch (method - 1) {
         // Ids start at 1, so id 1 lands here after the subtraction and always yields the byte 1.
         case 0:
            return (byte)1;
         case 1:
         // Id 2 and any id outside 1 to 7 return null.
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            info = new dm_2(a, "", objects);
            return info;
         case 3:
            return new f_2();
         case 4:
            return new e_2();
         case 5:
            return a;
         case 6:
            // Method id 7 gives 7 - 1 = 6. The field is read into a local, then re-read under the
            // class lock before creating, so two racing threads still store just one parser.
            di_2 parser = g;
            if (parser == null) {
               synchronized(f_2.class) {
                  parser = g;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     g = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      // Static initializers run in textual order, so a is already assigned and E receives a
      // non-null default instance.
      E(f_2.class, a);
   }
}
