/*
 * Passes night-mode changes to a public listener held in e, and forwards a mode setting to
 * controller a when one is attached.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.NightModeChangedEvent;
import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.controls.y_2;

import java.util.concurrent.Executor;

public final class q_2 {
   private y_2 e;
   public com.google.android.libraries.navigation.internal.el.c_2 a;
   public final Executor b;
   public com.google.android.libraries.navigation.internal.em.a_2 c;
   public final t_2 d = new p_2(this);

   public q_2(Executor executor) {
      this.b = executor;
   }

   public final void c(y_2 listenerHolder) {
      this.e = listenerHolder;
      com.google.android.libraries.navigation.internal.el.c_2 controller = this.a;
      // Registering a listener while a controller exists immediately delivers the controller's
      // current c() value, so the listener does not have to wait for the next change.
      if (controller != null && listenerHolder != null) {
         this.a(controller.c());
      }
   }

   public final void b(com.google.android.libraries.navigation.internal.em.a_2 mode) {
      // The mode is stored even when no controller is attached yet.
      this.c = mode;
      com.google.android.libraries.navigation.internal.el.c_2 controller = this.a;
      if (controller != null) {
         // With a controller present, the mode is set on it and b() is called to apply it.
         controller.i = mode;
         controller.b();
      }
   }

   public final void a(boolean nightMode) {
      y_2 listenerHolder = this.e;
      // Without a registered listener the change is dropped.
      if (listenerHolder != null) {
         listenerHolder.a.onNightModeChanged(new NightModeChangedEvent(nightMode));
      }
   }
}
