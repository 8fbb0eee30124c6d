/*
 * Holds an int b, an Object c and a cb_2 d, and serves numbered requests through a, using method
 * minus one as the case. Its flag byte f starts at 2, and the default branch sets it to 0 or 1 by
 * whether arg is null. The array in case 2 names az$a.class, and case 4 hands out an av_2 built
 * over this class's static instance.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class az_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final az_2 a;
   private byte f;
   private static volatile di_2 e = null;
   public int b;
   public Object c;
   public cb_2 d;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(az_2.class, a = new az_2());
   }

   private az_2() {
      this.f = 2;
      // b is set to 0 explicitly, which matches the int default.
      this.b = 0;
      this.d = dl_2.a;
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.f;
         case 3:
            return new az_2();
         case 2:
            Object[] objects = new Object[]{"", "", "", az$a.class};
            return new dm_2(a, "", objects);
         case 4:
            return new av_2();
         case 5:
            return a;
         case 6:
            di_2 parser = e;
            if (parser == null) {
               synchronized(az_2.class) {
                  parser = e;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     e = parser;
                  }
               }
            }

            return parser;
         default:
            this.f = (byte)(arg == null ? 0 : 1);
      }

      return null;
   }
}
