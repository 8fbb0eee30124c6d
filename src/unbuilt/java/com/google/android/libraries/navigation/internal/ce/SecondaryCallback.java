/*
 * Takes a secondary texture that arrives after the request, stores it in the owning PairedFetch's
 * secondary slot and asks the owner to publish. The listener hears nothing until the primary slot
 * is filled too.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

final class SecondaryCallback implements com.google.android.libraries.navigation.internal.trafficstyle.StyleListener {
    final PairedFetch owner;

    public SecondaryCallback(PairedFetch pairedFetch) {
        this.owner = pairedFetch;
    }

    @Override // com.google.android.libraries.navigation.internal.trafficstyle.StyleListener
    public final void onStyleReady(DrawableSpec drawableSpec) {
        PairedFetch pairedFetch = this.owner;
        pairedFetch.secondaryResult = drawableSpec;
        pairedFetch.publish();
    }
}
