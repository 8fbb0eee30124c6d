/*
 * Bus subscriber that passes each delivered event, cast to ta.b_2, to the stored f_2's a(); g_2.ax
 * registers it with aq_2.a.
 */
package com.google.android.libraries.navigation.internal.uj;

import com.google.android.libraries.navigation.internal.ia.aq_2;

public final class i_2 extends com.google.android.libraries.navigation.internal.ja.l_2 {
   public i_2(Class eventType, f_2 stateHandler, aq_2 threadChecker) {
      super(eventType, stateHandler, threadChecker);
   }

   @Override
   protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
      ((f_2) this.b).a((com.google.android.libraries.navigation.internal.ta.b_2) event);
   }
}
