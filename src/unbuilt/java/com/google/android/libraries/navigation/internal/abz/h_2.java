/*
 * Models a message whose public fields are an int, a long, a boolean, three floats and a bk_2
 * reference, around one shared default instance a. Its a(int, Object) answers the runtime's method
 * ids with a flag, a dm_2 built from a seven-entry array, new h_2 or g_2 objects, the default
 * instance, or a lazily created be_2 parser. Other code reaches this type as a field of z_2.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class h_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   /**
    * Written once under the class lock; volatile so a reader never sees a half-built parser.
    */
   private static volatile di_2 i;
   public static final h_2 a = new h_2();
   public int b;
   public float d;
   public long c;
   public boolean g;
   public float e;
   public float f;
   public bk_2 h;

   private h_2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      dm_2 info;
      // Dispatch on the message runtime's method id.
      switch (method - 1) {
         // Id 1 maps to case 0 and returns 1 as a byte.
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // The seven array entries go with a into the dm_2 that case 2 returns.
            Object[] objects = new Object[]{"", "", "", "", "", "", ""};
            info = new dm_2(a, "", objects);
            return info;
         case 3:
            return new h_2();
         case 4:
            return new g_2();
         case 5:
            return a;
         case 6:
            // Reading the volatile field once into a local spares a second read on the fast path.
            // The null check repeats inside the lock because another thread may have set the field
            // while this one waited.
            di_2 parser = i;
            if (parser == null) {
               synchronized(h_2.class) {
                  parser = i;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     i = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      // Runs after a is assigned, because static initializers run top to bottom.
      E(h_2.class, a);
   }
}
