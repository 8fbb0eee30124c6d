/*
 * Completes a route fetch tied to one Route. The RouteResult from a success, or one built by
 * Settings2.toResult from a RouteException, is recorded and passed to deliverRoute together with
 * that route. finishRouteFetch follows on both paths.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.directions3.RouteException;
import com.google.android.libraries.navigation.internal.routefetch.RouteResult;

final class RouteFetchCallback implements Callback {
   final Settings2 navigator;
   final Route route;

   public RouteFetchCallback(Settings2 navigator, Route route) {
      this.route = route;
      this.navigator = navigator;
   }

   @Override
   public final void onFailure(Throwable error) {
      // Any other Throwable type skips recording and delivery, leaving only the finish call below.
      if (error instanceof RouteException) {
         RouteException exception = (RouteException)error;
         RouteResult result = Settings2.toResult(exception);
         // On failure the exception's request is recorded alongside the result.
         this.navigator.recordResult(result, exception.request);
         this.navigator.deliverRoute(result, this.route);
      }

      // Runs for every failure, so the fetch is finished even when nothing was delivered.
      Settings2.finishRouteFetch(this.navigator);
   }

   @Override
   public final void onSuccess(Object value) {
      // No request is attached on success, unlike the failure path.
      this.navigator.recordResult((RouteResult)value, null);
      this.navigator.deliverRoute((RouteResult)value, this.route);
      Settings2.finishRouteFetch(this.navigator);
   }
}
