/*
 * Wraps a Future as a Cancellable. cancel passes true, so a running task is interrupted, and it
 * returns the Future's result, which is false if the task already finished or was cancelled.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.api.Cancellable;

import java.util.concurrent.Future;

/** A {@code Future}'s cancellation handle. */
final class FutureCanceller implements Cancellable {

  final Future future;

  public FutureCanceller(Future future) {
    this.future = future;
  }

  @Override
  public boolean cancel() {
    return this.future.cancel(true);
  }
}
