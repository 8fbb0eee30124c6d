/*
 * Callable that turns a RouteTask's stored outcome into a return value or a thrown exception,
 * reading the task's fields at the moment call runs rather than when the callable is built.
 */
package com.google.android.libraries.navigation.internal.directions3;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
  public final RouteTask owner;

  public ResultCallable(final RouteTask owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() throws Exception {
    final RouteTask task = this.owner;
    // The offboard exception takes priority: if both it and the onboard exception are set, only
    // the offboard one is thrown.
    final RouteException offboardException = task.offboardException;
    if (offboardException != null) {
      throw offboardException;
    }

    final RouteRequestException onboardException = task.onboardException;
    if (onboardException != null) {
      throw onboardException;
    }

    final RouteResult result = task.result;
    // With neither exception stored, a null result fails here with NullPointerException instead of
    // being returned.
    Objects.requireNonNull(result);
    return result;
  }
}
