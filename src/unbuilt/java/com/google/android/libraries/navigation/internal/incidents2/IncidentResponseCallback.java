/*
 * Callback that JamIncidentsRequest attaches to a request only when the event carried a request
 * id. When invoked, it casts the payload to n_2 and then forwards the stored target and id,
 * wrapped together, to the owning controller's eventBus.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.libraries.navigation.internal.nz.an_2;
import com.google.android.libraries.navigation.internal.nz.n_2;
import com.google.android.libraries.navigation.internal.model.i_2;
import com.google.android.libraries.navigation.internal.sy.j_2;
import com.google.android.libraries.navigation.internal.uz.b_2;

/** Forwards the response of a jam-incident request as an event. */
final class IncidentResponseCallback extends an_2 {
  final b_2 target;
  final Integer requestId;
  final JamIncidentsController owner;

  public IncidentResponseCallback(
      JamIncidentsController owner, b_2 target, Integer requestId) {
    this.target = target;
    this.requestId = requestId;
    this.owner = owner;
  }

  @Override
  public final void C(Object payload) {
    n_2 service = (n_2)payload;

    // The event is built only from the target and requestId captured at construction, not from the
    // payload.
    i_2 payload2 = new i_2(new j_2(target, requestId));
    owner.eventBus.a(payload2);
  }
}
