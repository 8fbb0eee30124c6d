/*
 * Value object for one directions request. It holds the RouteState message, the SessionKey, the
 * alternates flag, the timestamp and the listener, and exposes them through the RouteRequestState
 * accessors. RouteRequestFactory.create builds it, and RouteDispatcher reads its request, route
 * and listener. Because equals accepts any RouteRequestState and compares through accessors, it
 * can match other subclasses too.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.session.SessionKey;

/**
 * Immutable model object that includes data needed to make a directions request.
 * Requests are equal when all their fields are equal.
 */
public final class RouteRequest extends RouteRequestState {
  private final long timestamp;
  private final boolean allowAlternates;

  public final Listener listener;
  public final SessionKey route;
  /**
   * Holds the constructor's message argument; the route field holds the SessionKey.
   */
  public final RouteState request;

  public RouteRequest(RouteState message,
      SessionKey route,
      boolean allowAlternates,
      long timestamp,
      Listener listener) {
    this.request = message;
    this.route = route;
    this.allowAlternates = allowAlternates;
    this.timestamp = timestamp;
    this.listener = listener;
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  public final Listener getListener() {
    return listener;
  }

  @Override
  public final SessionKey getRoute() {
    return route;
  }

  @Override
  public final RouteState getRequest() {
    return request;
  }

  @Override
  public final boolean isAlternateAllowed() {
    return allowAlternates;
  }

  /**
   * Does nothing here; equals calls onRelease on the other object once the first four fields
   * match.
   */
  @Override
  public final void onRelease() {}

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof RouteRequestState) {
      RouteRequestState rr = (RouteRequestState) o;
      // Compares request, then route, then the alternates flag, then the timestamp, and only then
      // calls onRelease and compares listeners. A mismatch earlier in the chain skips onRelease.
      if (request.equals(rr.getRequest())
          && route.equals(rr.getRoute())
          && allowAlternates == rr.isAlternateAllowed()
          && timestamp == rr.getTimestamp()) {
        rr.onRelease();
        return listener.equals(rr.getListener());
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds each field in with XOR and the 1000003 multiplier, using a second constant before the
    // listener. Booleans hash to 1231 or 1237, as Boolean.hashCode does, and the timestamp uses
    // Long.hashCode. Every field that equals compares is included.
    return ((((request.hashCode() ^ 1000003) * 1000003 ^ route.hashCode()) * 1000003
                ^ (allowAlternates ? 1231 : 1237))
            * 1000003
            ^ ((Long) timestamp).hashCode())
        * -721379959
        ^ listener.hashCode();
  }

  @Override
  public final String toString() {
    // Prints the fields in constructor order, with a literal 0 between the timestamp and the
    // listener.
    return new StringBuilder("{")
        .append(request)
        .append(", ")
        .append(route)
        .append(", ")
        .append(allowAlternates)
        .append(", ")
        .append(timestamp)
        .append(", ")
        .append(0)
        .append(", ")
        .append(listener)
        .append("}")
        .toString();
  }
}
