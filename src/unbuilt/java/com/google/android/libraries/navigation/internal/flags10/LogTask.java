/*
 * Captures one log call's level, throwable, message and arguments so it can run later. run sends
 * them through the shared LoggerHolder logger, attaching the throwable, which may be null, and
 * formatting the message with the arguments.
 */
package com.google.android.libraries.navigation.internal.flags10;

import com.google.android.libraries.navigation.internal.yk.h_2;

import java.util.logging.Level;

public final class LogTask implements Runnable {
    public final Object[] args;
    public final Level level;
    public final String message;
    public final Throwable throwable;

    public LogTask(Level level, Throwable th, String str, Object[] objArr) {
        this.level = level;
        this.throwable = th;
        this.message = str;
        this.args = objArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((h_2) ((h_2) LoggerHolder.LOGGER.d(this.level).g(this.throwable)).F(1932)).B(this.message, this.args);
    }
}
