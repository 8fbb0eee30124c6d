/*
 * Removes a request's deadline entry from its DelayedExecutor once the request's handle completes.
 * Success and failure are treated alike, so a finished request never leaves a deadline behind that
 * could later start a network refresh.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.util.Lookup;

/** A request completion callback. */
final class CompletionCallback implements Callback {

  final Lookup lookup;
  final DelayedExecutor executor;

  public CompletionCallback(DelayedExecutor executor, Lookup lookup) {
    this.lookup = lookup;
    this.executor = executor;
  }

  @Override
  public void onSuccess(Object s) {
    executor.remove(this.lookup);
  }

  @Override
  public void onFailure(Throwable t) {
    executor.remove(this.lookup);
  }
}
