/*
 * Models a message with private int, string and z_2 fields, around one shared default instance a.
 * Unlike most types here, its fields are private, and the constructor gives the string and z_2
 * fields non-null starting values. The runtime uses a(int, Object) to get a flag, a dm_2 built
 * with a null array, new r_2 or q_2 objects, the default instance, or a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class r_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   private static volatile di_2 b;
   public static final r_2 a = new r_2();
   private int c;
   private String e;
   /**
    * The fully qualified type is the ado package's z_2, not this package's z_2 message.
    */
   private com.google.android.libraries.navigation.internal.ado.z_2 d;

   private r_2() {
      // Every new instance, the default included, starts d at the shared constant z_2.b, so d is
      // never null on creation.
      this.d = com.google.android.libraries.navigation.internal.ado.z_2.b;
      // The string starts empty rather than null.
      this.e = "";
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
            // dm_2 gets null rather than an object array.
            info = new dm_2(a, "", null);
            return info;
         case 3:
            return new r_2();
         case 4:
            return new q_2();
         case 5:
            return a;
         case 6:
            di_2 parser = b;
            // Double-checked creation under r_2.class, so at most one parser is stored.
            if (parser == null) {
               synchronized(r_2.class) {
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
      // a is assigned above, so E sees a non-null default.
      E(r_2.class, a);
   }
}
