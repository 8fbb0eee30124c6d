/*
 * Adapts g_2 to the q_2 interface. Only ax and ay do work: they forward to g_2, which subscribes
 * to state events on ax and drops all its registrations on ay. aB and the other callbacks are
 * empty.
 */
package com.google.android.libraries.navigation.internal.uj;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.ua.q_2;

public final class k_2 implements q_2 {
   private final g_2 a;

   public k_2(g_2 controller) {
      super();
      this.a = controller;
   }

   @Override
   public final void aB(com.google.android.libraries.navigation.internal.ub.a_2 previous,
         com.google.android.libraries.navigation.internal.ub.a_2 current) {
   }

   @Override
   public final void au(Configuration configuration) {
   }

   @Override
   public final void aw(Bundle bundle) {
   }

   @Override
   public final void ax() {
      this.a.ax();
   }

   @Override
   public final void ay() {
      this.a.ay();
   }

   @Override
   public final void d(Bundle bundle) {
   }

   @Override
   public final void e() {
   }
}
