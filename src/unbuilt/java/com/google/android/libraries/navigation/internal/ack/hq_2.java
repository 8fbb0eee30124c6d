/*
 * Declares a final class with no fields of its own. Its default instance a is built in the field
 * initializer and then registered with bk_2 by the static block, which runs after it in text
 * order. Its a(int, Object) maps code 1 to the byte 1 and 3 to a dm_2 with a null array. Codes 4
 * and 5 give new hq_2 and hp_2 objects, 6 gives a and 7 a shared be_2. Other codes give null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class hq_2 extends bk_2
        implements db_2 {
   private hq_2() {
   }

   public static final hq_2 a = new hq_2();
   private static volatile di_2 b;

   @Override
   protected final Object a(int methodToInvoke, Object arg) {
      int methodIndex = methodToInvoke - 1;
      if (methodIndex != 0) {
         if (methodIndex != 2) {
            if (methodIndex != 3) {
               if (methodIndex != 4) {
                  if (methodIndex != 5) {
                     if (methodIndex != 6) {
                        return null;
                     } else {
                        di_2 parser = b;
                        // The lock is taken only while b is null. The second read inside it stops
                        // racing threads from each creating a be_2.
                        if (parser == null) {
                            synchronized(hq_2.class) {
                                parser = b;
                                if (parser == null) {
                                    parser = new be_2(a);
                                    b = parser;
                                }
                            }
                        }

                        return parser;
                     }
                  } else {
                     return a;
                  }
               } else {
                  return new hp_2();
               }
            } else {
               return new hq_2();
            }
         } else {
            return new dm_2(a, "", (Object[])null);
         }
      } else {
         byte initialized = 1;
          return (Object)initialized;
      }
   }

   static {
       bk_2.E(hq_2.class, hq_2.a);
   }
}
