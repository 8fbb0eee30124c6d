/*
 * Answers numbered requests in a by subtracting one and switching, so method 1 reaches case 0 and
 * method 7 reaches case 6. The static block creates the single instance a and passes it with the
 * class to bk_2.E before any request can use it. Case 2 lists ao_2.class in its object array.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ap_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final ap_2 a;
   private static volatile di_2 c = null;
   public cb_2 b;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(ap_2.class, a = new ap_2());
   }

   private ap_2() {
      // b starts as the shared dl_2.a value rather than null.
      this.b = dl_2.a;
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            // The flag is fixed at 1, and method values outside the listed cases return null
            // without changing any field.
            return (byte)1;
         case 3:
            return new ap_2();
         case 2:
            Object[] objects = new Object[]{"", ao_2.class};
            return new dm_2(a, "", objects);
         case 4:
            return new ak_2();
         case 5:
            return a;
         case 6:
            di_2 parser = c;
            if (parser == null) {
               synchronized(ap_2.class) {
                  parser = c;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     c = parser;
                  }
               }
            }

            return parser;
         default:
            return null;
      }
   }
}
