/*
 * Pairs a building FeatureId with a level index that LevelState reads back.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;

final class LevelKey {
    public final FeatureId modelKey;
    public final int levelIndex;

    public LevelKey(FeatureId modelKey, int levelIndex) {
        this.modelKey = modelKey;
        this.levelIndex = levelIndex;
    }
}
