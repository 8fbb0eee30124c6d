/*
 * Wraps a MetricListener. On setZoomLevel it resolves the cronetFailToLoadFromGmscore metric
 * definition as an IndexedCounter and resets it at an index derived from the level.
 */
package com.google.android.libraries.navigation.internal.network2;

import com.google.android.libraries.navigation.internal.counters.IndexedCounter;
import com.google.android.libraries.navigation.internal.ki.MetricDefinitions;
import com.google.android.libraries.navigation.internal.kh.MetricListener;

public final class LevelController {
    private final MetricListener store;

    public LevelController(MetricListener store) {
        this.store = store;
    }

    public final void setZoomLevel(int zoomLevel) {
        IndexedCounter metric = (IndexedCounter) this.store.resolveMetric(MetricDefinitions.cronetFailToLoadFromGmscore);
        // The index is the level minus one: level 1 resets index 0, and level 0 passes -1.
        metric.reset(zoomLevel -1);
    }
}
