/*
 * Sends one TimestampList over the owning service's transport, using a SessionKey built from the
 * service's request template when the call is created. execute and executeDeprecated both lead
 * into executeRequest. The deprecated path picks the callback executor itself from the service's
 * TaskExecutor instead of taking one from the caller.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.requestconfig.RequestTemplate;
import com.google.android.libraries.navigation.internal.requestconfig.SessionKey;
import com.google.android.libraries.navigation.internal.routing.TimestampList;
import com.google.android.libraries.navigation.internal.service.CallHandle;
import com.google.android.libraries.navigation.internal.service.Listener;
import com.google.android.libraries.navigation.internal.service.RpcCall;
import com.google.android.libraries.navigation.internal.service.RpcTransport;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.util.Preconditions;

import java.util.concurrent.Executor;

/**
 * A call that executes a traffic incident request.
 */
public final class TrafficIncidentCall implements RpcCall {

  /**
   * Built once in the constructor and shared by every request sent through this call.
   */
  final SessionKey callArgs;
  /**
   * Only read by executeDeprecated; in execute and executeRequest the parameter of the same name
   * shadows it.
   */
  private final TaskExecutor executor;
  private final ContextProvider transport;

  public TrafficIncidentCall(TrafficIncidentService service) {
    transport = service.transport;
    executor = service.executor;
    RequestTemplate request = service.request;

    // Build a snapshot of the call arguments
    callArgs = new SessionKey(request);
  }

  @Override
  public final CallHandle execute(
      Object protoType,
      Listener listener,
      Executor executor) {
    // Casting fails with ClassCastException for any message that is not a TimestampList.
    return executeRequest((TimestampList) protoType, listener, executor);
  }

  public final CallHandle executeRequest(
      TimestampList request,
      Listener listener,
      Executor executor) {
    // Execute the call using the transport
    RpcTransport rpcTransport = (RpcTransport) transport.get();
    // The transport is resolved from the provider on each send, not at construction.
    return rpcTransport.send(request, callArgs, listener, executor);
  }

  /** The callback will be run on the thread specified by ThreadChecker, except of Threads.CURRENT */
  @Deprecated
  public final void executeDeprecated(
      Object protoType,
      Listener listener,
      ThreadChecker executionThreads) {
    Preconditions.checkArgument(
        !ThreadChecker.CURRENT.equals(executionThreads), "Cannot execute RpcCallback on Threads.CURRENT");
    // With a null listener the executor stays null. Otherwise it comes from the TaskExecutor for
    // the given threads, after the check above has ruled out CURRENT.
    Executor executor = listener == null ? null : this.executor.executorFor(executionThreads);
    executeRequest((TimestampList) protoType, listener, executor);
  }
}
