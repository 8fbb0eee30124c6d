/*
 * Models a message with three int fields and one string field, around one shared default instance
 * a. The runtime drives it through a(int, Object): a flag for id 1, a dm_2 description for id 3,
 * new l_2 or k_2 objects, the default instance, and a lazily created be_2 parser for id 7. z_2
 * lists l_2.class in its own dm_2 array.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class l_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   /**
    * Stays null until the first parser request and is then set exactly once under the class lock.
    */
   private static volatile di_2 f;
   public static final l_2 a = new l_2();
   public String c;
   public int b;
   public int d;
   public int e;

   private l_2() {
      // Starts the string field non-null, so readers get an empty string rather than null before
      // anything is set.
      this.c = "";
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
            // The fourth entry is i_2's shared instance, not a string, so the dm_2 gets i_2's int
            // test along with a.
            Object[] objects = new Object[]{"", "", "", i_2.a, ""};
            info = new dm_2(a, "", objects);
            return info;
         case 3:
            return new l_2();
         case 4:
            return new k_2();
         case 5:
            return a;
         case 6:
            di_2 parser = f;
            // Double-checked locking on l_2.class, so concurrent callers share one parser.
            if (parser == null) {
               synchronized(l_2.class) {
                  parser = f;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     f = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      // The default instance is assigned above this block, so it is non-null when passed to E.
      E(l_2.class, a);
   }
}
