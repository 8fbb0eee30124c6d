/*
 * Defers a log call to an executor. The level, message, arguments and optional throwable are
 * packed into a LogTask, wrapped, and run on whatever thread the executor picks.
 */
package com.google.android.libraries.navigation.internal.flags10;

import com.google.android.libraries.navigation.internal.tracing2.RunnableWrapper;

import java.util.concurrent.Executor;
import java.util.logging.Level;

public final class AsyncLogger {
    public static final void logOnExecutor(Level level, Executor executor, Throwable th, String str, Object... objArr) {
        executor.execute(RunnableWrapper.wrap(new LogTask(level, th, str, objArr)));
    }

    public final void log(Level level, Executor executor, String str, Object... objArr) {
        logOnExecutor(level, executor, null, str, objArr);
    }
}
