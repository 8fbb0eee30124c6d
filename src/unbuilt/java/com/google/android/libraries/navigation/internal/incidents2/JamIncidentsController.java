/*
 * Holds the dependencies and the shared mutable state for jam incidents: the enabled flag, a
 * renderer created on demand, and the list of requests returned by the listener registry. ax
 * registers a JamIncidentsRequest for ux.a_2 events on the event bus, and each such event makes
 * that handler read and write these public fields. ay undoes this: it unregisters from the bus,
 * passes every pending request back to the registry, and drops the renderer. ax must run before
 * any events are handled, and ay must run before any state is reused.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.callout.r_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.nz.af_2;
import com.google.android.libraries.navigation.internal.nz.m_2;
import com.google.android.libraries.navigation.internal.py.af$a;
import com.google.android.libraries.navigation.internal.placement.p_2;
import com.google.android.libraries.navigation.internal.placement.t_2;
import com.google.android.libraries.navigation.internal.placement.u_2;
import com.google.android.libraries.navigation.internal.ua.q_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;

import java.util.ArrayList;
import java.util.List;

/**
* Jam-incidents feature controller.
*/
public final class JamIncidentsController implements com.google.android.libraries.navigation.internal.ua.c_2, q_2 {

  public final com.google.android.libraries.navigation.internal.nt.h_2 mapEngine;
  public final Context context;
  public final com.google.android.libraries.navigation.internal.ja.e_2 eventBus;
  public final com.google.android.libraries.navigation.internal.hr.f_2 rpcClient;
  public final com.google.android.libraries.navigation.internal.gn.h_2 settings;
  public final com.google.android.libraries.navigation.internal.mg.b_2 clock;
  public final com.google.android.libraries.navigation.internal.ee.h_2 featureFlags;

  public final af_2 listenerRegistry;
  public final com.google.android.libraries.navigation.internal.py.f_2 outbox;
  /**
   * Each event JamIncidentsRequest handles adds one entry, and entries are removed only when ay
   * clears the whole list.
   */
  public final List<m_2> pendingRequests = new ArrayList<>();

  public final p_2 styleTable;

  public boolean enabled;
  /**
   * Null until the first event is handled, and set back to null by ay, so the next event after
   * that builds a new renderer.
   */
  public r_2 renderer;

  public static final cd_2 TAG = com.google.android.libraries.navigation.internal.aef.j_2.z;

  public JamIncidentsController(
      com.google.android.libraries.navigation.internal.nt.h_2 mapEngine,
      Context context,
      com.google.android.libraries.navigation.internal.ja.e_2 eventBus,
      com.google.android.libraries.navigation.internal.hr.f_2 rpcClient,
      com.google.android.libraries.navigation.internal.gn.h_2 settings,
      com.google.android.libraries.navigation.internal.mg.b_2 clock,
      com.google.android.libraries.navigation.internal.ee.h_2 featureFlags) {
    this.mapEngine = mapEngine;
    this.context = context;
    // Both collaborators come from mapEngine.b(), so mapEngine must be usable during construction.
    this.listenerRegistry = mapEngine.b().T();
    this.outbox = mapEngine.b().b();

    // Built once here; JamIncidentsRequest assigns this same styleTable to every placement request
    // it sends to the outbox.
    var builder = new af$a();
    builder.c(new u_2());
    builder.d(10, new com.google.android.libraries.navigation.internal.py.q_2());
    builder.e(1, new t_2());
    this.styleTable = new com.google.android.libraries.navigation.internal.gj.a_2(builder.a());

    // Initial value only: JamIncidentsRequest reads mapEngine.B() again whenever it creates a
    // renderer.
    enabled = mapEngine.B();

    this.eventBus = eventBus;
    this.rpcClient = rpcClient;
    this.settings = settings;
    this.clock = clock;
    this.featureFlags = featureFlags;
  }

  @Override
  public void d(Bundle bundle) {}

  @Override
  public void ax() {
    // Maps the ux.a_2 event class to one handler bound to this controller, so only events of that
    // class reach JamIncidentsRequest.a.
    fv_2 handlers = new fv_2();
    handlers.b(com.google.android.libraries.navigation.internal.ux.a_2.class, new JamIncidentsRequest(
            com.google.android.libraries.navigation.internal.ux.a_2.class, this, aq_2.a));
    eventBus.c(this, handlers.a());
  }

  @Override
  public void e() {}

  @Override
  public void aw(Bundle bundle) {}

  @Override
  public void au(Configuration configuration) {}

  @Override
  public void aB(com.google.android.libraries.navigation.internal.ub.a_2 oldState, com.google.android.libraries.navigation.internal.ub.a_2 newState) {}

  @Override
  public void ay() {
    // Unregistering first means events after this point add nothing more to pendingRequests.
    eventBus.e(this);
    // Remove existing requests.
    for (m_2 pendingRequest : pendingRequests) {
      listenerRegistry.g(pendingRequest);
      listenerRegistry.e(pendingRequest);
    }
    // The list is cleared after the loop, not inside it, because removing from an ArrayList during
    // a for-each loop would throw ConcurrentModificationException.
    pendingRequests.clear();
    // The renderer is null if no event was handled since construction or since the last ay, so h
    // is called only on a renderer that exists.
    if (renderer != null) {
      renderer.h();
      renderer = null;
    }
  }
}
