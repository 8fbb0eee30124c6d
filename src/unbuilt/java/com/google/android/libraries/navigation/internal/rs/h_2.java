/*
 * Listener that passes a Boolean carried by an event to A() on the host session's b(). It does
 * nothing when the host has no session.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

final class h_2 implements t_2 {
   final j_2 a;

   public h_2(j_2 owner) {
      this.a = owner;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.nm.m_2 event) {
      aq_2.a.f();
      com.google.android.libraries.navigation.internal.nt.h_2 session = this.a.b;
      if (session != null) {
         // The value is unboxed below, so the event must carry a non-null Boolean.
         Boolean val = (Boolean)event.c();
         as_2.q(val);
         boolean showPins = val;
         session.b().A(showPins);
      }

   }
}
