/*
 * Holds a single instance a, made in the static block before any outside code can use the class,
 * and one dispatch method on an int code. The flag byte e is its only changing state.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.act.an_2;

public final class bz_2 extends bk_2 implements db_2 {
   private bz_2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Subtracting one maps codes 1 to 7 onto cases 0 to 6. For example, code 7 reaches case 6
      // and returns the cached be_2.
      switch(method - 1) {
         case 0:
            return this.e;
         case 1:
         default:
            this.e = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", ""};
            return new dm_2(a, "", fieldInfo);
         case 3:
            return new bz_2();
         case 4:
            return new by();
         case 5:
            return a;
         case 6:
            di_2 parser = b;
            if (parser == null) {
               // Locking on the class object keeps two threads from both creating a be_2 when they
               // see b null at the same time.
               synchronized(bz_2.class) {
                  parser = b;
                  if (parser == null) {
                     be_2 created = new be_2(a);
                     b = created;
                     parser = created;
                  }
               }
            }

            return parser;
      }
   }

   public static final bz_2 a;
   private static volatile di_2 b;
   private int c;
   private an_2 d;
   private byte e = 2;

   static {
      bz_2 instance = new bz_2();
      a = instance;
      bk_2.E(bz_2.class, instance);
   }
}
