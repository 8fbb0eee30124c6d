/*
 * Defines a final class with three public fields (an int b, a long c and an ae d) and one shared
 * default instance a, which is registered with bk_2 when the class loads. The overridden a(int,
 * Object) answers by code. Code 1 returns the byte 1, 3 a dm_2 built from a, 4 a new hk_2, 5 a new
 * hj_2, 6 the instance a, and 7 a be_2 made once and cached. Any other code returns null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class hk_2 extends bk_2
        implements db_2 {
   private hk_2() {
   }

   public static final hk_2 a;
   private static volatile di_2 e;
   public int b;
   public long c;
   public ae d;

   @Override
   protected final Object a(int methodToInvoke, Object arg) {
      // Codes are shifted down by one, so code 7 becomes index 6 and reaches the be_2 branch. Code
      // 2 becomes 1, matches no test and returns null.
      int methodIndex = methodToInvoke - 1;
      if (methodIndex != 0) {
         if (methodIndex != 2) {
            if (methodIndex != 3) {
               if (methodIndex != 4) {
                  if (methodIndex != 5) {
                     if (methodIndex != 6) {
                        return null;
                     } else {
                        di_2 parser = e;
                        if (parser == null) {
                            synchronized(hk_2.class) {
                                parser = e;
                                if (parser == null) {
                                    parser = new be_2(a);
                                    e = parser;
                                }
                            }
                        }

                        return parser;
                     }
                  } else {
                     return a;
                  }
               } else {
                  return new hj_2();
               }
            } else {
               return new hk_2();
            }
         } else {
            Object[] objects = new Object[]{"", "", ""};
            return new dm_2(a, "", objects);
         }
      } else {
         byte initialized = 1;
          return initialized;
      }
   }

   static {
       bk_2.E(hk_2.class, a=new hk_2());
   }
}
