/*
 * Holds a public int b, explicitly started at 0, and a public Object c, and answers numbered
 * requests in a(int, Object). Case 2 hands dm_2 the default instance with fifteen classes of this
 * package after two leading entries. Case 4 returns c_2, whose constructor reads a, and case 6
 * lazily caches a be_2 on a.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class aj_2 extends bk_2 implements db_2 {
   public static final aj_2 a;
   private static volatile di_2 d;
   /**
    * Starts at 0 in every instance, the default instance included.
    */
   public int b = 0;
   public Object c;

   static {
      aj_2 defaultInstance = new aj_2();
      a = defaultInstance;
      bk_2.E(aj_2.class, defaultInstance);
   }

   private aj_2() {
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
            // dm_2 receives these entries in exactly this order, so inserting, removing or
            // reordering a class changes its input.
            Object[] objects = new Object[]{
               "",
               "",
               k_2.class,
               ai_2.class,
               q_2.class,
               e_2.class,
               y_2.class,
               ae.class,
               i_2.class,
               m_2.class,
               ag_2.class,
               g_2.class,
               o_2.class,
               u_2.class,
               s_2.class,
               ac_2.class,
               w_2.class
            };
            return new dm_2(
               aj_2.a,
               "",
               objects
            );
         case 3:
            return new aj_2();
         case 4:
            // Returns c_2, whose constructor is seeded with aj_2.a.
            return new c_2();
         case 5:
            return aj_2.a;
         case 6:
            di_2 parser = d;
            if (parser == null) {
               synchronized (aj_2.class) {
                  parser = d;
                  if (parser == null) {
                     parser = new be_2(aj_2.a);
                     d = parser;
                  }
               }
            }

            return parser;
      }
   }
}
