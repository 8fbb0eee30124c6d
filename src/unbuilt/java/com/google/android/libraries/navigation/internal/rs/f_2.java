/*
 * Callback that moves the host's session view into a container and then sets the session's k flag
 * and calls Q() on its b().
 */
package com.google.android.libraries.navigation.internal.rs;

import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.ia.q_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class f_2 implements q_2 {
   public final j_2 a;
   public final ViewGroup b;

   public f_2(j_2 holder, ViewGroup container) {
      this.a = holder;
      this.b = container;
   }

   @Override
   public final void a(Object unused) {
      j_2 host = this.a;
      com.google.android.libraries.navigation.internal.nt.h_2 session = host.b;
      as_2.q(session);
      host.j = session.a();
      // Android rejects adding a view that already has a parent, so the view is first detached
      // from any earlier container.
      if (host.j.getParent() != null) {
         ViewGroup parent = (ViewGroup)host.j.getParent();
         parent.removeView(host.j);
      }

      // Index 0 places the view first among the container's children, so it is drawn beneath the
      // others.
      this.b.addView(host.j, 0);
      as_2.k(!host.h);
      // h is raised only when g is set and otherwise keeps its value.
      if (host.g) {
         host.h = true;
      }

      session.k = true;
      session.b().Q();
   }
}
