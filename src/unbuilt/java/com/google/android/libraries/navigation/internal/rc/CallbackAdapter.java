/*
 * Bridges a ResultCallback to the zk Callback interface: a successful result goes unchanged to the
 * delegate's onResult, and a failure is rethrown from onFailure.
 */
package com.google.android.libraries.navigation.internal.rc;

import com.google.android.libraries.navigation.internal.vg.ResultCallback;
import com.google.android.libraries.navigation.internal.zk.Callback;

/** Adapts ResultCallback into com.google.android.libraries.navigation.internal.zk.Callback. */
final class CallbackAdapter implements Callback {

  final ResultCallback delegate;

  public CallbackAdapter(ResultCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onFailure(Throwable t) {
    // Only the failure's message is kept; t itself is not attached as the new exception's cause.
    throw new IllegalStateException(t.getMessage());
  }

  @Override
  public final void onSuccess(Object result) {
    delegate.onResult(result);
  }
}
