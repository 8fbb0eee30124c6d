/*
 * Fieldless type whose a(int, Object) ignores arg0 and answers requests 1 to 7 by index. The
 * default instance that the static block stores in a backs cases 2, 5 and 6 and ak_2's
 * constructor.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class al_2 extends bk_2 implements db_2 {
   public static final al_2 a;
   private static volatile di_2 b;

   static {
      al_2 defaultInstance = new al_2();
      a = defaultInstance;
      bk_2.E(al_2.class, defaultInstance);
   }

   private al_2() {
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Request 4 returns a new al_2, while request 6 returns the shared a itself.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            return new dm_2(al_2.a, "", null);
         case 3:
            return new al_2();
         case 4:
            return new ak_2();
         case 5:
            return al_2.a;
         case 6:
            di_2 parser = b;
            if (parser == null) {
               synchronized (al_2.class) {
                  // Re-check under the lock so a parser stored by another thread in the meantime
                  // is reused rather than replaced.
                  parser = b;
                  if (parser == null) {
                     parser = new be_2(al_2.a);
                     b = parser;
                  }
               }
            }

            return parser;
      }
   }
}
