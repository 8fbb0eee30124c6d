/*
 * Completes a guidance route fetch for Settings2. A successful RouteResult, or one built by
 * Settings2.toResult from a RouteException, is recorded and then delivered to the GuidanceListener
 * given at construction. finishGuidanceFetch runs after both paths.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.guidance.GuidanceListener;
import com.google.android.libraries.navigation.internal.directions3.RouteException;
import com.google.android.libraries.navigation.internal.routefetch.RouteResult;

final class GuidanceCallback implements Callback {
   final Settings2 navigator;
   final GuidanceListener listener;

   public GuidanceCallback(Settings2 navigator, GuidanceListener listener) {
      this.listener = listener;
      this.navigator = navigator;
   }

   @Override
   public final void onFailure(Throwable error) {
      // Failures of any other Throwable type are neither recorded nor delivered, so the listener
      // gets no result for them.
      if (error instanceof RouteException) {
         RouteException exception = (RouteException)error;
         RouteResult result = Settings2.toResult(exception);
         // The failing request carried by the exception is recorded with the result; the success
         // path records a null request instead.
         this.navigator.recordResult(result, exception.request);
         this.navigator.deliverResult(result, this.listener);
      }

      // Runs for every failure, whether or not it was a RouteException.
      Settings2.finishGuidanceFetch(this.navigator);
   }

   @Override
   public final void onSuccess(Object value) {
      this.navigator.recordResult((RouteResult)value, null);
      this.navigator.deliverResult((RouteResult)value, this.listener);
      Settings2.finishGuidanceFetch(this.navigator);
   }
}
