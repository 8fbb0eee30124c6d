/*
 * Passes the shared RouteSummary.DEFAULT_INSTANCE to the bf_2 constructor. Reading that field
 * first completes RouteSummary's static setup.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class RouteSummaryBuilder extends bf_2
        implements bh_2 {
    public RouteSummaryBuilder() {
        super(RouteSummary.DEFAULT_INSTANCE);
    }
}
