/*
 * Keeps the set of wanted tile keys, stores the building points loaded for each key, and derives
 * from them both the buildings to show and the one building to focus. update stores the wanted
 * keys through syncKeys, which drops entries no longer wanted, and then calls updateFocus;
 * CacheFillListener adds loaded entries and also calls updateFocus. updateFocus rebuilds a
 * per-building index only when indexDirty is set, computes the shown levels, trims the TileLoader
 * caches to them and notifies the IndoorMapController, then picks the building point nearest the
 * camera target and pushes any focus change. Shared fields are guarded by this object's monitor,
 * and listener loops run after that lock is released.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.PathGeometry;
import com.google.android.libraries.geo.mapcore.api.model.Viewport;
import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.LabelBounds;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.oq.CameraPosition;
import com.google.android.libraries.navigation.internal.ov.DefaultGestureState;
import com.google.android.libraries.navigation.internal.pd2.LabelListener;
import com.google.android.libraries.navigation.internal.pe.ItemHolder;
import com.google.android.libraries.navigation.internal.pg.Building;
import com.google.android.libraries.navigation.internal.pg.BuildingPoint;
import com.google.android.libraries.navigation.internal.pg.Level2;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;
import com.google.android.libraries.navigation.internal.yi.lx_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CacheController {
    /**
     * Receives building and focus changes; it may be null and is read again at each use.
     */
    public IndoorMapController listener;
    public boolean loaded;
    /**
     * CacheFillListener compares its own target with this by reference and drops results that
     * arrive after it was replaced.
     */
    public volatile LabelBounds renderer;
    /**
     * Holds the last chosen nearest point; it is null before the first focus update, so the first
     * call always stores a value.
     */
    private BuildingPoint activeLevel;
    /**
     * Holds the last levels result; an equal new result skips cache trimming and all
     * notifications.
     */
    private fu_2 lastResult;
    /**
     * Maps each wanted key to the collection of BuildingPoint values loaded for it.
     */
    public final Map entries = new HashMap();
    /**
     * Holds the currently wanted keys; loads for any other key are discarded by CacheFillListener.
     */
    public final Set keys = new HashSet();
    private ez_2 index = lw_2.b;
    /**
     * Set whenever entries gains or loses a key; buildIndex rebuilds only while it is set.
     */
    public boolean indexDirty = true;
    /**
     * Set by each rebuild and cleared when computeLevels recomputes, so levels are recomputed once
     * per rebuild and reused otherwise.
     */
    private boolean indexValid = false;
    public final TileLoader store;

    public CacheController(TileLoader store) {
        BuildingPoint empty = BuildingPoint.EMPTY;
        this.store = store;
    }

    /**
     * Maps each building's FeatureId to the first BuildingPoint met with that id and skips points
     * with no building. If tiles A and B both hold building X, the index keeps one entry for X,
     * chosen by HashMap iteration order.
     */
    private final synchronized ez_2 buildIndex() {
        if (this.indexDirty) {
            HashMap map = new HashMap();
            for (Object values : this.entries.values()) {
                for (BuildingPoint bp : (Collection<BuildingPoint>) values) {
                    Building b = bp.building;
                    if (b != null) {
                        FeatureId key = b.position;
                        if (!map.containsKey(key)) {
                            map.put(key, bp);
                        }
                    }
                }
            }
            ev_2 builder = new ev_2().b(map);
            this.index = builder.e();
            this.indexDirty = false;
            this.indexValid = true;
        }
        return this.index;
    }

    /**
     * A null renderer or a zoom below 17 gives the constant result. Otherwise the stored result is
     * reused unless the index was rebuilt since or it is the constant result. Recomputing clears
     * that mark.
     */
    private final synchronized fu_2 computeLevels(LabelBounds renderer, ez_2 index) {
        if (renderer == null) {
            return lx_2.a;
        }
        if (!hasZoomAtLeast(renderer, 17)) {
            return lx_2.a;
        }
        fu_2 levels = this.lastResult;
        if (this.indexValid || levels == lx_2.a) {
            levels = null;
        }
        if (levels == null) {
            // The new result is stored into lastResult by updateFocus, not here, so reuse on later
            // calls depends on that store.
            fu_2 n = fu_2.n(index.g_5());
            this.indexValid = false;
            return n;
        }
        return levels;
    }

    /**
     * Replaces the wanted keys, drops entries for keys that left, and marks the index dirty only
     * when something was dropped. For entries {A, C} and new keys {A, B}, C is removed and the
     * index goes dirty, while B stays uncached until a load fills it. metadataCache is then told
     * to keep evicted values only for these keys.
     */
    private final synchronized void syncKeys(Collection keys) {
        this.keys.clear();
        this.keys.addAll(keys);
        // Removals are gathered first because removing from the key set while iterating it would
        // throw ConcurrentModificationException.
        Set removals = new HashSet();
        for (MapView2 key : (Set<MapView2>) this.entries.keySet()) {
            if (!keys.contains(key)) {
                removals.add(key);
            }
        }
        this.entries.keySet().removeAll(removals);
        if (!removals.isEmpty()) {
            this.indexDirty = true;
        }
        this.store.metadataCache.retainKeys(keys);
    }

    private final synchronized void touchActiveLevel() {
        BuildingPoint bp = BuildingPoint.EMPTY;
    }

    /**
     * The comparison is inclusive, so a zoom of exactly 17.0 passes a check for 17.
     */
    public static boolean hasZoomAtLeast(LabelBounds renderer, int zoom) {
        return renderer.camera.zoom >= zoom;
    }

    /**
     * Lists wanted keys that have no entry yet, in a new set that callers can iterate without
     * holding this lock.
     */
    public final synchronized Collection getUncachedKeys() {
        Set uncached;
        uncached = new HashSet();
        for (MapView2 entry : (Set<MapView2>) this.keys) {
            if (!this.entries.containsKey(entry)) {
                uncached.add(entry);
            }
        }
        return uncached;
    }

    public final void updateFocus(LabelBounds renderer) {
        ez_2 immutableMap = buildIndex();
        fu_2 levels = computeLevels(renderer, immutableMap);
        // The labeled block lets an unchanged levels result jump straight to focus selection.
        levelsChanged: {
            synchronized (this) {
                if (Objects.equals(levels, this.lastResult)) {
                    break levelsChanged;
                }
                this.lastResult = levels;
            }
            // Gathers the building ids and level ids of the shown result and hands them to the
            // building and level caches' retainKeys.
            TileLoader store = this.store;
            Set buildingKeys = new HashSet();
            Set levelKeys = new HashSet();
            Iterator it = levels.iterator();
            while (it.hasNext()) {
                Building building = ((BuildingPoint) it.next()).building;
                if (building != null) {
                    buildingKeys.add(building.position);
                    for (int i = 0; i < building.levels.size(); i++) {
                        levelKeys.add(((Level2) building.levels.get(i)).getPosition());
                    }
                }
            }
            store.buildingCache.cache.retainKeys(buildingKeys);
            store.levelCache.cache.retainKeys(levelKeys);
            IndoorMapController controller = this.listener;
            if (controller != null) {
                boolean unchanged;
                synchronized (controller) {
                    EventBus eventBus = controller.eventBus;
                    if (eventBus != null) {
                        eventBus.post(new ItemHolder(levels));
                    }
                    LevelState state = controller.state;
                    // When an_2.a returns false, the shown list is replaced and the observer is
                    // told; otherwise both are skipped.
                    unchanged = an_2.a(state.listeners, levels);
                    if (!unchanged) {
                        state.listeners.clear();
                        state.listeners.addAll(levels);
                    }
                    if (!unchanged) {
                        StateObserver observer = controller.observer;
                        if (observer != null) {
                            observer.onStateChanged(controller.state);
                        }
                    }
                }
                // LabelListener callbacks run after the controller lock is released.
                if (!unchanged) {
                    Iterator listeners = controller.getListeners().e_5();
                    while (listeners.hasNext()) {
                        ((LabelListener) listeners.next()).onBuildingsChanged();
                    }
                }
            }
        }
        touchActiveLevel();
        BuildingPoint nearest;
        // Focus needs zoom 18, one level more than the 17 needed for shown levels.
        if (renderer == null || !hasZoomAtLeast(renderer, 18)) {
            nearest = BuildingPoint.EMPTY;
        } else {
            CameraPosition camera = renderer.camera;
            double zoom = camera.zoom;
            double scale = 8.0;
            // The scale halves for each zoom level above 19: zoom 18.5 keeps 8, zoom 20 gives 4,
            // zoom 21 gives 2. The search radius is the target's getScale() times this.
            if (zoom > 19.0) {
                scale = 8.0 / Math.pow(2.0, zoom - 19.0d);
            }
            IntPoint worldPoint = camera.target;
            int radius = (int) (worldPoint.getScale() * scale);
            Viewport view = Viewport.around(worldPoint, radius);
            nearest = BuildingPoint.EMPTY;
            Iterator candidates = immutableMap.g_5().e_5();
            float minDistance = 0.0f;
            while (candidates.hasNext()) {
                BuildingPoint candidate = (BuildingPoint) candidates.next();
                if (candidate.point.intersects(view)) {
                    // A candidate's reference point is computed once and stored on it: the
                    // building geometry's centroid if present, else the center of the point's
                    // bounds.
                    if (candidate.cachedValue == null) {
                        Building b = candidate.building;
                        PathGeometry pg = b != null ? b.info : null;
                        if (pg != null) {
                            candidate.cachedValue = pg.centroid();
                        } else {
                            Viewport point = candidate.point.getBounds();
                            IntPoint center = new IntPoint();
                            point.getCenter(center);
                            candidate.cachedValue = center;
                        }
                    }
                    float distance = candidate.cachedValue.distanceTo(renderer.camera.target);
                    // The first intersecting candidate is always taken, so the initial minDistance
                    // of 0 never blocks it; on a tie the earlier candidate stays.
                    if (nearest == BuildingPoint.EMPTY || distance < minDistance) {
                        minDistance = distance;
                        nearest = candidate;
                    }
                }
            }
        }
        synchronized (this) {
            BuildingPoint bp = this.activeLevel;
            // Objects.equals also treats two null buildings as equal, so a repeated miss returns
            // here without notifying anyone.
            if (bp != null && Objects.equals(nearest.building, bp.building)) {
                return;
            }
            this.activeLevel = nearest;
        }
        IndoorMapController controller2 = this.listener;
        if (controller2 != null) {
            Building building = nearest.building;
            // activeLevel has already been stored, so a change made while the controller is
            // disabled is not sent again on later calls with the same building.
            if (controller2.isEnabled()) {
                boolean unchanged;
                Level2 level;
                synchronized (controller2) {
                    LevelState state = controller2.state;
                    unchanged = an_2.a(state.focused, building);
                    state.focused = building;
                    // The level is resolved from the cached index for this building, under the
                    // same lock that sets the focus.
                    level = controller2.state.resolveEntry(building);
                }
                if (!unchanged) {
                    synchronized (controller2) {
                        StateObserver observer = controller2.observer;
                        if (observer != null) {
                            observer.onStateChanged(controller2.state);
                        }
                    }
                    controller2.setActiveLevel(level);
                    Iterator listeners = controller2.getListeners().e_5();
                    while (listeners.hasNext()) {
                        ((LabelListener) listeners.next()).onFocusChanged();
                    }
                    if (building != null) {
                        controller2.onLevelSelected(level, building, controller2.valueSupplier.get());
                    }
                }
                // This runs on every building change, even when an_2.a reports the focus
                // unchanged, but only for a building that is not hidden.
                synchronized (controller2) {
                    if (building != null && !building.hidden) {
                        EventBus eventBus = controller2.eventBus;
                        if (eventBus != null) {
                            FrameState frameState = controller2.frameState;
                            if (frameState != null) {
                                frameState.invalidate();
                                eventBus.post(new DefaultGestureState());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null camera state gives a null renderer, so levels fall back to the constant result and
     * focus goes to BuildingPoint.EMPTY.
     */
    public final void update(Collection query, CameraState renderer) {
        syncKeys(query);
        updateFocus(renderer != null ? renderer.getLabelBounds() : null);
    }
}
