/*
 * Sends one HTTP request message over the owning service's transport. The constructor takes the
 * service's transport provider and builds a SessionKey from the service's shared RequestTemplate.
 * execute casts the message to ClassListMessage, resolves the transport, and passes the message,
 * SessionKey, listener and executor to its send, returning that CallHandle unchanged.
 */
package com.google.android.libraries.navigation.internal.http;

import com.google.android.libraries.navigation.internal.rpcproto.ClassListMessage;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.requestconfig.RequestTemplate;
import com.google.android.libraries.navigation.internal.requestconfig.SessionKey;
import com.google.android.libraries.navigation.internal.service.CallHandle;
import com.google.android.libraries.navigation.internal.service.Listener;
import com.google.android.libraries.navigation.internal.service.RpcCall;
import com.google.android.libraries.navigation.internal.service.RpcTransport;

import java.util.concurrent.Executor;

final class HttpCall implements RpcCall {

  /**
   * Built once per call object and reused by every execute on it.
   */
  final SessionKey callArgs;
  private final ContextProvider transport;

  public HttpCall(HttpServiceImpl service) {
    this.transport = service.transport;
    RequestTemplate request = service.request;

    // Build a snapshot of the call arguments
    callArgs = new SessionKey(request);
  }

  @Override
  public final CallHandle execute(
      Object protoType,
      Listener listener,
      Executor executor) {

    // A message of any other type fails here with a ClassCastException before anything is sent.
    ClassListMessage httpRequest = (ClassListMessage) protoType;

    // Execute the call using the transport
    RpcTransport rpcTransport = (RpcTransport) transport.get();

    return rpcTransport.send(httpRequest, callArgs, listener, executor);
  }
}
