/*
 * Holds indoor focus state: the shown building points, the focused building, and a 50-entry memory
 * cache from building FeatureId to LevelKey. resolveEntry uses that cache to pick a building's
 * level and falls back to the building's own getLevel() when nothing is stored.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.gb.CacheType;
import com.google.android.libraries.navigation.internal.gb.MemoryCache;
import com.google.android.libraries.navigation.internal.pg.Building;
import com.google.android.libraries.navigation.internal.pg.Level2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LevelState {
    /**
     * A copy-on-write list, so an iteration sees a fixed snapshot while CacheController replaces
     * the contents.
     */
    public final List listeners = new CopyOnWriteArrayList();
    public final MemoryCache levelIndexCache = new MemoryCache(50, CacheType.INDOOR_ACTIVE_LEVELS, null);
    public Building focused;

    // A stored index of -1 means no level is active for the building.
    public final Level2 resolveEntry(Building building) {
        if (building != null) {
            MemoryCache cache = this.levelIndexCache;
            LevelKey entry = (LevelKey) cache.get(building.position);
            if (entry == null) {
                // With no stored choice, the building's own getLevel() result is used.
                return building.getLevel();
            }
            int levelIndex = entry.levelIndex;
            if (levelIndex != -1) {
                return building.getLevelAt(levelIndex);
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.format("[focused: %s]", focused);
    }
}
