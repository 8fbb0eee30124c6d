/*
 * Style lookups keyed by RouteKind for the plain, stop-and-go, slow and consumed route families,
 * plus the LegendStyle for a guidance Step. LegendStyleResolver implements these lookups and
 * StyleSelector2 calls them.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.guidance2.RouteKind;
import com.google.android.libraries.navigation.internal.guidance2.Step;
import com.google.android.libraries.navigation.internal.messages5.LegendStyle;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public interface StyleResolver extends StyleSource {
    ResourceHandle getConsumedStyle(RouteKind routeKind);

    ResourceHandle getPrimaryStyle(RouteKind routeKind);

    ResourceHandle getStopAndGoStyle(RouteKind routeKind);

    ResourceHandle getSlowStyle(RouteKind routeKind);

    LegendStyle getLegendStyle(Step step);
}
