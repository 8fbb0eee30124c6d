/*
 * Schedules reroute requests on an RPC executor. requestReroute wraps the arguments in a
 * BackendRouteCallable and submits it under the name getReroute. It catches RejectedException from
 * the scheduler with a BusyBackendFunction, which turns the rejection into an UNAVAILABLE failure.
 * The result is returned as a Builder around the caught future.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.api.RouteProvider;
import com.google.android.libraries.navigation.internal.clientproto.ClientRequest;
import com.google.android.libraries.navigation.internal.futures.Builder;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.vx.RejectedException;
import com.google.android.libraries.navigation.internal.vx.TaskScheduler;
import com.google.android.libraries.navigation.internal.tracing.Permission;
import com.google.android.libraries.navigation.internal.tracing.PermissionChecks;
import com.google.android.libraries.navigation.internal.tracing.Policies;
import com.google.android.libraries.navigation.internal.yg.Supplier;
import com.google.android.libraries.navigation.internal.zk.ListenableFuture;
import com.google.android.libraries.navigation.internal.zk.ListeningExecutorService;
import com.google.android.libraries.navigation.internal.zk.aq_2;
import com.google.android.libraries.navigation.internal.zk.c_2;

public final class RerouteProvider implements RouteProvider {
  private final TaskScheduler rpcExecutor;
  /**
   * Read by BackendRouteCallable, which reaches the BackendCall through it.
   */
  public final Supplier backendSupplier;

  public RerouteProvider(TaskScheduler rpcExecutor, Supplier backendSupplier) {
    this.rpcExecutor = rpcExecutor;
    this.backendSupplier = backendSupplier;
  }

@Override
  public final ListenableFuture requestReroute(ClientRequest request,
      EmptyMessage origin,
      RouteState destination,
      RouteSummary routeOptions,
      int flags) {
    // The callable receives this provider and reads its backendSupplier when it runs.
    aq_2 scheduled =
        Builder.from(
            rpcExecutor.submit(
                "getReroute",
                new BackendRouteCallable(this, request, origin, destination, routeOptions, flags)));
    BusyBackendFunction fallback = new BusyBackendFunction();
    ListenableFuture future = scheduled.a;
    // When the restricted-API permission is granted, the fallback is first wrapped by
    // Policies.wrap; otherwise it is passed as is.
    boolean propagate =
        PermissionChecks.isGranted(Permission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    // The fallback runs on the same executor the task was submitted to.
    ListeningExecutorService executor = rpcExecutor.executor;
    // A rejection by the scheduler is mapped to an UNAVAILABLE failure.
    ListenableFuture caught =
        propagate
            ? c_2.i(future, RejectedException.class, Policies.wrap(fallback), executor)
            : c_2.i(future, RejectedException.class, fallback, executor);
    return new Builder(caught);
  }
}
