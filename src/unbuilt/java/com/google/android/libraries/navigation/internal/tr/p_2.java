/*
 * Listener that unboxes a Boolean event value and hands it to q_2.a(), which notifies any
 * registered night-mode listener; unboxing throws on null.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

final class p_2 implements t_2 {
   final q_2 a;

   public p_2(q_2 forwarder) {
      this.a = forwarder;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.nm.m_2 event) {
      Boolean value = (Boolean)event.c();
      as_2.q(value);
      boolean nightMode = value;
      this.a.a(nightMode);
   }
}
