/*
 * Takes a primary texture that arrives after the request, stores it in the owning PairedFetch's
 * primary slot and asks the owner to publish. The listener then gets the primary alone, or layered
 * with a secondary already held.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

final class PrimaryCallback implements com.google.android.libraries.navigation.internal.trafficstyle.StyleListener {
    final PairedFetch owner;

    public PrimaryCallback(PairedFetch pairedFetch) {
        this.owner = pairedFetch;
    }

    @Override // com.google.android.libraries.navigation.internal.trafficstyle.StyleListener
    public final void onStyleReady(DrawableSpec drawableSpec) {
        PairedFetch pairedFetch = this.owner;
        pairedFetch.primaryResult = drawableSpec;
        pairedFetch.publish();
    }
}
