/*
 * Callback tied to one CacheController and the LabelBounds current when a load began; it stores
 * successful results in the controller and refreshes focus.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.geo.mapcore.renderer.LabelBounds;
import com.google.android.libraries.navigation.internal.styling2.MapView2;

import java.util.Collection;

final class CacheFillListener implements LoadCallback {
    final CacheController owner;
    final LabelBounds target;

    public CacheFillListener(CacheController cacheController, LabelBounds labelBounds) {
        this.owner = cacheController;
        this.target = labelBounds;
    }

    @Override // com.google.android.libraries.navigation.internal.pf.LoadCallback
    public final void onLoaded(MapView2 key, int status, Collection entries) {
        LabelBounds target = this.target;
        CacheController cacheController = this.owner;
        // A reference comparison: a renderer replaced since the request makes the result stale.
        if (target != cacheController.renderer) {
            return;
        }
        if (status != 0 || entries == null) {
            return;
        }
        boolean contains = false;
        synchronized (cacheController) {
            // Keys dropped by syncKeys since the request are discarded here.
            if (cacheController.keys.contains(key)) {
                cacheController.entries.put(key, entries);
                cacheController.indexDirty = true;
                contains = true;
            }
        }
        // updateFocus runs outside the controller lock because it takes the IndoorMapController
        // lock as well.
        if (contains) {
            this.owner.updateFocus(this.target);
        }
    }
}
