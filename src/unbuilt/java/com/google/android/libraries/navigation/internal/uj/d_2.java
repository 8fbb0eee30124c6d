/*
 * Replays g_2's stored event f through g_2.a; h_2 calls it on sh.m_2 events.
 */
package com.google.android.libraries.navigation.internal.uj;

final class d_2 {
   final g_2 a;

   public d_2(g_2 controller) {
      super();
      this.a = controller;
   }

   public final void a() {
      g_2 controller = this.a;
      controller.a(controller.f);
   }
}
