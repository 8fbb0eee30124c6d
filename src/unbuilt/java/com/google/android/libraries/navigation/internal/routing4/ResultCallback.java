/*
 * Completion callback for the route handle chained in processRequest. Both outcomes end by posting
 * a SegmentHolder wrapping the original request on the coordinator's bus.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.directions3.DirectionsResult;
import com.google.android.libraries.navigation.internal.model.SegmentHolder;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.sy.PoiEventBase;
import com.google.android.libraries.navigation.internal.handles.Callback;

final class ResultCallback implements Callback {

  final PoiEventBase request;
  final NavigationCoordinator coordinator;

  public ResultCallback(NavigationCoordinator coordinator,
      PoiEventBase request) {
    this.request = request;
    this.coordinator = coordinator;
  }

  @Override
  public void onFailure(Throwable t) {
    coordinator.eventBus.post(new SegmentHolder(request));
  }

  @Override
  public void onSuccess(Object parameter) {
    DirectionsResult result = (DirectionsResult) parameter;
    BaseIndexedKey routes = result.routes;
    // An unsuccessful result or empty routes passes null to checkValid. Otherwise it passes the
    // whole routes object when single, or else its first element.
    if (!result.isSuccess() || routes.isEmpty()) {
      PoiEventBase.checkValid(null);
    } else {
      PoiEventBase.checkValid(routes.isSingle() ? routes : routes.get(0));
    }
    coordinator.eventBus.post(new SegmentHolder(request));
  }
}
