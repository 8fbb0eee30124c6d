/*
 * Starts a route fetch through a freshly created request object. When the description carries a
 * timestamp value, the returned handle is wrapped in a timeout that runs on the timeout executor.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;

import java.util.concurrent.TimeUnit;

public final class TimedRouteExecutor {
    private final RouteRequestFactory2 requestFactory;
    private final Executor2 timeoutExecutor;

    public TimedRouteExecutor(RouteRequestFactory2 requestFactory, Executor2 timeoutExecutor) {
        this.requestFactory = requestFactory;
        this.timeoutExecutor = timeoutExecutor;
    }

    public final Handle execute(RouteDescription description) {
        // The timestamp value is used as a timeout in milliseconds, so 5000 gives a 5000 ms limit.
        // Null means the fetch handle is returned with no limit. In both branches fetch is called
        // before any wrapper is applied.
        if (description.timestamp() != null) {
            Handle handle = this.requestFactory.create().fetch(description);
            long longValue = description.timestamp().longValue();
            return FutureUtils.withTimeout(handle, longValue, TimeUnit.MILLISECONDS, this.timeoutExecutor);
        } else {
            return this.requestFactory.create().fetch(description);
        }
    }
}
