/*
 * Adapts a ResultSink to UnsupportedCallback by forwarding each onResult LogError to setResult.
 * RemoteLogErrorCall builds one around its callback before calling logBatch.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.logapi.LogError;
import com.google.android.libraries.navigation.internal.results.ResultSink;

/** An UnsupportedCallback that passes onResult() calls on to a ResultSink. */
final class ErrorCallbackAdapter extends UnsupportedCallback {

  final ResultSink callback;

  public ErrorCallbackAdapter(ResultSink callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(LogError result) {
    this.callback.setResult(result);
  }
}
