/*
 * Models a message that ties together other types here: an int field, an h_2 field, an ay_2 field
 * and two cb_2 fields. It is built around one shared default instance a. The runtime calls a(int,
 * Object) for a flag, a dm_2 whose array names am_2 and l_2 by class, new z_2 or y_2 objects, the
 * default instance, or a lazily built be_2 parser.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class z_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   private static volatile di_2 g;
   public static final z_2 a = new z_2();
   public int b;
   public ay_2 f;
   public cb_2 e;
   /**
    * Refers to this package's h_2 message, not the abr package's h_2.
    */
   public h_2 c;
   public cb_2 d;

   private z_2() {
      // Both cb_2 fields start as the one shared object dl_2.a, so a new instance never holds null
      // there.
      this.e = this.d = dl_2.a;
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
            // The array mixes strings with class literals. am_2.class and l_2.class give the dm_2
            // the types it needs alongside a.
            Object[] objects = new Object[]{"", "", "", am_2.class, "", l_2.class, ""};
            info = new dm_2(a, "", objects);
            return info;
         case 3:
            return new z_2();
         case 4:
            return new y_2();
         case 5:
            return a;
         case 6:
            di_2 parser = g;
            // The field is checked without the lock first and again under z_2.class, so concurrent
            // first calls store a single parser.
            if (parser == null) {
               synchronized(z_2.class) {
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
      // Static initializers run in order, so a is non-null when E registers it.
      E(z_2.class, a);
   }
}
