/*
 * Sends Metrics requests through a CallDispatcher reached via the config's channel, tagging each
 * call with a SessionKey built once from the config's RequestSpec. execute is the generic
 * CallInvoker entry and only casts before delegating to invoke. invokeWithCallback does not take
 * an executor; it chooses one from a ThreadChecker.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.image.Metrics;
import com.google.android.libraries.navigation.internal.rpc.Call;
import com.google.android.libraries.navigation.internal.rpc.CallDispatcher;
import com.google.android.libraries.navigation.internal.rpc.CallInvoker;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpcspec.RequestSpec;
import com.google.android.libraries.navigation.internal.rpcspec.SessionKey;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.concurrent.Executor;

public final class ResourceCallInvoker implements CallInvoker {
    private final TaskExecutor threads;
    private final ContextProvider channel;
    /**
     * Built once per invoker from the config's spec and passed unchanged to every dispatch.
     */
    final SessionKey wrapper;

    public ResourceCallInvoker(ResourceRequestConfig config) {
        this.channel = config.channel;
        this.threads = config.threads;
        RequestSpec spec = config.request;
        this.wrapper = new SessionKey(spec);
    }

    @Override
    public final Call execute(Object request, Listener listener, Executor executor) {
        // A request that is not a Metrics fails here with ClassCastException before anything is
        // dispatched.
        return this.invoke((Metrics)request, listener, executor);
    }

    public final Call invoke(Metrics request, Listener listener, Executor executor) {
        // The dispatcher is looked up through the channel on every call rather than held in a
        // field.
        return ((CallDispatcher)this.channel.get()).dispatch(request, this.wrapper, listener, executor);
    }

    @Deprecated
    public final void invokeWithCallback(Object request, Listener listener, ThreadChecker thread) {
        Preconditions.checkArgument(!ThreadChecker.CURRENT.equals(thread), "Cannot execute RpcCallback on Threads.CURRENT");
        Executor executor = this.threads.executorFor(thread);
        // The returned Call is dropped, so callers of this path cannot hold or cancel it.
        this.invoke((Metrics)request, listener, executor);
    }
}
