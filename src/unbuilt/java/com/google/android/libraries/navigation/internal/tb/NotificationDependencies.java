/*
 * Holds seven ConfigSource handles and rejects any null one at construction with
 * NullPointerException, so readers of these public final fields never see null. The constructor
 * takes clock, executor, resources, notification manager, context, main thread, preferences in
 * that order, which differs from the field order, so positional callers must follow the
 * constructor.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.afp.ConfigSource;

import java.util.Objects;

public final class NotificationDependencies {
    public final ConfigSource clock;
    public final ConfigSource context;
    public final ConfigSource executor;
    public final ConfigSource mainThread;
    public final ConfigSource preferences;
    public final ConfigSource resources;
    public final ConfigSource notificationManager;

    public NotificationDependencies(ConfigSource clock, ConfigSource executor, ConfigSource resources, ConfigSource notificationManager, ConfigSource context, ConfigSource mainThread, ConfigSource preferences) {
        Objects.requireNonNull(clock);
        this.clock = clock;
        Objects.requireNonNull(executor);
        this.executor = executor;
        Objects.requireNonNull(resources);
        this.resources = resources;
        Objects.requireNonNull(notificationManager);
        this.notificationManager = notificationManager;
        Objects.requireNonNull(context);
        this.context = context;
        Objects.requireNonNull(mainThread);
        this.mainThread = mainThread;
        Objects.requireNonNull(preferences);
        this.preferences = preferences;
    }
}
