/*
 * Forwards RouteGuidance messages to the Dispatcher on behalf of PaintConfigBuilder, attaching a
 * SessionKey built once from that builder's config. It keeps only the dispatcher and does the cast
 * and the dispatch in a single method.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.dispatch.Listener;
import com.google.android.libraries.navigation.internal.dispatch.RequestFuture;
import com.google.android.libraries.navigation.internal.dispatch.RequestHandler;
import com.google.android.libraries.navigation.internal.session.SessionConfig;
import java.util.concurrent.Executor;

final class TilePaintRequestHandler implements RequestHandler {
  private final com.google.android.libraries.navigation.internal.lazy.ContextProvider dispatcher;
  /**
   * The same key is attached to every dispatch from this handler.
   */
  final com.google.android.libraries.navigation.internal.session.SessionKey request;

  public TilePaintRequestHandler(PaintConfigBuilder component) {
    this.dispatcher = component.dispatcher;
    SessionConfig config = component.config;
    this.request = new com.google.android.libraries.navigation.internal.session.SessionKey(config);
  }

  @Override
  public final RequestFuture dispatch(Object message, Listener listener, Executor executor) {
    com.google.android.libraries.navigation.internal.lazy.ContextProvider main = this.dispatcher;
    // Anything other than a RouteGuidance throws ClassCastException, while null is passed on to
    // the Dispatcher.
    com.google.android.libraries.navigation.internal.routeproto2.RouteGuidance guidance =
        (com.google.android.libraries.navigation.internal.routeproto2.RouteGuidance) message;
    // The Dispatcher is fetched from the ContextProvider on each call rather than held by the
    // handler.
    return ((Dispatcher) main.get()).dispatch(guidance, this.request, listener, executor);
  }
}
