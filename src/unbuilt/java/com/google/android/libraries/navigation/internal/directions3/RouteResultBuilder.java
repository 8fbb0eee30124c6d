/*
 * Mutable holder passed to the RouteResult constructor; status starts as SUCCESS and routes as
 * BaseIndexedKey.EMPTY, so both constructor null checks pass unless a caller sets them to null,
 * while request and routeData start null.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.guidance2.ResultStatus;
import com.google.android.libraries.navigation.internal.proto2.RouteDataProto;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.Route;

/** Used to build a {@link RouteResult}. */
public final class RouteResultBuilder {
  public ResultStatus status = ResultStatus.SUCCESS;

  public BaseIndexedKey routes = BaseIndexedKey.EMPTY;

  public Route request;

  public RouteDataProto routeData;
}
