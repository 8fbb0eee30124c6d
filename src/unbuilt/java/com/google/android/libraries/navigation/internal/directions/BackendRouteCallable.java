/*
 * Runs one reroute request against the backend as a scheduler task; RerouteProvider builds it with
 * the request messages and flags, then submits it to its RPC executor. The call turns each of the
 * four messages into bytes and hands them, with the flags, to the BackendCall reached through the
 * provider's backendSupplier. It then decodes the returned bytes as a RouteSummary. A null
 * response and an undecodable one both end as a StatusException with code INTERNAL, so callers see
 * one failure type.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.ado.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.ado.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.ado.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.backend.BackendCall;
import com.google.android.libraries.navigation.internal.clientproto.ClientRequest;
import com.google.android.libraries.navigation.internal.errors.StatusException;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.rpc.Code;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerTask;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class BackendRouteCallable implements SchedulerTask {

  /**
   * Read only for its backendSupplier, which must hold a bw_2 whose a field is a BackendCall, or
   * the casts in call throw ClassCastException.
   */
  public final RerouteProvider provider;
  public final int flags;
  public final ClientRequest request;
  public final EmptyMessage origin;
  public final RouteState destination;
  public final RouteSummary routeOptions;

  public BackendRouteCallable(
      RerouteProvider provider,
      ClientRequest request,
      EmptyMessage origin,
      RouteState destination,
      RouteSummary routeOptions,
      int flags) {
    this.provider = provider;
    this.request = request;
    this.origin = origin;
    this.destination = destination;
    this.routeOptions = routeOptions;
    this.flags = flags;
  }

  @Override
  public final Object call() throws StatusException {
    byte[] response =((BackendCall) ((bw_2) provider.backendSupplier).a)
                    .reroute(
                        request.toByteArray(),
                        origin.toByteArray(),
                        destination.toByteArray(),
                        routeOptions.toByteArray(),
                        flags);
    // Checked before parsing, since a null response would otherwise fail with a
    // NullPointerException on response.length.
    if (response == null) {
      throw new StatusException(Code.INTERNAL, "null response from backend");
    } else {
      try {
        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
        GeneratedMessageLite message =
            GeneratedMessageLite.v(
                RouteSummary.DEFAULT_INSTANCE, response, 0, response.length, registry);
        GeneratedMessageLite.I(message);
        return (RouteSummary) message;
      } catch (InvalidProtocolBufferException e) {
        // Keeps the parse exception as the cause.
        throw new StatusException(Code.INTERNAL, e);
      }
    }
  }
}
