/*
 * Callback on the timed location fix that reports LOCATION_UNKNOWN to the listener when the fix
 * times out. Other failures and every success are ignored here; WaypointRefineCallback maps the
 * other failures at the end of the chain.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.results.EmptyResult;
import com.google.android.libraries.navigation.internal.vg.RouteListener;
import com.google.android.libraries.navigation.internal.vg.RouteStatus;
import com.google.android.libraries.navigation.internal.concurrent.Callback;

import java.util.concurrent.TimeoutException;

final class TimeoutLocationCallback implements Callback {

  final RouteListener errorListener;

  public TimeoutLocationCallback(RouteListener errorListener) {
    this.errorListener = errorListener;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // If the timeout reaches WaypointRefineCallback as a TimeoutException, it sends no status
    // there, so this is the only report for a timed-out fix.
    if (throwable instanceof TimeoutException) {
      errorListener.onStatus(RouteStatus.LOCATION_UNKNOWN);
    }
  }

  @Override
  public final void onSuccess(Object result) {
    EmptyResult unused = (EmptyResult) result;
  }
}
