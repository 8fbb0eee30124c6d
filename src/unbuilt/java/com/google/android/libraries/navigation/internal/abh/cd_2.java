/*
 * Builds one shared instance in the static block and answers int-keyed requests through one
 * dispatch method that keeps no flag. Reads always report 1, and writes change nothing.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class cd_2 extends bk_2 implements db_2 {
   private cd_2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            // With no flag field, code 1 always yields 1 whatever arg is.
            return (byte)1;
         case 1:
         default:
            // Code 2 and any code outside 1 to 7, such as 9 giving 8, return null and change no
            // state.
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", ""};
            return new dm_2(a, "", fieldInfo);
         case 3:
            return new cd_2();
         case 4:
            return new cc_2();
         case 5:
            return a;
         case 6:
            // The local copy is returned so the volatile b is not read again after the check.
            di_2 parser = b;
            if (parser == null) {
               synchronized(cd_2.class) {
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

   public static final cd_2 a;
   private static volatile di_2 b;
   private int c;
   private nx_2 d;

   static {
      cd_2 instance = new cd_2();
      a = instance;
      bk_2.E(cd_2.class, instance);
   }
}
