/*
 * Provider2 that stores seven ConfigSource inputs and passes them, in the same order, to a new
 * NavigationNotificationDependencies on each get(). This constructor accepts nulls. They are
 * rejected only when get() builds the bundle, so a missing source fails at first use rather than
 * when the factory is wired.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;

public final class NavigationNotificationDependenciesFactory implements Provider2 {
    private final ConfigSource contextProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource iconProvider;
    private final ConfigSource intentProvider;
    private final ConfigSource resourcesProvider;
    private final ConfigSource timerProvider;
    private final ConfigSource viewProvider;

    public NavigationNotificationDependenciesFactory(ConfigSource contextProvider, ConfigSource resourcesProvider, ConfigSource iconProvider, ConfigSource executorProvider, ConfigSource timerProvider, ConfigSource viewProvider, ConfigSource intentProvider) {
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.iconProvider = iconProvider;
        this.executorProvider = executorProvider;
        this.timerProvider = timerProvider;
        this.viewProvider = viewProvider;
        this.intentProvider = intentProvider;
    }

    @Override
    public final NavigationNotificationDependencies get() {
        // The argument order must match the dependencies constructor. All seven parameters share
        // the ConfigSource type, so a swap would still compile.
        return new NavigationNotificationDependencies(this.contextProvider, this.resourcesProvider, this.iconProvider, this.executorProvider, this.timerProvider, this.viewProvider, this.intentProvider);
    }
}
