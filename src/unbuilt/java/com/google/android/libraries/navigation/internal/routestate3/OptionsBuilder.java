/*
 * A mutable set of the option types that ImmutableOptions carries, plus a setFlags byte that
 * records which of the two overridden setters have run.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

public final class OptionsBuilder extends FlagListener {
    public byte setFlags;
    public TravelMode camera;
    public Clock colorScheme;
    public boolean compassEnabled;
    public ExperimentConfig lanes;
    public MapEventBus overlay;
    public RendererFactory viewport;
    public BadgeConfig padding;
    public CategoryDetails listener;
    public SettingsStore tiles;
    public boolean trafficEnabled;
    public boolean sensorEnabled;
    public int zoomLevel;

    @Override
    public final void setLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        // setLevel sets bit 0x8 and setEnabled sets bit 0x4. Calling both gives 0x0C. The bits are
        // only ORed in, so a repeated call leaves them set.
        this.setFlags |= 0x8;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.sensorEnabled = enabled;
        this.setFlags |= 0x4;
    }
}
