/*
 * Exposes a RouteResultSet as a listenable result future. Every state change and query is
 * forwarded to one delegate built around the given executor, and this class holds no state of its
 * own.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.internal.concurrent.ExecutorHolder;
import com.google.android.libraries.navigation.internal.concurrent.RouteResultSet;
import com.google.android.libraries.navigation.internal.futures.AbstractResultFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Result future that delegates every operation to a {@link RouteResultSet}.
 */
public final class ExecutorResultFuture<T> extends AbstractResultFuture<T> implements ListenableResultFuture<T> {

    private final RouteResultSet<T> delegate;

    public ExecutorResultFuture(Executor executor) {
        delegate = new RouteResultSet<>(executor);
    }

    /**
     * Builds a future around ExecutorHolder.DIRECT instead of a caller-supplied executor.
     */
    public static <T> ExecutorResultFuture<T> create() {
        return new ExecutorResultFuture<>(ExecutorHolder.DIRECT);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean set(T result) {
        // Whether a second set, or a set after cancel, succeeds is decided by the delegate and
        // reported through its return value.
        return delegate.set(result);
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public void setOnResultListener(OnResultListener<T> listener) {
        // The caller's listener is wrapped in a GetCurrentLocationComparedToBookmarks before it
        // reaches the delegate, so the delegate never holds the caller's object directly.
        GetCurrentLocationComparedToBookmarks listener2 = new GetCurrentLocationComparedToBookmarks(listener);
        delegate.setListener(listener2);
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Timeout handling, including the TimeoutException, is left entirely to the delegate.
        return delegate.get(timeout, unit);
    }
}
