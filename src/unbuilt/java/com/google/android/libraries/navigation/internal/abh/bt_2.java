/*
 * Builds one shared instance in the static block and answers int-keyed requests through one
 * dispatch method, but keeps no flag byte. Code 1 always returns 1, and code 2 changes nothing.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.co_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;

public final class bt_2 extends bk_2 implements db_2 {
   private bt_2() {
      // Reading co_2.a and dl_2.a makes the JVM initialize those classes, if it has not already,
      // before the first bt_2 finishes construction.
      co_2 defaultValue = co_2.a;
      dl_2 otherDefaultValue = dl_2.a;
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         // Code 2 and any value outside 1 to 7 land here and return null without changing state.
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", ""};
            return new dm_2(a, "", fieldInfo);
         case 3:
            return new bt_2();
         case 4:
            return new bs_2();
         case 5:
            return a;
         case 6:
            // Only the first caller that finds b null under the lock creates the be_2, and later
            // callers get that same one.
            di_2 parser = b;
            if (parser == null) {
               synchronized(bt_2.class) {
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

   public static final bt_2 a;
   private static volatile di_2 b;
   private int c;
   private nx_2 d;

   static {
      bt_2 instance = new bt_2();
      a = instance;
      bk_2.E(bt_2.class, instance);
   }
}
