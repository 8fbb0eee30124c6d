/*
 * Sends location shift requests. Each entry point funnels into startRequest, which fetches the
 * CallDispatcher from the config's channel and dispatches the ProtoMessageZeta with a session key
 * built once at construction. startCall passes the caller's Executor straight through, while the
 * deprecated startOnThread picks an executor from the config's TaskExecutor for the given
 * ThreadChecker.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.rpc.CallDispatcher;
import com.google.android.libraries.navigation.internal.rpc.CallHandle;
import com.google.android.libraries.navigation.internal.rpc.Call;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpcclient.ClientConfig;
import com.google.android.libraries.navigation.internal.rpcclient.SessionKey;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.messages.ProtoMessageZeta;
import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.concurrent.Executor;

public final class LocationShiftCall implements Call {
    private final ContextProvider channel;
    private final TaskExecutor executors;
    /**
     * The key is created once from the config's request, and all dispatches from this instance
     * share it.
     */
    final SessionKey call;

    public LocationShiftCall(LocationShiftConfig locationShiftConfig) {
        this.channel = locationShiftConfig.channel;
        this.executors = locationShiftConfig.executors;
        ClientConfig clientConfig = locationShiftConfig.request;
        this.call = new SessionKey(clientConfig);
    }

    public CallHandle startRequest(ProtoMessageZeta protoMessageZeta, Listener listener, Executor executor) {
        ContextProvider contextProvider = this.channel;
        return ((CallDispatcher) contextProvider.get()).dispatch(protoMessageZeta, this.call, listener, executor);
    }

    @Deprecated
    public void startOnThread(Object object, Listener listener, ThreadChecker threadChecker) {
        // ThreadChecker.CURRENT is rejected through checkArgument before any executor lookup or
        // dispatch happens.
        Preconditions.checkArgument(!ThreadChecker.CURRENT.equals(threadChecker), "Cannot execute RpcCallback on Threads.CURRENT");
        startRequest((ProtoMessageZeta) object, listener, this.executors.executorFor(threadChecker));
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.Call
    public CallHandle startCall(Object object, Listener listener, Executor executor) {
        // As in startOnThread, an object that is not a ProtoMessageZeta throws ClassCastException
        // at the cast.
        return startRequest((ProtoMessageZeta) object, listener, executor);
    }
}
