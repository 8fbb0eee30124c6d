/*
 * Builds a single-try FrozenRequest around the stored payload and tells the listener that the
 * request was rejected. ConditionalExecutor posts this runnable when its checker is not ready.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.RequestBuilder;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.requests3.Timing;

/**
 * A runnable that reports the given payload to the listener as a rejected request.
 */
public final class ResponseNotifier implements Runnable {
  public final Object response;
  public final Listener listener;


  public ResponseNotifier(Listener listener, Object response) {
    this.listener = listener;
    this.response = response;
  }

  @Override
  public final void run() {
    // A fresh builder on every run means each call produces a new FrozenRequest object.
    RequestBuilder builder = new RequestBuilder();
    builder.payload = response;
    // Timing gets null because no real request was ever sent.
    builder.timeline = new Timing(null);
    builder.setMaxTries(1);
    FrozenRequest request = new FrozenRequest(builder);
    // REQUEST_REJECTED is the only status this runnable ever reports.
    listener.onResponse(request, ResponseStatus.REQUEST_REJECTED);
  }
}
