/*
 * Predicate over a ResponseStatus; AcceptAllFilter answers true for every input.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;

public interface ResultFilter {
    boolean accepts(ResponseStatus responseStatus);
}
