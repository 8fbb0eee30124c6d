package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.requests.Cancelable;
import com.google.android.libraries.navigation.internal.zk.ListenableFuture;

/**
 * A {@link Cancelable} that cancels the wrapped future without interrupting it.
 */
final class FutureCancelHandle implements Cancelable {
  private final ListenableFuture future;

  public FutureCancelHandle(ListenableFuture future) {
    this.future = future;
  }

  @Override
  public final boolean cancel() {
    // Passing false means a running backend call is not interrupted, only its result is dropped.
    return future.cancel(false);
  }
}
