/*
 * Fans lifecycle and state callbacks out to a fixed list of controllers and starts or stops them
 * as a group. The controllers run only while the host is started (g) and navigation is active (c);
 * h records whether they are currently running, so that b() and a() each act once per transition.
 * ax and ay change g, while other classes change c, and each change takes effect only after b() or
 * a() is called.
 */
package com.google.android.libraries.navigation.internal.tr;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.callout.ay_2;
import com.google.android.libraries.navigation.internal.callout.az_2;
import com.google.android.libraries.navigation.internal.ua.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class l_2 implements com.google.android.libraries.navigation.internal.ua.q_2 {
   /**
    * Navigation-active flag. m_2 sets it and then calls b(); n_2 clears it and then calls a().
    */
   public boolean c = false;
   private final List d;
   private final y_2 e;
   private boolean g = false;
   private boolean h = false;
   public final com.google.android.libraries.navigation.internal.ve.c_2 a;
   public final com.google.android.libraries.navigation.internal.tt.n_2 b;
   private final com.google.android.libraries.navigation.internal.ua.n_2 f;

   public l_2(List controllers, y_2 sink, com.google.android.libraries.navigation.internal.ve.c_2 mapController, com.google.android.libraries.navigation.internal.tt.n_2 cameraController, com.google.android.libraries.navigation.internal.ua.n_2 settings) {
      // Copies the list, so later changes to the caller's list don't reach this object. Elements
      // must implement ua.q_2 for aB and ua.c_2 for the other callbacks, or the casts throw
      // ClassCastException.
      this.d = new ArrayList(controllers);
      this.e = sink;
      this.a = mapController;
      this.b = cameraController;
      this.f = settings;
   }

   @Override
   public final void aB(com.google.android.libraries.navigation.internal.ub.a_2 previous, com.google.android.libraries.navigation.internal.ub.a_2 current) {
      Iterator iterator = this.d.iterator();

      while(iterator.hasNext()) {
         ((com.google.android.libraries.navigation.internal.ua.q_2)iterator.next()).aB(previous, current);
      }

   }

   @Override
   public final void au(Configuration configuration) {
      Iterator iterator = this.d.iterator();

      while(iterator.hasNext()) {
         ((com.google.android.libraries.navigation.internal.ua.c_2)iterator.next()).au(configuration);
      }

   }

   @Override
   public final void aw(Bundle bundle) {
      Iterator iterator = this.d.iterator();

      while(iterator.hasNext()) {
         ((com.google.android.libraries.navigation.internal.ua.c_2)iterator.next()).aw(bundle);
      }

   }

   @Override
   public final void ax() {
      // The trace span is closed on both the normal and the failing path; an error raised while
      // closing is attached as suppressed to the original failure, which is then rethrown.
      com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("NavigationControllers.onHostStarted()");
      try {
         this.g = true;
         this.b();
      } catch (Throwable failure) {
         if (span != null) {
            try {
               o7.a_2.f();
            } catch (Throwable closeFailure) {
               failure.addSuppressed(closeFailure);
            }
         }

         throw failure;
      }

      if (span != null) {
         o7.a_2.f();
      }
   }

   @Override
   public final void ay() {
      this.g = false;
      this.a();
   }

   public final void a() {
      // Stops only if the controllers are running and either condition is gone, for example when
      // the host stops while navigation is still active. Each controller gets ay() before the sink
      // is cleared with o(null).
      if (this.h && (!this.g || !this.c)) {
         Iterator iterator = this.d.iterator();

         while(iterator.hasNext()) {
            ((com.google.android.libraries.navigation.internal.ua.c_2)iterator.next()).ay();
         }

         this.e.o(null);
         this.h = false;
      }
   }

   public final void b() {
      // Starts only when both conditions hold and the controllers are not already running, so
      // repeated calls do nothing. Each controller's ax() runs before the sink's n().
      if (this.g && this.c && !this.h) {
         Iterator iterator = this.d.iterator();

         while(iterator.hasNext()) {
            ((com.google.android.libraries.navigation.internal.ua.c_2)iterator.next()).ax();
         }

         this.e.n();
         this.h = true;
      }
   }

   @Override
   public final void d(Bundle bundle) {
      Iterator iterator = this.d.iterator();

      while(iterator.hasNext()) {
         ((com.google.android.libraries.navigation.internal.ua.c_2)iterator.next()).d(bundle);
      }

   }

   @Override
   public final void e() {
      Iterator iterator = this.d.iterator();

      while(iterator.hasNext()) {
         ((com.google.android.libraries.navigation.internal.ua.c_2)iterator.next()).e();
      }

   }

   public final void j(ay_2 style) {
      com.google.android.libraries.navigation.internal.ua.n_2 settings = this.f;
      // The style is stored first; the settings are refreshed through a() only when settings.j is
      // set, and otherwise only the field changes.
      settings.f = style;
      if (settings.j != null) {
         settings.a();
      }

   }

   public final void k(az_2 style) {
      com.google.android.libraries.navigation.internal.ua.n_2 settings = this.f;
      settings.g = style;
      // Same pattern for the other style: it is stored, then pushed through h only when settings.j
      // is set.
      if (settings.j != null) {
         settings.h.b(((com.google.android.libraries.navigation.internal.ua.l_2)settings.i).a());
      }

   }
}
