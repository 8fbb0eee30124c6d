/*
 * Sends routeproto2.Response messages to the Dispatcher, tagging each with a SessionKey built once
 * from PaintConfigFactory's config. dispatch() casts the untyped message and forwards it to
 * dispatchResponse(). That method resolves the Dispatcher from the ContextProvider on every call
 * instead of caching it, then passes the response, key, listener and executor through.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.dispatch.Listener;
import com.google.android.libraries.navigation.internal.dispatch.RequestFuture;
import com.google.android.libraries.navigation.internal.dispatch.RequestHandler;
import com.google.android.libraries.navigation.internal.session.SessionConfig;
import java.util.concurrent.Executor;

final class PaintRequestHandler implements RequestHandler {
  private final com.google.android.libraries.navigation.internal.lazy.ContextProvider dispatcher;
  private final com.google.android.libraries.navigation.internal.tasks.TaskExecutor context;

  /**
   * Created once per handler, so all requests from this handler share one key.
   */
  final com.google.android.libraries.navigation.internal.session.SessionKey request;

  public PaintRequestHandler(PaintConfigFactory component) {
    this.dispatcher = component.dispatcher;
    this.context = component.context;
    SessionConfig config = component.config;
    this.request = new com.google.android.libraries.navigation.internal.session.SessionKey(config);
  }

  @Override
  public final RequestFuture dispatch(Object message, Listener listener, Executor executor) {
    // A message of any other type throws ClassCastException here; null passes the cast unchanged.
    return dispatchResponse((com.google.android.libraries.navigation.internal.routeproto2.Response) message, listener, executor);
  }

  public final RequestFuture dispatchResponse(
      com.google.android.libraries.navigation.internal.routeproto2.Response response, Listener listener, Executor executor) {
    return ((Dispatcher) this.dispatcher.get()).dispatch(response, this.request, listener, executor);
  }
}
