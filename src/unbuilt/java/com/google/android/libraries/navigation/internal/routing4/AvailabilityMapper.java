/*
 * Maps a finished route request to an immediately completed future that holds a boolean, true only
 * for a non-null result that reports success.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.concurrent.AsyncTransform;
import com.google.android.libraries.navigation.internal.concurrent.FutureResults;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.directions3.RouteResult;
import com.google.android.libraries.navigation.internal.logging.NavLogger;

public final class AvailabilityMapper implements AsyncTransform {
    @Override
    public final Handle apply(Object output) {
        RouteResult result = (RouteResult) output;
        NavLogger logger = Settings2.LOG;
        // A null result gives false instead of throwing, so the returned handle is always already
        // complete.
        return FutureResults.immediate(result != null && result.isSuccess());
    }
}
