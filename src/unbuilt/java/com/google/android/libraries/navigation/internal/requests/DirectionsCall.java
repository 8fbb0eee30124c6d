/*
 * Sends a route request by handing it, with a session key built once from the config's
 * ClientConfig, to the CallDispatcher that the config's ContextProvider yields. The dispatcher is
 * looked up again on every startCall, while the key is fixed at construction, so every call from
 * one instance shares the same key.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.rpc.CallDispatcher;
import com.google.android.libraries.navigation.internal.rpc.CallHandle;
import com.google.android.libraries.navigation.internal.rpc.Call;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpcclient.ClientConfig;
import com.google.android.libraries.navigation.internal.rpcclient.SessionKey;
import com.google.android.libraries.navigation.internal.routing.RouteState;

import java.util.concurrent.Executor;

public final class DirectionsCall implements Call {
    private final ContextProvider channel;
    final SessionKey call;

    public DirectionsCall(DirectionsConfig config) {
        this.channel = config.channel;
        ClientConfig request = config.request;
        this.call = new SessionKey(request);
    }

    @Override
    public CallHandle startCall(Object request, Listener listener, Executor executor) {
        // Any request that is not a RouteState throws ClassCastException here, before the
        // dispatcher is fetched.
        RouteState stateRequest = (RouteState) request;
        ContextProvider provider = this.channel;
        return ((CallDispatcher) provider.get()).dispatch(stateRequest, this.call, listener, executor);
    }
}
