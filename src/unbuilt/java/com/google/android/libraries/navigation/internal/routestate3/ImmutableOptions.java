/*
 * An immutable set of navigation options: a travel mode, three booleans, an int and eight
 * collaborator references, all exposed through NavOptionsBase getters. equals checks another
 * NavOptionsBase only through its getters, so a different implementation that returns the same
 * values can compare equal. hashCode folds the same fields in the order equals checks them, and
 * toString prints them in constructor order.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

public final class ImmutableOptions extends NavOptionsBase {
    public final TravelMode camera;
    public final Clock colorScheme;
    public final boolean compassEnabled;
    public final ExperimentConfig lanes;
    public final CategoryDetails overlay;
    public final RendererFactory viewport;
    private final MapEventBus padding;
    public final BadgeConfig listener;
    public final SettingsStore tiles;
    public final boolean trafficEnabled;
    public final boolean sensorEnabled;
    public final int zoomLevel;

    /**
     * Arguments are stored as given, with no checks. camera must be non-null because equals and
     * hashCode dereference it directly; every other reference may be null and is compared or
     * hashed null-safely.
     */
    public ImmutableOptions(TravelMode travelMode, boolean compassEnabled, boolean trafficEnabled, boolean sensorEnabled, int zoomLevel, RendererFactory renderer, Clock clk, ExperimentConfig defaultInstance, SettingsStore settingsStore, MapEventBus mapEventBus, CategoryDetails defaultInstance2, BadgeConfig badgeConfig) {
        this.camera = travelMode;
        this.compassEnabled = compassEnabled;
        this.trafficEnabled = trafficEnabled;
        this.sensorEnabled = sensorEnabled;
        this.zoomLevel = zoomLevel;
        this.viewport = renderer;
        this.colorScheme = clk;
        this.lanes = defaultInstance;
        this.tiles = settingsStore;
        this.padding = mapEventBus;
        this.overlay = defaultInstance2;
        this.listener = badgeConfig;
    }

    @Override
    public final int getCount() {
        return this.zoomLevel;
    }

    @Override
    public final BadgeConfig getSettings() {
        return this.listener;
    }

    @Override
    public final CategoryDetails getChecker() {
        return this.overlay;
    }

    @Override
    public final ExperimentConfig getLanes() {
        return this.lanes;
    }

    @Override
    public final SettingsStore getTiles() {
        return this.tiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NavOptionsBase)) {
            return false;
        }
        NavOptionsBase narListener = (NavOptionsBase) obj;
        // The primitive fields and camera are checked first, so cheap mismatches return before any
        // reference comparison.
        if (!this.camera.equals(narListener.getCamera()) || this.compassEnabled != narListener.isCompassEnabled() || this.trafficEnabled != narListener.isTrafficEnabled() || this.sensorEnabled != narListener.isSensorEnabled() || this.zoomLevel != narListener.getCount()) {
            return false;
        }
        RendererFactory renderer = this.viewport;
        // Each nullable reference matches when both sides are null or when equals agrees, for
        // example a null viewport matches only a null getViewport().
        if (renderer == null ? narListener.getViewport() != null : !renderer.equals(narListener.getViewport())) {
            return false;
        }
        Clock clk = this.colorScheme;
        if (clk == null ? narListener.getColorScheme() != null : !clk.equals(narListener.getColorScheme())) {
            return false;
        }
        ExperimentConfig defaultInstance = this.lanes;
        if (defaultInstance == null ? narListener.getLanes() != null : !defaultInstance.equals(narListener.getLanes())) {
            return false;
        }
        narListener.reset();
        SettingsStore settingsStore = this.tiles;
        if (settingsStore == null ? narListener.getTiles() != null : !settingsStore.equals(narListener.getTiles())) {
            return false;
        }
        MapEventBus mapEventBus = this.padding;
        if (mapEventBus == null ? narListener.getPadding() != null : !mapEventBus.equals(narListener.getPadding())) {
            return false;
        }
        CategoryDetails defaultInstance2 = this.overlay;
        if (defaultInstance2 == null ? narListener.getChecker() != null : !defaultInstance2.equals(narListener.getChecker())) {
            return false;
        }
        BadgeConfig badgeConfig = this.listener;
        if (badgeConfig == null) {
            return narListener.getSettings() == null;
        } else return badgeConfig.equals(narListener.getSettings());
    }

    @Override
    public final Clock getColorScheme() {
        return this.colorScheme;
    }

    @Override
    public final RendererFactory getViewport() {
        return this.viewport;
    }

    @Override
    public final MapEventBus getPadding() {
        return this.padding;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with camera's hash XOR 1000003. Each later value is folded in as (h *
        // 1000003) ^ valueHash, where a boolean contributes 1231 for true and 1237 for false and a
        // null reference contributes 0. For example, with compassEnabled true the second step is
        // (cameraHash * 1000003) ^ 1231.
        int hashCode = this.camera.hashCode();
        RendererFactory renderer = this.viewport;
        int hashCode2 = renderer == null ? 0 : renderer.hashCode();
        int cameraHash = hashCode ^ 1000003;
        int compassHash = this.compassEnabled ? 1231 : 1237;
        int trafficHash = (cameraHash * 1000003) ^ compassHash;
        int sensorHash = this.trafficEnabled ? 1231 : 1237;
        int withTraffic = (trafficHash * 1000003) ^ sensorHash;
        int sensorEnabledValue = this.sensorEnabled ? 1231 : 1237;
        int withSensor = (withTraffic * 1000003) ^ sensorEnabledValue;
        // zoomLevel is folded in as its raw int value, so zoom 15 XORs in 15.
        int withZoom = (withSensor * 1000003) ^ this.zoomLevel;
        int withViewport = (withZoom * 1000003) ^ hashCode2;
        Clock clk = this.colorScheme;
        int hashCode3 = (clk == null ? 0 : clk.hashCode());
        int withColorScheme = (withViewport * 1000003) ^ hashCode3;
        ExperimentConfig defaultInstance = this.lanes;
        int hashCode4 = (defaultInstance == null ? 0 : defaultInstance.hashCode());
        int hashCode5 = (withColorScheme * 1000003) ^ hashCode4;
        SettingsStore settingsStore = this.tiles;
        int hashCode6 = (settingsStore == null ? 0 : settingsStore.hashCode());
        // -721379959 is 1000003 squared and stands in for the always-null property
        int withTiles = (hashCode5 * (-721379959)) ^ hashCode6;
        MapEventBus mapEventBus = this.padding;
        int hashCode7 = (mapEventBus == null ? 0 : mapEventBus.hashCode());
        // padding, overlay and listener follow in the same order that equals checks them.
        // Reordering any step changes every resulting hash, although equal objects still hash
        // alike as long as the same fields are used.
        int hashCode8 = (withTiles * 1000003) ^ hashCode7;
        CategoryDetails defaultInstance2 = this.overlay;
        int hashCode9 = (defaultInstance2 == null ? 0 : defaultInstance2.hashCode());
        int hashCode10 = (hashCode8 * 1000003) ^ hashCode9;
        BadgeConfig badgeConfig = this.listener;
        int hashCode11 = (badgeConfig != null) ? badgeConfig.hashCode() : 0;
        return (hashCode10 * 1000003) ^ hashCode11;
    }

    @Override
    public final TravelMode getCamera() {
        return this.camera;
    }

    @Override
    public final boolean isCompassEnabled() {
        return this.compassEnabled;
    }

    @Override
    public final boolean isTrafficEnabled() {
        return this.trafficEnabled;
    }

    @Override
    public final boolean isSensorEnabled() {
        return this.sensorEnabled;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String toString() {
        BadgeConfig badgeConfig = this.listener;
        CategoryDetails defaultInstance = this.overlay;
        MapEventBus mapEventBus = this.padding;
        SettingsStore settingsStore = this.tiles;
        ExperimentConfig defaultInstance2 = this.lanes;
        Clock clk = this.colorScheme;
        RendererFactory renderer = this.viewport;
        TravelMode travelMode = this.camera;

        String travelString = String.valueOf(travelMode);
        String rendererString = String.valueOf(renderer);
        String clkString = String.valueOf(clk);
        String lanesString = String.valueOf(defaultInstance2);
        String tilesString = String.valueOf(settingsStore);
        String padding2String = String.valueOf(mapEventBus);
        String p3String = String.valueOf(defaultInstance);
        String badgeConfigString = String.valueOf(badgeConfig);
        // The output lists values in constructor order, with a literal null after the lanes entry,
        // such as {mode, true, false, false, 15, renderer, clock, lanes, null, tiles, bus,
        // overlay, badge}, and any null reference printed as "null".
        return "{" + travelString + ", " + this.compassEnabled + ", " + this.trafficEnabled + ", " + this.sensorEnabled + ", " + this.zoomLevel + ", " + rendererString + ", " + clkString + ", " + lanesString + ", null, " + tilesString + ", " + padding2String + ", " + p3String + ", " + badgeConfigString + "}";
    }
}
