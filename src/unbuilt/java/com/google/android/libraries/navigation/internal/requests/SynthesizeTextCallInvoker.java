/*
 * Dispatches SynthesizeTextRequest messages through the CallDispatcher reached via the config's
 * channel, tagging each with a SessionKey built once from the config's spec. Unlike the resource
 * invoker, it has no executor field and no ThreadChecker variant, so the caller always supplies
 * the Executor.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.image.SynthesizeTextRequest;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.rpc.Call;
import com.google.android.libraries.navigation.internal.rpc.CallDispatcher;
import com.google.android.libraries.navigation.internal.rpc.CallInvoker;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpcspec.RequestSpec;
import com.google.android.libraries.navigation.internal.rpcspec.SessionKey;

import java.util.concurrent.Executor;

public final class SynthesizeTextCallInvoker implements CallInvoker {
    private final ContextProvider channel;
    /**
     * Shared by every call made through this invoker.
     */
    final SessionKey wrapper;

    public SynthesizeTextCallInvoker(SynthesizeTextRequestConfig config) {
        this.channel = config.channel;
        RequestSpec spec = config.request;
        this.wrapper = new SessionKey(spec);
    }

    @Override
    public final Call execute(Object request, Listener listener, Executor executor) {
        ContextProvider channel = this.channel;
        // A request of any other type fails here with ClassCastException.
        SynthesizeTextRequest textRequest = (SynthesizeTextRequest)request;
        return ((CallDispatcher)channel.get()).dispatch(textRequest, this.wrapper, listener, executor);
    }
}
