package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.session.SessionKey;

/**
 * Mutable holder for the fields of a {@link RouteRequest} while it is built.
 */
final class RouteRequestBuilder extends RouteRequestBase {
  // Fields common to both this and RouteRequest
  public long timestampMillis;
  public RouteState request;
  public SessionKey route;
  public boolean alternateAllowed;
  public Listener listener;
  // Bit set of the properties that have been assigned.
  public byte flags;

  /**
   * RouteRequestFactory.create sets flags to 7 (4, then 3) and builds a RouteRequest only then.
   * Any other value throws.
   */
  public RouteRequestBuilder() {}
}
