/*
 * Holds a compass view and chooses its drawables based on the night-mode flag h. c_2 updates h and
 * calls a(), b_2 sets the view's visibility mode, and a_2 passes clicks to b. The two listeners
 * are created with the object and keep a reference to it, so they see the same view and the same
 * flag.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.concurrent.Executor;

public final class d_2 {
   public final com.google.android.libraries.geo.mapcore.internal.ui.b_2 a;
   public final com.google.android.libraries.navigation.internal.nm.m_2 c;
   public final com.google.android.libraries.navigation.internal.nm.m_2 d;
   public final Executor e;
   public final com.google.android.libraries.navigation.internal.tt.h_2 b;
   public final t_2 f = new b_2(this);
   public final t_2 g = new c_2(this);
   /**
    * Starts false, so a() uses the drawables for the false case until a true value arrives through
    * c_2.
    */
   public boolean h = false;

   public d_2(final com.google.android.libraries.geo.mapcore.internal.ui.b_2 compassView, com.google.android.libraries.navigation.internal.tt.h_2 clickHandler, com.google.android.libraries.navigation.internal.nm.m_2 firstValue, com.google.android.libraries.navigation.internal.nm.m_2 secondValue, Executor executor) {
      as_2.q(compassView);
      this.a = compassView;
      this.b = clickHandler;
      this.c = firstValue;
      this.d = secondValue;
      this.e = executor;
   }

   /**
    * Sets the needle drawable every time, then picks the north and background drawables from h; it
    * must be called again after h changes for the view to update.
    */
   public final void a() {
      this.a.setNeedleDrawableId(com.google.android.libraries.navigation.internal.ed.c_2.h);
      int northDrawableId;
      if (this.h) {
         northDrawableId = com.google.android.libraries.navigation.internal.ed.c_2.j;
      } else {
         northDrawableId = com.google.android.libraries.navigation.internal.ed.c_2.i;
      }

      this.a.setNorthDrawableId(northDrawableId);
      int backgroundDrawableId;
      if (this.h) {
         backgroundDrawableId = com.google.android.libraries.navigation.internal.eb.c_2.B;
      } else {
         backgroundDrawableId = com.google.android.libraries.navigation.internal.eb.c_2.C;
      }

      this.a.setBackgroundDrawableId(backgroundDrawableId);
   }
}
