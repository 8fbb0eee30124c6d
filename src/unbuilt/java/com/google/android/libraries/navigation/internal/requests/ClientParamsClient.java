/*
 * Turns RouteList2 requests into RPC calls. The constructor copies the channel and executor from a
 * ClientParamsRequest and wraps its ClientConfig in a SessionKey. Each call then resolves the
 * channel to a TaskKey and dispatches the request with that key, the listener and the executor.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.routing.RouteList2;

import java.util.concurrent.Executor;

public final class ClientParamsClient implements com.google.android.libraries.navigation.internal.rpc.CallFactory {
    private final com.google.android.libraries.navigation.internal.dependency.ContextProvider channel;
    public final com.google.android.libraries.navigation.internal.tasks.TaskExecutor session;
    /**
     * Built once per client from the request's ClientConfig and passed unchanged to every
     * dispatch.
     */
    final com.google.android.libraries.navigation.internal.rpcconfig.SessionKey wrapper;

    public ClientParamsClient(ClientParamsRequest clientParamsRequest) {
        this.channel = clientParamsRequest.channel;
        this.session = clientParamsRequest.session;
        this.wrapper = new com.google.android.libraries.navigation.internal.rpcconfig.SessionKey(clientParamsRequest.request);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.CallFactory
    public final com.google.android.libraries.navigation.internal.rpc.Call startCall(Object request, com.google.android.libraries.navigation.internal.rpc.Listener listener, Executor executor) {
        // A request object that is not a RouteList2 fails here with a ClassCastException.
        return sendRequest((RouteList2) request, listener, executor);
    }

    public final com.google.android.libraries.navigation.internal.rpc.Call sendRequest(RouteList2 routeList, com.google.android.libraries.navigation.internal.rpc.Listener listener, Executor executor) {
        // The channel is resolved on every send, not in the constructor, and its result must be a
        // TaskKey or the cast throws.
        return ((com.google.android.libraries.navigation.internal.rpc.TaskKey) this.channel.resolve()).dispatch(routeList, this.wrapper, listener, executor);
    }
}
