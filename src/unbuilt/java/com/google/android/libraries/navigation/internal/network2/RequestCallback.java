/*
 * Request-finished callback that passes its Executor to the FinishedRequest.Callback superclass
 * and keeps a ContextProvider handler in its own field.
 */
package com.google.android.libraries.navigation.internal.network2;

import requestmetrics.FinishedRequest;

import com.google.android.libraries.navigation.internal.deferred.ContextProvider;

import java.util.concurrent.Executor;

final class RequestCallback extends FinishedRequest.Callback {
  private final ContextProvider handler;
  
  public RequestCallback(Executor executor, ContextProvider handler) {
    // The executor goes to the superclass constructor, which stores it for running this callback.
    super(executor);
    this.handler = handler;
  }

  @Override
  public final void onRequestFinished(FinishedRequest request) {
    throw null;
  }
}
