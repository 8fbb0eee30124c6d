/*
 * Handles one incident event on behalf of the controller. It reads the target, coordinate and
 * optional request id from the event, creates the shared renderer if needed, and builds a callout
 * at that coordinate. It then turns the callout into a placement message tagged with the
 * controller's TAG value. The placement is registered with the listener registry, which returns a
 * request. That request is recorded in pendingRequests, is given an IncidentResponseCallback when
 * an id exists, and is submitted to the outbox with the controller's style table.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.acj.m_2;
import com.google.android.libraries.navigation.internal.acj.n_2;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.jn_2;
import com.google.android.libraries.navigation.internal.act.af_2;
import com.google.android.libraries.navigation.internal.act.ag_2;
import com.google.android.libraries.navigation.internal.act.aj_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.callout.r_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.eventbus.l_2;
import com.google.android.libraries.navigation.internal.proto.ab_2;
import com.google.android.libraries.navigation.internal.proto.di_2;
import com.google.android.libraries.navigation.internal.placement.ad_2;
import com.google.android.libraries.navigation.internal.uz.a_2;
import com.google.android.libraries.navigation.internal.uz.b_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

// Populates the jam-incidents.
public final class JamIncidentsRequest extends l_2 {

  /**
   * Passes the event class, the controller and the aq_2 value straight to l_2; ax supplies
   * ux.a_2.class and aq_2.a.
   */
  public JamIncidentsRequest(Class<?> klass, JamIncidentsController o, aq_2 c) {

    super(klass, o, c);
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
    JamIncidentsController controller = (JamIncidentsController) b;

    // Throws ClassCastException for an event of any other class; ax registers this handler only
    // for ux.a_2.
    com.google.android.libraries.navigation.internal.ux.a_2 request = (com.google.android.libraries.navigation.internal.ux.a_2)event;
    b_2 target = request.d();
    z_2 coordinate = request.c();
    Integer requestId = request.e();

    // The renderer is created on the first event after construction or after ay, and enabled is
    // refreshed from mapEngine at that point only, so later events reuse the value captured here.
    if (controller.renderer == null) {
      controller.enabled = controller.mapEngine.B();
      controller.renderer =
          new r_2(
              controller.context,
              controller.mapEngine.b().V(),
              controller.enabled,
              false,
              controller.rpcClient,
              controller.settings,
              controller.clock,
              controller.featureFlags);
    }

    // When enabled is true the callout uses field b of the target, otherwise field a; both are
    // read after casting the target to uz.a_2.
    r_2 renderer = controller.renderer;
    as_2.q(renderer);

    // Build the incident callout.
    bk_2 segmentTrafficCallout =
        renderer.g(
            controller.renderer.b(),
            1L,
            controller.enabled
                ? ((a_2) target).b
                : ((a_2) target).a,
            coordinate,
            null);

    // Copy the callout into a placement tagged with the jam-incident type.
    bd_2 calloutBuilder = (bd_2) segmentTrafficCallout.H(5);
    calloutBuilder.z(segmentTrafficCallout);
    dw_2 placement = (dw_2) calloutBuilder;
    // The field a of TAG is stored below as field d of the info message, with bit 8 set in its b
    // field.
    int imageVeType = ((com.google.android.libraries.navigation.internal.aee.a_2)JamIncidentsController.TAG).a;

    bd_2 auxBuilder =
        (com.google.android.libraries.navigation.internal.acr.i_2)
            com.google.android.libraries.navigation.internal.acr.j_2.a.q();
    ag_2 pathBuilder = (ag_2) aj_2.a.q();
    pathBuilder.e(af_2.s);
    aj_2 path = (aj_2) pathBuilder.v();
    if (!auxBuilder.b.G()) {
      auxBuilder.x();
    }
    com.google.android.libraries.navigation.internal.acr.j_2 aux =
        (com.google.android.libraries.navigation.internal.acr.j_2) auxBuilder.b;
    // getClass() throws NullPointerException here if path is null, before it can be stored.
    path.getClass();
    aux.c = path;
    // ORs in bit 1 after c is stored, leaving the other bits of b unchanged.
    aux.b |= 1;
    com.google.android.libraries.navigation.internal.ra.c_2.g(
        placement, (com.google.android.libraries.navigation.internal.acr.j_2) auxBuilder.v());

    bd_2 infoBuilder = (m_2) n_2.a.q();
    if (!infoBuilder.b.G()) {
      infoBuilder.x();
    }
    n_2 info = (n_2) infoBuilder.b;
    // Same pattern as the path above: bit 8 is ORed into b, and then d is written.
    info.b |= 8;
    info.d = imageVeType;
    com.google.android.libraries.navigation.internal.ra.c_2.f(placement, (n_2) infoBuilder.v());

    // Setup the lifecycle of the request.
    ed_2 params = (ed_2) placement.v();
    // The request returned here is the single object that the callback, pendingRequests and the
    // outbox request all share.
    ab_2 request2 =
        ((di_2) controller.listenerRegistry).k(params, jn_2.WORLD_ENCODING_LAT_LNG_E7);
    // Forward the response as an event when a request id is given.
    if (requestId != null) {
      // Each callback captures the controller, target and id of this event only.
      request2.n(new IncidentResponseCallback(controller, target, requestId));
    }

    // Recorded so that ay can later pass it back to the registry; nothing in this method removes
    // it.
    controller.pendingRequests.add(request2);

    // Ask the outbox to show the incident.
    com.google.android.libraries.navigation.internal.py.f_2 outbox = controller.outbox;
    com.google.android.libraries.navigation.internal.py.d_2 placementRequest =
        com.google.android.libraries.navigation.internal.py.e_2.h();
    placementRequest.b(request2);
    ((com.google.android.libraries.navigation.internal.py.a_2) placementRequest).a = controller.styleTable;
    placementRequest.e(ad_2.JAMCIDENTS);
    placementRequest.c(0);
    placementRequest.d(com.google.android.libraries.navigation.internal.cr.af_2.b);
    // Submitted last, after the request, style table and the three other settings above are all
    // set.
    outbox.b(placementRequest.f());
  }
}
