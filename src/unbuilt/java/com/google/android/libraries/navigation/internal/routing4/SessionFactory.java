/*
 * Builds a new Extras on each get call from five provider results, passed in the order bus, event
 * queue, settings store, experiment config, clock. Providers are matched by constructor position,
 * not by field name. settingsProvider yields the EventQueue, dispatcherProvider the SettingsStore
 * and locationProvider the Clock. clockProvider is itself cast to ConfigSupplier to get the
 * ExperimentConfig.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.ConfigSupplier;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class SessionFactory implements Provider2 {
    private final ConfigSource eventBusProvider;
    private final ConfigSource settingsProvider;
    private final ConfigSource dispatcherProvider;
    private final ConfigSource clockProvider;
    private final ConfigSource locationProvider;

    public SessionFactory(
            final ConfigSource eventBusProvider,
            final ConfigSource settingsProvider,
            final ConfigSource dispatcherProvider,
            final ConfigSource clockProvider,
            final ConfigSource locationProvider) {
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public final Object get() {
        EventBus eventBus = (EventBus) eventBusProvider.get();
        // The second constructor argument must provide an EventQueue, or this cast throws
        // ClassCastException.
        EventQueue eventQueue = (EventQueue) settingsProvider.get();
        // The third constructor argument must provide a SettingsStore.
        SettingsStore settingsStore = (SettingsStore) dispatcherProvider.get();
        // The fourth argument must itself be a ConfigSupplier rather than just a ConfigSource.
        ExperimentConfig experimentConfig = ((ConfigSupplier) clockProvider).get();
        // The fifth argument must provide a Clock.
        Clock clock2 = (Clock) locationProvider.get();
        return new Extras(eventBus, eventQueue, settingsStore, experimentConfig, clock2);
    }
}
