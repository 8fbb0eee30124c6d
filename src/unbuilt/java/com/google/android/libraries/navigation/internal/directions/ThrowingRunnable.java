package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.yg.Throwables;

/** Runnable that rethrows the provided Throwable, wrapping checked ones in a RuntimeException. */
public final class ThrowingRunnable implements Runnable {
  /**
   * Throwable to rethrow when run, kept as given.
   */
  public final Throwable error;

  public ThrowingRunnable(Throwable error) {
    this.error = error;
  }

  @Override
  public final void run() {
    Throwable error = this.error;
    // Unchecked throwables, including Errors, are rethrown unchanged; only checked ones reach the
    // wrapping below.
    Throwables.throwIfUnchecked(error);
    throw new RuntimeException(error);
  }
}
