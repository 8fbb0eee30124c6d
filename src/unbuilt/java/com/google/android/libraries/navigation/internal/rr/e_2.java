/*
 * Event handler built in three kinds, each bound to one event type, that passes events on to the
 * listeners of the owning registry. Kind 0 sends non-null update info to each listener's b(). Kind
 * 1 sends a non-null location to c(). Any other kind reads the event as an enabled flag and
 * delivers it through a() only when it changes. Each branch locks the registry, the monitor its
 * add and remove methods hold, so dispatch never overlaps a listener change.
 */
package com.google.android.libraries.navigation.internal.rr;

import android.location.Location;

import com.google.android.libraries.navigation.internal.dg.o_2;
import com.google.android.libraries.navigation.internal.dg.p_2;
import com.google.android.libraries.navigation.internal.dm.x_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.eventbus.l_2;
import com.google.android.libraries.navigation.internal.controls.fj_2;

import java.util.Iterator;

public final class e_2 extends l_2 {
   private final int e;

   public e_2(int kind, Class eventType, c_2 listenerState, aq_2 threadChecker) {
      super(eventType, listenerState, threadChecker);
      this.e = kind;
   }

   @Override
   protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
      int kind = this.e;
      if (kind == 0) {
         c_2 state = (c_2)this.b;
         p_2 updateEvent = (p_2)event;
         synchronized(state.c) {
            o_2 info = updateEvent.d();
            if (info != null) {
               Iterator iter = state.c.a.iterator();

               while(iter.hasNext()) {
                  fj_2 listener = (fj_2)iter.next();
                  listener.b(info);
               }
            }
         }
      } else if (kind == 1) {
         c_2 state = (c_2)this.b;
         x_2 change = (com.google.android.libraries.navigation.internal.dm.a_2)event;
         synchronized(state.c) {
            // Value is read but not used.
            int ignored = com.google.android.libraries.navigation.internal.ki.l_2.a;
            Location location = change.a;
            if (location != null) {
               Iterator iter = state.c.a.iterator();

               while(iter.hasNext()) {
                  fj_2 listener = (fj_2)iter.next();
                  listener.c(location);
               }
            }
         }
      } else {
         c_2 state = (c_2)this.b;
         com.google.android.libraries.navigation.internal.db.d_2 sessionEvent = (com.google.android.libraries.navigation.internal.db.d_2)event;
         synchronized(state.c) {
            boolean enabled = sessionEvent.a;
            // The first event with enabled true only arms the state, so listeners hear nothing
            // until a later event differs from b. For example, with events false, true, true,
            // false: the first is dropped, the second sets a and b, the third matches b, and the
            // fourth sets b to false and sends false to every listener.
            if (state.a) {
               if (enabled != state.b) {
                  state.b = enabled;
                  Iterator it = state.c.a.iterator();

                  while(it.hasNext()) {
                     fj_2 listener = (fj_2)it.next();
                     listener.a(sessionEvent.a);
                  }
               }

               return;
            }

            if (enabled) {
               state.a = true;
               state.b = true;
            }
         }
      }
   }
}
