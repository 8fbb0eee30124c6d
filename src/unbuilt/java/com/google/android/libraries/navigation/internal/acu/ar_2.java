/*
 * Carries an int, two strings and z_2 and n_2 references, and serves numbered requests through a,
 * where method minus one selects the case. The byte h holds a flag: it starts at 2, case 0 reports
 * it, and any method value outside the listed cases stores 0 or 1, depending on whether arg is
 * null.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.zv.n_2;

public final class ar_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final ar_2 a;
   public int b;
   public String d;
   public z_2 e;
   public n_2 f;
   private static volatile di_2 g = null;
   private byte h;
   public String c;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(ar_2.class, a = new ar_2());
   }

   private ar_2() {
      dl_2 empty = dl_2.a;
      // The value 2 marks the flag as not yet set, distinct from the 0 and 1 that the default
      // branch writes.
      this.h = 2;
      this.c = "";
      this.d = "";
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.h;
         case 3:
            return new ar_2();
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new dm_2(a, "", objects);
         case 4:
            return new aq_2();
         case 5:
            return a;
         case 6:
            // The volatile g is tested once without the lock and again inside it, so only one
            // parser is ever stored, even under concurrent first calls.
            di_2 parser = g;
            if (parser == null) {
               synchronized(ar_2.class) {
                  parser = g;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     g = parser;
                  }
               }
            }

            return parser;
         default:
            this.h = (byte)(arg == null ? 0 : 1);
            return null;
      }
   }
}
