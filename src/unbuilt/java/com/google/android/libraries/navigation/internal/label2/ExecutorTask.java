/*
 * Pairs a runnable with an executor in one immutable holder whose fields are public and final.
 */
package com.google.android.libraries.navigation.internal.label2;

import java.util.concurrent.Executor;

final class ExecutorTask {
    public final Runnable runnable;
    public final Executor executor;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
