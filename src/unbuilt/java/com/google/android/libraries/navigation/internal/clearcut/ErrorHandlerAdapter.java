package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.logapi.LogError;

/** An UnsupportedCallback that passes onFailure() calls on to a LogEventTask. */
final class ErrorHandlerAdapter extends UnsupportedCallback {

  final LogEventTask handler;

  public ErrorHandlerAdapter(LogEventTask handler) {
    this.handler = handler;
  }

  /**
   * Only onFailure is overridden, and it passes the error to the task's handleError.
   */
  @Override
  public final void onFailure(LogError error) {
    this.handler.handleError(error);
  }
}
