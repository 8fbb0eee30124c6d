/*
 * Adapts a completed boolean-typed step into a bound network submission. When apply runs, it
 * forwards the request, session key, listener and executor stored at construction to
 * NetworkImpl.submitBound and returns that call's Handle.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.api.Listener;
import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.keys.SessionKey;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;

import java.util.concurrent.Executor;

/** A bound request execution handler. */
public final class BoundRequestHandler implements AsyncFunction {
  public final NetworkImpl network;
  public final ProtoMessage request;
  public final SessionKey sessionKey;
  public final Listener listener;
  public final Executor executor;

  public BoundRequestHandler(
      NetworkImpl network,
      ProtoMessage request,
      SessionKey sessionKey,
      Listener listener,
      Executor executor) {
    this.network = network;
    this.request = request;
    this.sessionKey = sessionKey;
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public Handle apply(Object v) {
    // The input is cast to Boolean, so anything other than a Boolean or null fails here with
    // ClassCastException before any submission.
    Boolean authenticated = (Boolean) v;

    NetworkImpl networkImpl = this.network;
    return networkImpl.submitBound(this.request, this.sessionKey, this.listener, this.executor);
  }
}
