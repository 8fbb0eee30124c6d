/*
 * A checked exception that only carries the ErrorInfo of a failed route request, kept in the field
 * named request.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.errors.ErrorInfo;

public final class RouteRequestException extends Exception {
    public final ErrorInfo request;

    public RouteRequestException(ErrorInfo request) {
        this.request = request;
    }
}
