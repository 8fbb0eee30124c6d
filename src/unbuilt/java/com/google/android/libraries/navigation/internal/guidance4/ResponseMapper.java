/*
 * Casts its single argument to ResponseWrapper and returns that wrapper's payload.
 * RpcCallbackWrapper builds one around each new Route before resolving it through the factory's
 * lookup.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.wrapper.ResponseWrapper;

/**
 * Maps a ResponseWrapper to its payload.
 */
public final class ResponseMapper implements Function3 {
  public final Route mapper;

  public ResponseMapper(Route mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object response) {
    // Any other argument type throws ClassCastException.
    return ((ResponseWrapper)response).getPayload();
  }
}
