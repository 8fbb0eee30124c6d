package com.google.android.libraries.navigation.internal.uj;

import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.sy.s_2;

/**
 * Forwards each update it receives to g_2.b, casting the update's c() value to s_2, which throws
 * ClassCastException for any other type.
 */
final class e_2 implements t_2 {
   final g_2 a;

   public e_2(g_2 controller) {
      super();
      this.a = controller;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.nm.m_2 update) {
      s_2 event = (s_2) update.c();
      this.a.b(event);
   }
}
