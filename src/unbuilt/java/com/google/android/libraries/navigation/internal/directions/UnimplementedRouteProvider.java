/*
 * RouteProvider whose requestReroute ignores every argument and returns an already failed future
 * carrying a StatusException with code UNIMPLEMENTED.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.api.RouteProvider;
import com.google.android.libraries.navigation.internal.clientproto.ClientRequest;
import com.google.android.libraries.navigation.internal.errors.StatusException;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.rpc.Code;
import com.google.android.libraries.navigation.internal.zk.Futures;
import com.google.android.libraries.navigation.internal.zk.ListenableFuture;

public final class UnimplementedRouteProvider implements RouteProvider {

  @Override
  public final ListenableFuture requestReroute(
      ClientRequest clientRequest,
      EmptyMessage request,
      RouteState routeState,
      RouteSummary response,
      int backendInt) {
    // Failing through the future instead of throwing lets callers handle this like any other
    // reroute failure, through the future's callbacks.
    return Futures.immediateFailedFuture(new StatusException(Code.UNIMPLEMENTED));
  }
}
