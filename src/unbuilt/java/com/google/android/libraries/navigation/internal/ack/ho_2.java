/*
 * Keeps a cached byte e next to a private int and a bs_2 field, with a shared default instance a
 * registered with bk_2. Its a(int, Object) returns e for code 1. Codes 3 to 7 give a dm_2, a new
 * ho_2, a new hn_2, the instance a, or a lazily made be_2. Any other code records in e whether arg
 * was null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class ho_2 extends bk_2
        implements db_2 {
   private ho_2() {
      z_2 defaultValue = z_2.b;
   }

   /**
    * e starts at 2, a value neither write below produces. The fall-through branch overwrites it
    * with 0 or 1, and code 1 reads it back.
    */
   private byte e = 2;
   private int c;
   private bs_2 d;
   public static final ho_2 a;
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
                        // Example: a call with code 2 and a non-null arg stores 1 in e and returns
                        // null. A later code 1 call then returns 1 in place of the starting 2.
                        if (arg == null) {
                           methodToInvoke = 0;
                        } else {
                           methodToInvoke = 1;
                        }

                        e = (byte)methodToInvoke;
                        return null;
                     } else {
                        di_2 parser = b;
                        if (parser == null) {
                            synchronized(ho_2.class) {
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
                  return new hn_2();
               }
            } else {
               return new ho_2();
            }
         } else {
            Object[] objects = new Object[]{"", ""};
            return new dm_2(a, "", objects);
         }
      } else {
          return this.e;
      }
   }

   static {
       bk_2.E(ho_2.class, a=new ho_2());
   }
}
