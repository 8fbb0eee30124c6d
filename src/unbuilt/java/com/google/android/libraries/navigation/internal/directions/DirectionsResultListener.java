/*
 * Receives the outcome of an offline directions future and reports it to a Listener, recording
 * metrics along the way. DirectionsService creates one listener per getDirections call and
 * attaches it to the future on the caller's callback executor. onFailure sorts the Throwable by
 * type, logs an event number through DirectionsService.logEvent and calls onError. onSuccess
 * records per-type metrics and counters from the response, then calls onResponse with it.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.counters.IndexedCounter;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStatus;
import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.messages.ArrivalMessage;
import com.google.android.libraries.navigation.internal.messages.ReroutedMessage;
import com.google.android.libraries.navigation.internal.metrickeys.MetricKeys;
import com.google.android.libraries.navigation.internal.metrics.MetricsRecorder;
import com.google.android.libraries.navigation.internal.requests.Listener;
import com.google.android.libraries.navigation.internal.requests.Request;
import com.google.android.libraries.navigation.internal.requests.ResponseStatus;
import com.google.android.libraries.navigation.internal.routing.NavGuidanceMessage;
import com.google.android.libraries.navigation.internal.routing.NavSegmentMessage;
import com.google.android.libraries.navigation.internal.routing.NavSignMessage;
import com.google.android.libraries.navigation.internal.routeproto.NavSignsMessage;
import com.google.android.libraries.navigation.internal.routeproto.RouteDetails;
import com.google.android.libraries.navigation.internal.routing.RouteResponse;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.vx.RejectedException;
import com.google.android.libraries.navigation.internal.vx.TaskScheduler;
import com.google.android.libraries.navigation.internal.zk.FutureCallback;

import java.util.concurrent.CancellationException;

/**
 * Listens for result/exceptions from {@link OfflineDirectionsCallable} and notifies the
 * {@link Listener}.
 *
 */
final class DirectionsResultListener implements FutureCallback {
  final DirectionsService service;
  /**
   * The request message of the call; onSuccess reads its count when the response is a
   * NavSegmentMessage.
   */
  final MessageLite template;
  final Listener reporter;
  final Request context;
  /**
   * Its inner executor runs ThrowingRunnable for Error failures.
   */
  final TaskScheduler executor;
  final String methodName;

  public DirectionsResultListener(DirectionsService service, MessageLite template,
      Listener reporter, Request context, TaskScheduler executor) {
    this.service = service;
    this.template = template;
    this.reporter = reporter;
    this.context = context;
    this.methodName = "getDirections";
    this.executor = executor;
  }

  @Override
  public final void onFailure(Throwable e) {
    // Each of the first three known types logs its own event number and returns before reaching
    // the generic path.
    if (e instanceof CancellationException) {
      DirectionsService.logEvent(service, 71);
      reporter.onError(context, ResponseStatus.fromThrowable(e));
      return;
    }
    if (e instanceof DirectionsServiceException) {
      DirectionsService.logEvent(service, 72);
      reporter.onError(context, ResponseStatus.fromThrowable(e));
      return;
    }
    if (e instanceof RejectedException) {
      DirectionsService.logEvent(service, 73);
      // A rejected task reports UNEXPECTED with the exception as its cause, instead of a status
      // derived from the exception.
      reporter.onError(context, ResponseStatus.UNEXPECTED.withCause(e));
      return;
    }
    // An Error is rethrown on the executor by ThrowingRunnable; there is no return, so it also
    // logs event 0 and is reported as UNEXPECTED below.
    if (e instanceof Error) {
      executor.executor.execute(new ThrowingRunnable(e));
    }

    // If we got here, something has gone wrong.
    DirectionsService.logEvent(service, 0);
    LogUtil.warn(
        "Unexpected Throwable from offline backend", '\u019d');

    reporter.onError(context, ResponseStatus.UNEXPECTED.withCause(e));
  }

  @Override
  public final void onSuccess(Object result) {
    MessageLite response = (MessageLite) result;
    MetricsRecorder metrics = service.metrics;
    // Each branch records under its own key with value -1; a response of any other type records
    // nothing but is still passed on.
    if (response instanceof RouteSummary) {
      metrics.record(4, -1);

      RouteSummary offlineRouteSummary = (RouteSummary) response;
      IndexedCounter c = (IndexedCounter) metrics.counters.get(MetricKeys.ROUTE_STATUS);
      // Reads anchor.route.maxResults, using the default instance wherever a level is null.
      RouteDetails request =
          (offlineRouteSummary.anchor == null ? RouteResponse.defaultInstance
                  : offlineRouteSummary.anchor)
              .route;
      GuidanceStatus guidanceStatus =
          GuidanceStatus.forNumber((request == null ? RouteDetails.defaultInstance : request)
              .maxResults);
      // A number with no matching GuidanceStatus is counted as SUCCESS.
      if (guidanceStatus == null) {
        guidanceStatus = GuidanceStatus.SUCCESS;
      }
      c.reset(guidanceStatus.number);
    } else if (response instanceof ArrivalMessage) {
      metrics.record(5, -1);

    } else if (response instanceof ReroutedMessage) {
      metrics.record(6, -1);

    } else if (response instanceof NavSegmentMessage) {
      // Only recorded when the request's count is zero.
      if (((NavGuidanceMessage) template).count == 0) {
        metrics.record(7,-1);

        NavSegmentMessage segmentMessage = (NavSegmentMessage) response;
        ((IndexedCounter) metrics.counters.get(MetricKeys.SEGMENT_COUNT))
            .reset((segmentMessage.fallback.size()));
      }
    } else if (response instanceof NavSignsMessage) {
      metrics.record(8, -1);

      NavSignsMessage navSignsMessage = (NavSignsMessage) response;
      IndexedCounter c = (IndexedCounter) metrics.counters.get(MetricKeys.SIGN_COUNT);
      NavSignMessage signs = navSignsMessage.signs;
      // A null signs field counts the default instance's fallback list.
      c.reset((signs == null ? NavSignMessage.defaultInstance : signs).fallback.size());
    }

    // Reached for every response type, after the metric step for that type.
    reporter.onResponse(context, response);
  }
}
