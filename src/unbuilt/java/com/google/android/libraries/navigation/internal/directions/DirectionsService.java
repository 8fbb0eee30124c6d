/*
 * Serves directions requests from an offline backend as a DirectionsApi. getDirections builds a
 * ClientRequest from the ClientContext and wraps the route request in an
 * OfflineDirectionsCallable, which fetches through an OfflineBackendSupplier. It submits the
 * callable to the TaskScheduler and attaches a DirectionsResultListener that reports on the
 * caller's executor. The returned handle cancels the future. metrics and sessionSupplier are
 * public so the listener and the backend supplier can read them.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.ado.Parser;
import com.google.android.libraries.navigation.internal.api.DirectionsApi;
import com.google.android.libraries.navigation.internal.clientproto.ClientRequest;
import com.google.android.libraries.navigation.internal.futures.FutureCallbacks;
import com.google.android.libraries.navigation.internal.metrics.MetricsRecorder;
import com.google.android.libraries.navigation.internal.navsession.RouteTiming;
import com.google.android.libraries.navigation.internal.navstate.SessionListener;
import com.google.android.libraries.navigation.internal.requestinfo.SessionKey;
import com.google.android.libraries.navigation.internal.requests.Cancelable;
import com.google.android.libraries.navigation.internal.requests.Listener;
import com.google.android.libraries.navigation.internal.requests.Request;
import com.google.android.libraries.navigation.internal.requests.RequestBuilder;
import com.google.android.libraries.navigation.internal.requests.Timing;
import com.google.android.libraries.navigation.internal.adv.Route;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.vx.TaskScheduler;
import com.google.android.libraries.navigation.internal.yg.Supplier;
import com.google.android.libraries.navigation.internal.yk.GoogleLogger;
import com.google.android.libraries.navigation.internal.zk.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Implementation of {@link DirectionsApi} interface for talking to offline backend.
 *
 */
public class DirectionsService implements DirectionsApi {

  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com.google.android.libraries.navigation.internal.fa.q");

  private final ClientContext context;
  public final MetricsRecorder metrics;
  private final TaskScheduler executor;
  /**
   * Read by OfflineBackendSupplier; it must yield a BackendClient.
   */
  public final Supplier sessionSupplier;

  public DirectionsService(ClientContext context,
      TaskScheduler executor,
      Supplier sessionSupplier,
      MetricsRecorder metrics) {
    this.context = context;
    this.executor = executor;
    this.sessionSupplier = sessionSupplier;
    this.metrics = metrics;
 }

  /**
   * Failure events share key 4 with the -1 value that the listener records for a RouteSummary
   * success.
   */
  static void logEvent(DirectionsService service, int event) {
    // Log to metrics recorder.
    service.metrics.record(4, event);
  }

  @Override
  public final Cancelable getDirections(RouteState request,
                                            SessionKey sessionKey,
                                            Listener reporter,
                                            Executor callbackExecutor) {
    // The backend is resolved only when the callable runs and calls get, not here.
    Supplier backend = new OfflineBackendSupplier(this);
    // The callable uses this parser to decode the backend bytes.
    Parser parser = (Parser) RouteSummary.DEFAULT_INSTANCE.H(7);

    // Passes the current session from the client config, which must be a SessionListener, as the
    // route source.
    ClientRequest clientRequestProto =
        ClientContext.buildRequest(
            context.accountSource,
            ((SessionListener) context.clientConfig.get()).currentSession(),
            context.localeSource.getLocale());

    RequestBuilder builder = new RequestBuilder();
    builder.request = request;
    builder.requestId = sessionKey.requestId;
    builder.timing = new Timing(null);
    builder.setMode(1);
    Route route = clientRequestProto.route;
    // A request without a route is timed against Route.DEFAULT_INSTANCE, so RouteTiming always
    // gets a value.
    if (route == null) {
      route = Route.DEFAULT_INSTANCE;
    }
    builder.routeTiming = new RouteTiming(route);
    // From here on, context names this local Request, shadowing the ClientContext field.
    Request context = new Request(builder);
    ListenableFuture future =
        executor.submit("getDirections",
            new OfflineDirectionsCallable(backend, clientRequestProto, request, parser));
    FutureCallbacks.addCallback(
        future,
        new DirectionsResultListener(this, request, reporter, context, executor),
        callbackExecutor);

    // Cancelling does not interrupt a running fetch.
    return new FutureCancelHandle(future);
  }

}
