/*
 * Sends route-section requests to the camera controller i for the current sy.k_2 event. ax
 * subscribes f_2 to state events, and once a state enables it, e_2 feeds each new event to b. b
 * stores the event in f and on the camera and calls a, which builds the section list and hands the
 * host an INSPECT_ROUTE_SECTION request. d_2 replays f through a, and i and ay undo the
 * registrations.
 */
package com.google.android.libraries.navigation.internal.uj;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.guidance2.ir_2;
import com.google.android.libraries.navigation.internal.guidance2.ix_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.be_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.sy.s_2;
import com.google.android.libraries.navigation.internal.tu.q$a;
import com.google.android.libraries.navigation.internal.tu.q_2;
import com.google.android.libraries.navigation.internal.tu.r_2;
import com.google.android.libraries.navigation.internal.ua.y_2;
import com.google.android.libraries.navigation.internal.ub.a$a;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.yi.fy_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class g_2 implements com.google.android.libraries.navigation.internal.ua.c_2 {
   /**
    * True while e_2 is registered with h and d_2 with the bus; only f_2 sets it and only i clears
    * it.
    */
   public boolean d;
   /**
    * True between ax and ay; f_2 registers nothing unless it is set.
    */
   public boolean e;
   /**
    * Last event passed to b; d_2 replays it.
    */
   public s_2 f;
   private final f_2 j = new f_2(this);
   public final d_2 g = new d_2(this);
   private final com.google.android.libraries.navigation.internal.ua.d_2 i;
   public final com.google.android.libraries.navigation.internal.ry.a_2 h;
   public final Executor a;
   public final com.google.android.libraries.navigation.internal.ja.e_2 b;
   public final e_2 c;

   public g_2(com.google.android.libraries.navigation.internal.ua.d_2 cameraController,
         com.google.android.libraries.navigation.internal.ry.a_2 dispatcher, Executor executor,
         com.google.android.libraries.navigation.internal.ja.e_2 bus) {
      super();
      this.i = cameraController;
      this.h = dispatcher;
      this.a = executor;
      this.b = bus;
      this.c = new e_2(this);
   }

   /**
    * Turns bounds into a section that starts at c and spans d units, so c = 5 and d = 3 give
    * r_2(route, 5, 8).
    */
   private static r_2 j(bd_2 route, ix_2 bounds) {
      int start = bounds.c;
      return new r_2(route, start, bounds.d + start);
   }

   /**
    * Only a non-null sy.k_2 whose d() is false can produce a request, because null fails the
    * instanceof test. Other events, or an empty section list, send nothing.
    */
   public final void a(s_2 event) {
      if ((event == null || !event.d()) && event instanceof com.google.android.libraries.navigation.internal.sy.k_2) {
         com.google.android.libraries.navigation.internal.sy.k_2 routeEvent = (com.google.android.libraries.navigation.internal.sy.k_2) event;
         ir_2 details = routeEvent.j();
         ArrayList<r_2> sections = new ArrayList<>();
         if (details.e) {
            // Whole routes are shown.
            be_2 routes = routeEvent.h();
            if (routes != null) {
               for (bd_2 route : (Iterable<bd_2>) routes) {
                  sections.add(new r_2(route, 0, route.H));
               }
            }
         } else {
            // Only the flagged sections of the two routes are shown.
            bd_2 origin = routeEvent.g();
            // The 1 bit of b selects g()'s route and the 2 bit selects f()'s, so b = 3 adds both
            // and b = 2 adds only f()'s. Null bounds fall back to ix_2.a.
            if (origin != null && (details.b & 1) != 0) {
               ix_2 originBounds = details.c;
               sections.add(j(origin, originBounds == null ? ix_2.a : originBounds));
            }
            bd_2 destination = routeEvent.f();
            if (destination != null && (details.b & 2) != 0) {
               ix_2 destinationBounds = details.d;
               sections.add(j(destination, destinationBounds == null ? ix_2.a : destinationBounds));
            }
         }
         if (!sections.isEmpty()) {
            com.google.android.libraries.navigation.internal.ua.d_2 cameraController = this.i;
            boolean northUp = routeEvent.k();
            r_2[] sectionArray = sections.toArray(new r_2[0]);
            y_2 cameraImpl = (y_2) cameraController;
            com.google.android.libraries.navigation.internal.eh.c_2 host = cameraImpl.b;
            q$a builder = new q$a(cameraImpl.b.c);
            builder.a = com.google.android.libraries.navigation.internal.tu.g_2.INSPECT_ROUTE_SECTION;
            builder.g = cameraImpl.b.c;
            builder.f.i(sectionArray);
            builder.e = northUp ? com.google.android.libraries.navigation.internal.tx.c_2.NORTH_UP : null;
            q_2 request = builder.a();
            ((a$a) host).b(request);
            cameraImpl.q();
         }
      }
   }

   @Override
   public final void au(Configuration configuration) {
   }

   @Override
   public final void aw(Bundle bundle) {
   }

   /**
    * Marks the controller started and subscribes f_2, through an i_2, to ta.b_2 events on the bus;
    * camera work starts only when such a state arrives.
    */
   @Override
   public final void ax() {
      this.e = true;
      fv_2 builder = new fv_2();
      f_2 stateHandler = this.j;
      builder.b(com.google.android.libraries.navigation.internal.ta.b_2.class,
            new i_2(com.google.android.libraries.navigation.internal.ta.b_2.class, stateHandler, aq_2.a));
      fy_2 subscribers = builder.a();
      this.b.c(stateHandler, subscribers);
   }

   /**
    * i runs first so the e_2 and d_2 registrations are dropped before f_2 stops listening; f keeps
    * its last event.
    */
   @Override
   public final void ay() {
      this.i();
      this.b.e(this.j);
      this.e = false;
   }

   /**
    * Returns at once when both f and the new event are null. Otherwise, if the previous event was
    * an sy.k_2, i.a() runs first; then the camera host and f take the new event, and a rebuilds
    * the request. f is set before a, so a later d_2 replay sees this event.
    */
   public final void b(s_2 event) {
      s_2 current = this.f;
      if (current == null && event == null) {
         return;
      }
      if (current instanceof com.google.android.libraries.navigation.internal.sy.k_2) {
         this.i.a();
      }
      y_2 cameraImpl = (y_2) this.i;
      cameraImpl.b.b = event;
      cameraImpl.q();
      this.f = event;
      this.a(event);
   }

   @Override
   public final void d(Bundle bundle) {
   }

   @Override
   public final void e() {
   }

   /**
    * Does nothing unless d is set; it clears d, then unregisters e_2 from h and d_2 from the bus,
    * reversing f_2's setup.
    */
   public final void i() {
      if (!this.d) {
         return;
      }
      this.d = false;
      this.h.d(this.c);
      this.b.e(this.g);
   }
}
