/*
 * Carries a route failure as a checked exception. It copies the failure's state, retry delay and
 * retry flag, stores the given Context and ErrorInfo, and keeps an error code derived from the
 * failure's state.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.errors.ErrorInfo;
import com.google.android.libraries.navigation.internal.guidance4.RouteErrorMapper;
import com.google.android.libraries.navigation.internal.guidance4.RouteFailure;
import com.google.android.libraries.navigation.internal.act.ParkingSpotTypes;
import com.google.android.libraries.navigation.internal.routing.RouteState;

public final class RouteException extends Exception {
    public final RouteState errorDetails;
    public final long retryDelayMillis;
    public final Context context;
    public final boolean retryable;
    public final int errorCode;
    public final ErrorInfo request;

    public RouteException(RouteFailure failure, Context context, ErrorInfo request) {
        this.errorDetails = failure.state();
        this.retryDelayMillis = failure.retryDelayMillis();
        this.context = context;
        this.retryable = failure.isRetryable();
        // The code is mapped from the same state stored in errorDetails. A mapped code such as 7
        // is stored unchanged; only exactly 0 is replaced, so negative codes pass through as they
        // are.
        int code = RouteErrorMapper.errorCodeOf(failure.state());
        // Zero means no code was mapped; fall back to the default value.
        this.errorCode = code == 0 ? ParkingSpotTypes.UNKNOWN : code;
        this.request = request;
    }
}
