/*
 * Dispatches TrafficOptions3 requests. The constructor keeps the channel from a UserEventRequest
 * and wraps that request's ClientConfig in one SessionKey. Every startCall resolves the channel to
 * a TaskKey and dispatches the request with that key, the listener and the executor.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.routing.TrafficOptions3;

import java.util.concurrent.Executor;

public final class UserEventClient implements com.google.android.libraries.navigation.internal.rpc.CallFactory {
    private final com.google.android.libraries.navigation.internal.dependency.ContextProvider channel;
    final com.google.android.libraries.navigation.internal.rpcconfig.SessionKey wrapper;

    public UserEventClient(UserEventRequest userEventRequest) {
        this.channel = userEventRequest.channel;
        this.wrapper = new com.google.android.libraries.navigation.internal.rpcconfig.SessionKey(userEventRequest.request);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.CallFactory
    public final com.google.android.libraries.navigation.internal.rpc.Call startCall(Object request, com.google.android.libraries.navigation.internal.rpc.Listener listener, Executor executor) {
        // A request of any other type fails with ClassCastException before anything is dispatched.
        TrafficOptions3 trafficOptions = (TrafficOptions3) request;
        return ((com.google.android.libraries.navigation.internal.rpc.TaskKey) this.channel.resolve()).dispatch(trafficOptions, this.wrapper, listener, executor);
    }
}
