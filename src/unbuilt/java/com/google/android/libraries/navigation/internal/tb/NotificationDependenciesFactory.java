/*
 * Stores seven ConfigSource handles without checking them and builds a new
 * NotificationDependencies from them on every get. A null argument here therefore only fails, with
 * NullPointerException, on the first get.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;

public final class NotificationDependenciesFactory implements Provider2 {
    private final ConfigSource clock;
    private final ConfigSource context;
    private final ConfigSource executor;
    private final ConfigSource mainThread;
    private final ConfigSource notificationManager;
    private final ConfigSource preferences;
    private final ConfigSource resources;

    public NotificationDependenciesFactory(ConfigSource clock, ConfigSource executor, ConfigSource resources, ConfigSource notificationManager, ConfigSource context, ConfigSource mainThread, ConfigSource preferences) {
        this.clock = clock;
        this.executor = executor;
        this.resources = resources;
        this.notificationManager = notificationManager;
        this.context = context;
        this.mainThread = mainThread;
        this.preferences = preferences;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.Provider2
    public final NotificationDependencies get() {
        // Arguments go in the exact order the NotificationDependencies constructor declares,
        // keeping each source in its matching field; each call returns a separate instance.
        return new NotificationDependencies(this.clock, this.executor, this.resources, this.notificationManager, this.context, this.mainThread, this.preferences);
    }
}
