/*
 * Pairs a Context and an Executor in final fields; ExecutorRunner passes its context to every
 * FileStore it builds.
 */
package com.google.android.libraries.navigation.internal.saveddirections;

import android.content.Context;

import java.util.concurrent.Executor;

final class ExecutorHolder {
    public final Context context;
    public final Executor executor;

    public ExecutorHolder(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
