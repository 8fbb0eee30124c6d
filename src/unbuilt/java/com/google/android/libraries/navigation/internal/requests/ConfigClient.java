/*
 * Dispatches ImageSet requests over a resolved channel. The constructor takes the channel from a
 * QuotaEventRequest and wraps its ClientConfig in a SessionKey once. startCall casts the request,
 * resolves the channel to a TaskKey and dispatches with that key, the listener and the executor.
 */
package com.google.android.libraries.navigation.internal.requests;

import java.util.concurrent.Executor;

public final class ConfigClient implements com.google.android.libraries.navigation.internal.rpc.CallFactory {
    private final com.google.android.libraries.navigation.internal.dependency.ContextProvider channel;
    final com.google.android.libraries.navigation.internal.rpcconfig.SessionKey wrapper;

    public ConfigClient(QuotaEventRequest quotaEventRequest) {
        this.channel = quotaEventRequest.channel;
        this.wrapper = new com.google.android.libraries.navigation.internal.rpcconfig.SessionKey(quotaEventRequest.request);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.CallFactory
    public final com.google.android.libraries.navigation.internal.rpc.Call startCall(Object request, com.google.android.libraries.navigation.internal.rpc.Listener listener, Executor executor) {
        // Any request that is not an ImageSet throws ClassCastException here.
        com.google.android.libraries.navigation.internal.image.ImageSet imageSet = (com.google.android.libraries.navigation.internal.image.ImageSet) request;
        return ((com.google.android.libraries.navigation.internal.rpc.TaskKey) this.channel.resolve()).dispatch(imageSet, this.wrapper, listener, executor);
    }
}
