/*
 * Fallback that RerouteProvider attaches for RejectedException; apply ignores the rejection and
 * always throws, so the future fails with UNAVAILABLE.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.errors.StatusException;
import com.google.android.libraries.navigation.internal.rpc.Code;
import com.google.android.libraries.navigation.internal.zk.AsyncFunction;
import com.google.android.libraries.navigation.internal.zk.ListenableFuture;

/** Turns a rejected task into an UNAVAILABLE failure. */
public final class BusyBackendFunction implements AsyncFunction {

  @Override
  public final ListenableFuture apply(Object rejection) throws StatusException {
    // Thrown rather than returned, so no ListenableFuture is ever built.
    throw new StatusException(Code.UNAVAILABLE, "too busy");
  }
}
