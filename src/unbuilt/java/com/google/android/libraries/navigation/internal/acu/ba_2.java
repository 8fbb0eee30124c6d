/*
 * Wraps one cb_2 field, b, and serves numbered requests through a on method minus one; its case 2
 * array names az_2.class. Byte d starts at 2; case 0 reports it, and the default branch rewrites
 * it to 0 for a null arg or 1 otherwise. Case 4 gives an au_2 tied to this class's static
 * instance.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ba_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   public static final ba_2 a;
   private static volatile di_2 c = null;
   public cb_2 b;
   private byte d;

   static {
      com.google.android.libraries.navigation.internal.ado.bk_2.E(ba_2.class, a = new ba_2());
   }

   private ba_2() {
      this.d = 2;
      this.b = dl_2.a;
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.d;
         case 3:
            return new ba_2();
         case 2:
            Object[] objects = new Object[]{"", az_2.class};
            return new dm_2(a, "", objects);
         case 4:
            return new au_2();
         case 5:
            return a;
         case 6:
            // The volatile c is read once outside the lock and rechecked inside, so concurrent
            // first calls still store only one parser.
            di_2 parser = c;
            if (parser == null) {
               synchronized(ba_2.class) {
                  parser = c;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     c = parser;
                  }
               }
            }

            return parser;
         default:
            this.d = (byte)(arg == null ? 0 : 1);
      }

      return null;
   }
}
