/*
 * Decides for each map layer whether it may be shown, using lookups that the constructor builds
 * once from a ResultFilter and a ConfigSource of FeatureSettings. defaultFlags maps each of the
 * nine configured layers to a StartupMode. enabledSuppliers holds default-on checks for two
 * layers. overrideSuppliers holds one flag supplier per configured layer, and each is consulted
 * only when the gatekeeper filter accepts the layer. A lookup for a layer that is not listed falls
 * back to a supplier that returns false. The feature mode is read once, at construction, so
 * isModeActive does not follow later changes to the settings.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.collect.CollectPreconditions;
import com.google.android.libraries.navigation.internal.collect.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.RegularMap;
import com.google.android.libraries.navigation.internal.collect.Sets;
import com.google.android.libraries.navigation.internal.featuremode.FeatureModes;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.layers.LayerType;
import com.google.android.libraries.navigation.internal.mapui.ResultFilter;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

import java.util.Set;

final class FeatureGate {

    /**
     * Holds default-on checks for local recommendations and basemap personalization only, and the
     * basemap-personalization check always returns false.
     */
    public final ImmutableMap enabledSuppliers;
    public final ImmutableMap defaultFlags;
    private final ResultFilter gatekeeper;
    /**
     * One supplier for each layer in defaultFlags, and each supplier reads the settings live.
     */
    private final ImmutableMap overrideSuppliers;
    /**
     * Feature mode captured at construction and later compared against FeatureModes.ACTIVE.
     */
    private final int mode;

    public FeatureGate(ResultFilter gatekeeper, ConfigSource configSource) {

        LayerType basemapPersonalization = LayerType.GMM_BASEMAP_PERSONALIZATION;
        LayerType localRec = LayerType.GMM_LOCAL_RECOMMENDATIONS;
        LayerType evacs = LayerType.EVCS;
        LayerType busyness = LayerType.GMM_BUSYNESS;
        LayerType areaBusyness = LayerType.GMM_AREA_BUSYNESS;
        LayerType basemapPhotos = LayerType.GMM_BASEMAP_PHOTOS;
        LayerType staticLabels = LayerType.ADDITIVE_STATIC_LABELS;
        LayerType crisisOverlay = LayerType.GMM_CRISIS_OVERLAY;
        LayerType wayfinding = LayerType.MAPS_WAYFINDING;

        StartupMode startupMode = StartupMode.ENABLE_AT_STARTUP;
        StartupMode afterStartup = StartupMode.ENABLE_AFTER_STARTUP;
        StartupMode whenIntended = StartupMode.ENABLE_WHEN_INTENTED;
        // Fails fast if any key or value is null, before the map is built.
        CollectPreconditions.checkEntryNotNull(basemapPersonalization, startupMode);
        CollectPreconditions.checkEntryNotNull(localRec, startupMode);
        CollectPreconditions.checkEntryNotNull(evacs, startupMode);
        CollectPreconditions.checkEntryNotNull(busyness, startupMode);
        CollectPreconditions.checkEntryNotNull(areaBusyness, startupMode);
        CollectPreconditions.checkEntryNotNull(basemapPhotos, startupMode);
        CollectPreconditions.checkEntryNotNull(staticLabels, startupMode);
        CollectPreconditions.checkEntryNotNull(crisisOverlay, afterStartup);
        CollectPreconditions.checkEntryNotNull(wayfinding, whenIntended);
        // Nine entries given as alternating key and value: seven layers are enabled at startup,
        // the crisis overlay after startup, and wayfinding only when intended.
        RegularMap defaults = RegularMap.create(9,
                new Object[]{basemapPersonalization, startupMode, localRec, startupMode, evacs, startupMode, busyness, startupMode,
                        areaBusyness, startupMode, basemapPhotos, startupMode, staticLabels, startupMode,
                        crisisOverlay, afterStartup, wayfinding, whenIntended});

        FeatureSettings settings = (FeatureSettings) configSource.get();
        Set enabledSet = Sets.newHashSet(new LayerType[]{localRec, basemapPersonalization,
                areaBusyness, basemapPhotos, staticLabels, busyness});
        if (settings.isLocalRecommendationsExcluded()) {
            enabledSet.remove(localRec);
        }
        ImmutableSet.copyOf(enabledSet);
        this.gatekeeper = gatekeeper;

        // Each of the nine configured layers gets exactly one override supplier, and they all
        // share the same ConfigSource.
        DependencyMapBuilder suppliers = new DependencyMapBuilder();
        suppliers.put(basemapPersonalization, new BasemapPersonalizationSupplier(configSource));
        suppliers.put(localRec, new LocalRecommendationsSupplier(configSource));
        suppliers.put(evacs, new EvcsSupplier(configSource));
        suppliers.put(busyness, new BusynessSupplier(configSource));
        suppliers.put(areaBusyness, new AreaBusynessSupplier(configSource));
        suppliers.put(basemapPhotos, new BasemapPhotosSupplier(configSource));
        suppliers.put(crisisOverlay, new CrisisOverlaySupplier(configSource));
        suppliers.put(wayfinding, new WayfindingSupplier(configSource));
        suppliers.put(staticLabels, new StaticLabelsSupplier(configSource));
        this.overrideSuppliers = suppliers.build();

        // Local recommendations default on according to the settings, while basemap
        // personalization gets a supplier that always returns false; isEnabled gives every other
        // layer a false fallback.
        this.enabledSuppliers = ImmutableMap.of(localRec,
                new LocalRecommendationsDefaultSupplier(configSource), basemapPersonalization, new NeverEnabledOptionSupplier());
        this.defaultFlags = defaults;
        // Queries the source again rather than reusing the settings object fetched earlier in the
        // constructor.
        this.mode = ((FeatureSettings) configSource.get()).getFeatureMode();
    }

    /**
     * The keys of defaultFlags, which are the nine layers registered in the constructor.
     */
    public final ImmutableSet configuredLayers() {
        return this.defaultFlags.keySet();
    }

    /**
     * Default-on check that ignores the gatekeeper. Only local recommendations can return true
     * here, from its settings flag. A new fallback supplier is built on every call, and it returns
     * false for any layer that is not registered.
     */
    final boolean isEnabled(LayerType layer) {
        return (Boolean) ((Supplier) this.enabledSuppliers.getOrDefault(layer,
                new NeverEnabledSupplier())).get();
    }

    /**
     * The layer goes through two steps. A layer the gatekeeper rejects is off whatever the
     * settings say. An accepted layer asks its override supplier, and an unregistered layer falls
     * back to false. For example, if the filter accepts GMM_BUSYNESS, the result is the busyness
     * flag from the current settings.
     */
    final boolean isOverrideEnabled(LayerType layer) {
        if (!this.gatekeeper.accepts(layer)) {
            return false;
        }
        return (Boolean) ((Supplier) this.overrideSuppliers.getOrDefault(layer,
                new NeverEnabledFlagSupplier())).get();
    }

    /**
     * True only when the captured mode equals FeatureModes.ACTIVE and the caller's flag is true;
     * with any other mode, the flag is ignored.
     */
    final boolean isModeActive(boolean enabled) {
        return this.mode == FeatureModes.ACTIVE && enabled;
    }
}
