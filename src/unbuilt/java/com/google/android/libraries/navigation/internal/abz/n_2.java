/*
 * Models a message type that declares no fields of its own, holding only its shared default
 * instance a and a lazily built parser. For method ids 1 to 7 a(int, Object) returns a flag, a
 * dm_2 built with a null array, new n_2 or m_2 objects, the default instance, or the parser.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class n_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   /**
    * Volatile so that publishing the parser under the lock is seen by readers that skip the lock.
    */
   private static volatile di_2 b;
   public static final n_2 a = new n_2();

   private n_2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      dm_2 info;
      // Dispatch on the message runtime's method id.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // With no fields declared, null is passed instead of an object array.
            info = new dm_2(a, "", null);
            return info;
         case 3:
            return new n_2();
         case 4:
            return new m_2();
         case 5:
            return a;
         case 6:
            di_2 parser = b;
            // Only the first caller that finds the field null builds the parser. The second check
            // inside the lock stops a thread that waited on the lock from building another.
            if (parser == null) {
               synchronized(n_2.class) {
                  parser = b;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     b = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      // Runs after a exists, so the registered default is never null.
      E(n_2.class, a);
   }
}
