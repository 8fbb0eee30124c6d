/*
 * Adapts a StyleListener: when a drawable spec arrives, it runs the spec through
 * helper.applyOverlay with the two stored colours and forwards the result to the wrapped listener
 * within the same call. firstBound is passed as the overlay colour and secondBound as the tint, so
 * swapping the constructor arguments swaps their roles.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.trafficstyle.StyleListener;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

public final class ResultDispatcher implements StyleListener {
    public final IncidentUiHelper helper;
    public final Color2 firstBound;
    public final Color2 secondBound;
    public final StyleListener listener;

    public ResultDispatcher(IncidentUiHelper incidentUiHelper, StyleListener styleListener, Color2 firstBound, Color2 secondBound) {
        this.helper = incidentUiHelper;
        this.listener = styleListener;
        this.firstBound = firstBound;
        this.secondBound = secondBound;
    }

    @Override // com.google.android.libraries.navigation.internal.trafficstyle.StyleListener
    public final void onStyleReady(DrawableSpec spec) {
        IncidentUiHelper incidentUiHelper = this.helper;
        Color2 firstColor = this.firstBound;
        Color2 secondColor = this.secondBound;
        // A null spec reaches the listener as DrawableFactory.empty(), or as its tinted composite
        // when the helper's config is enabled.
        this.listener.onStyleReady(incidentUiHelper.applyOverlay(spec, firstColor, secondColor));
    }
}
