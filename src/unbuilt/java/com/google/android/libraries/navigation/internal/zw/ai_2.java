/*
 * Holds two public ints and a private int, answering numbered requests in a(int, Object). Case 2
 * passes dm_2 four entries ending with a_2.a from the zu package. Case 6 builds and caches one
 * be_2 on the default instance.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ai_2 extends bk_2 implements db_2 {
   public static final ai_2 a;
   private static volatile di_2 d;
   private int e;
   public int b;
   public int c;

   static {
      ai_2 defaultInstance = new ai_2();
      a = defaultInstance;
      bk_2.E(ai_2.class, defaultInstance);
   }

   /**
    * Private, so outside this class instances come only through case 3 or the shared a.
    */
   private ai_2() {
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", com.google.android.libraries.navigation.internal.zu.a_2.a};
            return new dm_2(ai_2.a, "", objects);
         case 3:
            return new ai_2();
         case 4:
            return new ah_2();
         case 5:
            return ai_2.a;
         case 6:
            di_2 parser = d;
            if (parser == null) {
               synchronized (ai_2.class) {
                  // Second null check under the lock: a thread that waited here finds the parser
                  // the first thread stored and returns it.
                  parser = d;
                  if (parser == null) {
                     parser = new be_2(ai_2.a);
                     d = parser;
                  }
               }
            }

            return parser;
      }
   }
}
