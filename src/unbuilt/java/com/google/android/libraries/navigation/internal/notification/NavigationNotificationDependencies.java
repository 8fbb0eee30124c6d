/*
 * Immutable bundle of seven ConfigSource inputs for the navigation notification. The constructor
 * rejects a null for every source except timerProvider, which may be null. Each rejection is a
 * throw null, which raises a NullPointerException without a message.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;

public final class NavigationNotificationDependencies {
    public final ConfigSource contextProvider;
    public final ConfigSource executorProvider;
    public final ConfigSource iconProvider;
    public final ConfigSource intentProvider;
    public final ConfigSource resourcesProvider;
    public final ConfigSource timerProvider;
    public final ConfigSource viewProvider;

    public NavigationNotificationDependencies(ConfigSource contextProvider, ConfigSource resourcesProvider, ConfigSource iconProvider, ConfigSource executorProvider, ConfigSource timerProvider, ConfigSource viewProvider, ConfigSource intentProvider) {
        // Checks run in parameter order and stop at the first null, so any field assigned before
        // it is lost with the half-built object.
        if (contextProvider != null) {
            this.contextProvider = contextProvider;
            if (resourcesProvider != null) {
                this.resourcesProvider = resourcesProvider;
                if (iconProvider != null) {
                    this.iconProvider = iconProvider;
                    if (executorProvider != null) {
                        this.executorProvider = executorProvider;
                        // timerProvider is stored without a null check, unlike the other six
                        // sources.
                        this.timerProvider = timerProvider;
                        if (viewProvider != null) {
                            this.viewProvider = viewProvider;
                            if (intentProvider != null) {
                                this.intentProvider = intentProvider;
                                return;
                            }
                            // Each throw belongs to the check directly above it, and the resulting
                            // exception does not say which source was missing.
                            throw null;
                        }
                        throw null;
                    }
                    throw null;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }
}
