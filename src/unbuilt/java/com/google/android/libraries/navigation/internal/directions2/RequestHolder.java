/*
 * Pairs a request's future with the listener to notify, as the value type of
 * DirectionsRequest.pending; both fields are fixed at construction.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.vg.RouteListener;
import com.google.android.libraries.navigation.internal.concurrent.Handle;

final class RequestHolder {
  final Handle future;
  final RouteListener errorListener;

  public RequestHolder(Handle future, RouteListener errorListener) {
    this.future = future;
    this.errorListener = errorListener;
  }
}
