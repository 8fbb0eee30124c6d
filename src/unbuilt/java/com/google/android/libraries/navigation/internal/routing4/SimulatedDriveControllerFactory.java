/*
 * Creates a new SimulatedDriveController on each get() call from a settings store and a simulator
 * taken from injected sources. Before constructing the controller it runs the third source as an
 * Initializer, so initialization repeats on every call.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.init.Initializer;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.simulation.DriveSimulator;

public final class SimulatedDriveControllerFactory implements Provider2 {
    private final ConfigSource configProvider;
    private final ConfigSource simulatorProvider;
    private final ConfigSource initializer;

    public SimulatedDriveControllerFactory(ConfigSource configProvider, ConfigSource simulator, ConfigSource commandProcessor) {
        this.configProvider = configProvider;
        this.simulatorProvider = simulator;
        this.initializer = commandProcessor;
    }

    @Override
    public final Object get() {
        SettingsStore config = (SettingsStore) this.configProvider.get();
        DriveSimulator simulator = (DriveSimulator) this.simulatorProvider.get();
        ((Initializer) this.initializer).initialize();
        return new SimulatedDriveController(config, simulator);
    }
}
