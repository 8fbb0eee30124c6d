/*
 * Builds a handler for an event, choosing by the event's runtime type: a y_2 gets an af_2, a w_2
 * gets a ul.w_2 and an sy.b_2 gets a ul.b_2, while any other event gets null. The constructor only
 * stores its five arguments. Each of the holders b, c and d supplies every dependency of one
 * branch, and a and e are read only by the sy.b_2 branch. The af_2 and ul.b_2 results also receive
 * the caller's delegate and a display time in milliseconds, which comes from the extendedTimeout
 * flag or from config.
 */
package com.google.android.libraries.navigation.internal.uj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.guidance2.kh_2;
import com.google.android.libraries.navigation.internal.sy.s_2;
import com.google.android.libraries.navigation.internal.sy.w_2;
import com.google.android.libraries.navigation.internal.sy.y_2;
import com.google.android.libraries.navigation.internal.prompt3.af_2;
import com.google.android.libraries.navigation.internal.prompt3.ag_2;
import com.google.android.libraries.navigation.internal.prompt3.x_2;
import com.google.android.libraries.navigation.internal.um.c$a;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class a_2 implements l_2 {
   /**
    * Read only for sy.b_2 events, whose display time is its b().b() value taken as seconds.
    */
   private final com.google.android.libraries.navigation.internal.gn.h_2 a;
   /**
    * Provider holder for y_2 events; its fields a through m each yield one af_2 constructor
    * argument.
    */
   private final ag_2 b;
   /**
    * Provider holder for w_2 events; its fields a through k feed the ul.w_2 constructor.
    */
   private final x_2 c;
   /**
    * Provider holder for sy.b_2 events; its fields a through n feed the ul.b_2 constructor.
    */
   private final com.google.android.libraries.navigation.internal.ul.c_2 d;
   /**
    * Passed unchanged into each ul.b_2; the other two branches never read it.
    */
   private final ao_2 e;

   /**
    * Stores the arguments without checks, so a null one fails only when the code that reads it
    * runs.
    */
   public a_2(
      com.google.android.libraries.navigation.internal.gn.h_2 config,
      ag_2 primaryProviders,
      x_2 secondaryProviders,
      com.google.android.libraries.navigation.internal.ul.c_2 dependencies,
      ao_2 scope
   ) {
      super();
      this.a = config;
      this.b = primaryProviders;
      this.c = secondaryProviders;
      this.d = dependencies;
      this.e = scope;
   }

   /**
    * Tests the event against y_2, w_2 and sy.b_2 in that order, so an event of more than one of
    * these types takes the first matching branch. extendedTimeout is read only for y_2, and the
    * delegate is not passed to the w_2 handler.
    */
   @Override
   public final com.google.android.libraries.navigation.internal.um.c_2 a(Context context, s_2 event, c$a delegate, boolean extendedTimeout) {
      // Default display time of 6000 ms, kept for y_2 without extendedTimeout and for sy.b_2
      // events of kind kh_2.c.
      long timeoutMillis = 6000L;
      if (event instanceof y_2) {
         ag_2 factory = this.b;
         y_2 typedEvent = (y_2) event;
         // For example, true gives 30000 ms and false keeps the 6000 ms default.
         long displayMillis = extendedTimeout ? 30000L : timeoutMillis;
         // getClass() on a null reference throws NullPointerException, so each of these calls
         // fails fast on a null context or dependency before any handler is built.
         context.getClass();
         // Values are taken from the holder's providers in field order and cast to the
         // constructor's parameter types; a wrong type throws ClassCastException.
         com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2) factory.a.a();
         eventBus.getClass();
         com.google.android.libraries.navigation.internal.gn.h_2 config = (com.google.android.libraries.navigation.internal.gn.h_2) factory.b.a();
         config.getClass();
         com.google.android.libraries.navigation.internal.sa.d_2 promptController = (com.google.android.libraries.navigation.internal.sa.d_2) factory.c.a();
         promptController.getClass();
         com.google.android.libraries.navigation.internal.sc.h_2 navState = (com.google.android.libraries.navigation.internal.sc.h_2) factory.d.a();
         navState.getClass();
         com.google.android.libraries.navigation.internal.mg.b_2 mapController = (com.google.android.libraries.navigation.internal.mg.b_2) factory.e.a();
         mapController.getClass();
         com.google.android.libraries.navigation.internal.ju.n_2 formatter = (com.google.android.libraries.navigation.internal.ju.n_2) factory.f.a();
         formatter.getClass();
         com.google.android.libraries.navigation.internal.ju.h_2 formatHelper = (com.google.android.libraries.navigation.internal.ju.h_2) factory.g.a();
         formatHelper.getClass();
         com.google.android.libraries.navigation.internal.bq.d_2 alertController = (com.google.android.libraries.navigation.internal.bq.d_2) factory.h.a();
         alertController.getClass();
         bl_2 backgroundExecutor = (bl_2) factory.i.a();
         backgroundExecutor.getClass();
         Executor executor = (Executor) factory.j.a();
         executor.getClass();
         m_2 routeMarker = (m_2) factory.k.a();
         routeMarker.getClass();
         com.google.android.libraries.navigation.internal.sa.j_2 muteSettings = (com.google.android.libraries.navigation.internal.sa.j_2) factory.l.a();
         muteSettings.getClass();
         com.google.android.libraries.navigation.internal.cp.a_2 uiConfig = (com.google.android.libraries.navigation.internal.cp.a_2) factory.m.a();
         uiConfig.getClass();
         // The context, event, delegate and display time lead the argument list, followed by the
         // thirteen provider values.
         return new af_2(
            context,
            typedEvent,
            delegate,
            displayMillis,
            eventBus,
            config,
            promptController,
            navState,
            mapController,
            formatter,
            formatHelper,
            alertController,
            backgroundExecutor,
            executor,
            routeMarker,
            muteSettings,
            uiConfig
         );
      }
      // The w_2 handler receives neither the delegate nor a display time, so extendedTimeout has
      // no effect on it.
      if (event instanceof w_2) {
         x_2 factory = this.c;
         w_2 typedEvent = (w_2) event;
         context.getClass();
         com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2) factory.a.a();
         eventBus.getClass();
         com.google.android.libraries.navigation.internal.gn.h_2 config = (com.google.android.libraries.navigation.internal.gn.h_2) factory.b.a();
         config.getClass();
         com.google.android.libraries.navigation.internal.sa.d_2 promptController = (com.google.android.libraries.navigation.internal.sa.d_2) factory.c.a();
         promptController.getClass();
         com.google.android.libraries.navigation.internal.sc.h_2 navState = (com.google.android.libraries.navigation.internal.sc.h_2) factory.d.a();
         navState.getClass();
         com.google.android.libraries.navigation.internal.mg.b_2 mapController = (com.google.android.libraries.navigation.internal.mg.b_2) factory.e.a();
         mapController.getClass();
         com.google.android.libraries.navigation.internal.ju.n_2 formatter = (com.google.android.libraries.navigation.internal.ju.n_2) factory.f.a();
         formatter.getClass();
         com.google.android.libraries.navigation.internal.ju.h_2 formatHelper = (com.google.android.libraries.navigation.internal.ju.h_2) factory.g.a();
         formatHelper.getClass();
         bl_2 backgroundExecutor = (bl_2) factory.h.a();
         backgroundExecutor.getClass();
         Executor executor = (Executor) factory.i.a();
         executor.getClass();
         m_2 routeMarker = (m_2) factory.j.a();
         routeMarker.getClass();
         com.google.android.libraries.navigation.internal.cp.a_2 uiConfig = (com.google.android.libraries.navigation.internal.cp.a_2) factory.k.a();
         uiConfig.getClass();
         // Built from the context, the event and the eleven values from c's providers.
         return new com.google.android.libraries.navigation.internal.ul.w_2(
            context,
            typedEvent,
            eventBus,
            config,
            promptController,
            navState,
            mapController,
            formatter,
            formatHelper,
            backgroundExecutor,
            executor,
            routeMarker,
            uiConfig
         );
      }
      // Here the display time depends on the event's kind, not on extendedTimeout.
      if (event instanceof com.google.android.libraries.navigation.internal.sy.b_2) {
         com.google.android.libraries.navigation.internal.ul.c_2 factory = this.d;
         com.google.android.libraries.navigation.internal.sy.b_2 typedEvent = (com.google.android.libraries.navigation.internal.sy.b_2) event;
         // kind is the int that kh_2.a returns for field d of the event's field a; the check below
         // treats 0 as kh_2.a.
         int kind = kh_2.a(typedEvent.a.d);
         // An unset kind counts as the default kind; every kind but kh_2.c takes its timeout from the config.
         if ((kind == 0 ? kh_2.a : kind) != kh_2.c) {
            com.google.android.libraries.navigation.internal.gn.h_2 config = this.a;
            // Converts whole seconds to milliseconds, so a value of 8 gives 8000 ms. This reads
            // the stored a, not the config that provider e yields further down.
            timeoutMillis = TimeUnit.SECONDS.toMillis(config.b().b());
         }
         // The stored scope goes to ul.b_2 as given, and the getClass() below rejects null.
         ao_2 scope = this.e;
         context.getClass();
         scope.getClass();
         com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2) factory.a.a();
         eventBus.getClass();
         com.google.android.libraries.navigation.internal.sa.d_2 promptController = (com.google.android.libraries.navigation.internal.sa.d_2) factory.b.a();
         promptController.getClass();
         com.google.android.libraries.navigation.internal.sc.h_2 navState = (com.google.android.libraries.navigation.internal.sc.h_2) factory.c.a();
         navState.getClass();
         com.google.android.libraries.navigation.internal.mg.b_2 mapController = (com.google.android.libraries.navigation.internal.mg.b_2) factory.d.a();
         mapController.getClass();
         com.google.android.libraries.navigation.internal.gn.h_2 config = (com.google.android.libraries.navigation.internal.gn.h_2) factory.e.a();
         config.getClass();
         com.google.android.libraries.navigation.internal.ju.n_2 formatter = (com.google.android.libraries.navigation.internal.ju.n_2) factory.f.a();
         formatter.getClass();
         com.google.android.libraries.navigation.internal.ju.h_2 formatHelper = (com.google.android.libraries.navigation.internal.ju.h_2) factory.g.a();
         formatHelper.getClass();
         com.google.android.libraries.navigation.internal.au.k_2 audioHelper = (com.google.android.libraries.navigation.internal.au.k_2) factory.h.a();
         audioHelper.getClass();
         bl_2 backgroundExecutor = (bl_2) factory.i.a();
         backgroundExecutor.getClass();
         Executor executor = (Executor) factory.j.a();
         executor.getClass();
         m_2 routeMarker = (m_2) factory.k.a();
         routeMarker.getClass();
         com.google.android.libraries.navigation.internal.bq.d_2 alertController = (com.google.android.libraries.navigation.internal.bq.d_2) factory.l.a();
         alertController.getClass();
         com.google.android.libraries.navigation.internal.cp.a_2 uiConfig = (com.google.android.libraries.navigation.internal.cp.a_2) factory.m.a();
         uiConfig.getClass();
         com.google.android.libraries.navigation.internal.hr.f_2 reporter = (com.google.android.libraries.navigation.internal.hr.f_2) factory.n.a();
         reporter.getClass();
         // Takes the delegate and the kind-based timeout, then the scope, then the fourteen
         // provider values.
         return new com.google.android.libraries.navigation.internal.ul.b_2(
            context,
            typedEvent,
            delegate,
            timeoutMillis,
            scope,
            eventBus,
            promptController,
            navState,
            mapController,
            config,
            formatter,
            formatHelper,
            audioHelper,
            backgroundExecutor,
            executor,
            routeMarker,
            alertController,
            uiConfig,
            reporter
         );
      }
      // Any other event type, including a null event, produces no handler, so callers must handle
      // a null result.
      return null;
   }
}
