/*
 * Models a message with two int fields and one double field, around one shared default instance a.
 * The runtime calls a(int, Object) with ids 1 to 7 and gets a flag, a dm_2 from a three-entry
 * array, new v_2 or u_2 objects, the default instance, or a parser built once on demand. Any other
 * id returns null.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class v_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   /**
    * Null until method id 7 is first requested.
    */
   private static volatile di_2 e;
   public static final v_2 a = new v_2();
   public int b;
   public int c;
   public double d;

   private v_2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      dm_2 info;
      // Dispatch on the message runtime's method id.
      switch (method - 1) {
         // For example, method 1 gives 1 - 1 = 0 and returns the byte 1, while method 8 falls to
         // default and returns null.
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            info = new dm_2(a, "", objects);
            return info;
         case 3:
            return new v_2();
         case 4:
            return new u_2();
         case 5:
            return a;
         case 6:
            di_2 parser = e;
            if (parser == null) {
               // The lock is taken only while the cached parser is still null, so later calls read
               // the volatile field without locking.
               synchronized(v_2.class) {
                  parser = e;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     e = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      // Runs once the default instance above has been built.
      E(v_2.class, a);
   }
}
