/*
 * Runnable that, when run, reports a single-request fatal error with no exception attached to the
 * RouteTask it was built with.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.errors.ErrorCategory;

public final class FatalErrorRunnable implements Runnable {
  public final RouteTask owner;

  public FatalErrorRunnable(final RouteTask owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    final RouteTask task = this.owner;
    task.reportError(null, ErrorCategory.SINGLE_REQUEST_FATAL_ERROR);
  }
}
