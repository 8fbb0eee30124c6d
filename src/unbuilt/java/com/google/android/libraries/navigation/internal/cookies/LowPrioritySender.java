/*
 * Holds a LowPrioritySend header constant, a 25-second timeout of 25000 milliseconds, an executor
 * and a pending value that release completes with the header.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.headers.Header;
import com.google.android.libraries.navigation.internal.headers.HeaderValue;

import java.util.concurrent.TimeUnit;

public final class LowPrioritySender {
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(25);
    public static final Header LOW_PRIORITY_HEADER = new HeaderValue("LowPrioritySend", "true");
    public final Object lock = new Object();
    public SettableValue pending = new SettableValue();
    /**
     * Starts out already completed with the low-priority header.
     */
    public Handle lowPriorityFuture = FutureUtils.immediateFuture(LOW_PRIORITY_HEADER);
    public final Executor2 executor;

    public LowPrioritySender(Executor2 executor2) {
        this.executor = executor2;
    }

    public final void release() {
        SettableValue settableValue;
        // Reads pending under the lock so it sees the value last stored by any writer holding the
        // same lock, then calls set outside the lock.
        synchronized (this.lock) {
            settableValue = this.pending;
        }
        settableValue.set(LOW_PRIORITY_HEADER);
    }
}
