/*
 * Runs a drive simulation along a route when the demo driving setting holds a number other than
 * "0", and uses that number as the simulator's step width. Leaving the mode stops any run, and
 * starting a new run stops the current one first. The driving flag keeps the simulator from being
 * stopped twice, and entering the mode does nothing.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.util.Audience;
import com.google.android.libraries.navigation.internal.util.DebugToast;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.listener.ModeCallbacks;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings.SettingType;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.simulation.DriveSimulator;

/**
 * Starts and stops a simulated drive depending on the demo driving setting.
 */
public final class SimulatedDriveController implements ModeCallbacks {

    /**
     * True between a successful simulator start and the next stop; stopSimulation checks it so
     * that stop is called only on a running simulator.
     */
    private boolean driving;
    /**
     * Counts started simulations and is never reset.
     */
    private int simulatedSteps = 0;

    private final SettingsStore config;
    private final DriveSimulator simulator;

    public SimulatedDriveController(SettingsStore config, DriveSimulator simulator) {
        this.config = config;
        this.simulator = simulator;
    }

    @Override
    public final void onEnter() {}

    @Override
    public final void onExit() {
        stopSimulation();
    }

    /** Stops the simulation if it's been enabled. */
    public final void stopSimulation() {
        if (driving) {
            simulator.stop();
            driving = false;
        }
    }

    public final void startSimulation(EventBus eventBus, BadgeConfig route, double durationSeconds) {
        // Any running simulation is stopped before the setting check.
        stopSimulation();
        SettingType key = SettingKey.demoDrivingSimulation;
        // A missing setting defaults to "0", which disables the simulation.
        String str = config.getString(key, "0");
        if ("0".equals(str)) {
            return;
        }
        // The setting is parsed as a float step width, so "1.5" gives 1.5; a non-numeric value
        // throws NumberFormatException after the previous run has already been stopped, which
        // leaves driving false.
        float stepWidth = Float.parseFloat(str);
        DebugToast event = new DebugToast("Starting simulated drive.", Audience.PARTNERS);
        eventBus.post(event);
        simulator.start(route, stepWidth, durationSeconds);
        driving = true;
        simulatedSteps += 1;
    }
}
