/*
 * Sends RouteRequest messages over RPC. The constructor takes the stub source and task executor
 * from an RpcRequestFactory and derives a SessionKey from that factory's SessionConfig. Each send
 * then obtains an RpcInvoker from the stub source and hands it the request, the key, the listener
 * and the executor. sendOnThread first turns a ThreadChecker into an Executor.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpc.RpcCallerContract;
import com.google.android.libraries.navigation.internal.rpc.RpcFuture;
import com.google.android.libraries.navigation.internal.rpc.RpcInvoker;
import com.google.android.libraries.navigation.internal.rpcsession.SessionConfig;
import com.google.android.libraries.navigation.internal.rpcsession.SessionKey;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.concurrent.Executor;

public final class RpcCaller implements RpcCallerContract {
    private final ContextProvider stubFactory;
    private final TaskExecutor taskExecutor;
    final SessionKey sessionKey;

    public RpcCaller(RpcRequestFactory factory) {
        this.stubFactory = factory.stubFactory;
        this.taskExecutor = factory.executorProvider;
        SessionConfig sessionConfig = factory.sessionConfig;
        this.sessionKey = new SessionKey(sessionConfig);
    }

    @Override
    public final RpcFuture call(Object obj, Listener listener, Executor executor) {
        // Casts the untyped request to RouteRequest, so any other type fails with
        // ClassCastException before anything is sent.
        return send((RouteRequest) obj, listener, executor);
    }

    public final RpcFuture send(RouteRequest request, Listener listener, Executor executor) {
        // The invoker is fetched from stubFactory on every send rather than stored.
        return ((RpcInvoker) this.stubFactory.get()).invoke(request, this.sessionKey, listener, executor);
    }

    @Deprecated
    public final void sendOnThread(Object obj, Listener listener, ThreadChecker thread) {
        // CURRENT is rejected before any executor is looked up, and the RpcFuture returned by send
        // is discarded here.
        Preconditions.checkArgument(!ThreadChecker.CURRENT.equals(thread), "Cannot execute RpcCallback on Threads.CURRENT");
        Executor executor = this.taskExecutor.executorFor(thread);
        send((RouteRequest) obj, listener, executor);
    }
}
