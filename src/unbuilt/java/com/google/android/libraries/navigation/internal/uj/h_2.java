/*
 * Bus subscriber for sh.m_2 events that calls the stored d_2's a() on each delivery, replaying
 * g_2's current event; the cast throws ClassCastException for any other event type.
 */
package com.google.android.libraries.navigation.internal.uj;

import com.google.android.libraries.navigation.internal.ia.aq_2;

public final class h_2 extends com.google.android.libraries.navigation.internal.ja.l_2 {
   public h_2(Class eventType, d_2 refresher, aq_2 threadChecker) {
      super(eventType, refresher, threadChecker);
   }

   @Override
   protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
      d_2 refresher = (d_2) this.b;
      com.google.android.libraries.navigation.internal.sh.m_2 typedEvent = (com.google.android.libraries.navigation.internal.sh.m_2) event;
      refresher.a();
   }
}
