/*
 * Connects the settings' readiness events to a ParamsRefresher and lets callers force a refresh.
 * The constructor registers a StartListener on those events with the main-thread executor, and
 * that listener starts the refresher. requestUpdate either marks the refresher so that its first
 * refresh after start runs with no delay (state 2) or, once the refresher has started (state 3),
 * schedules an immediate fetch.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.clientparamsapi.ImageSetEntryBuilder;
import com.google.android.libraries.navigation.internal.concurrent.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.clientparameters2.TimestampedSettings;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClientParamsManager implements ImageSetEntryBuilder {
    private static final Logger logger = Logger.forName("com.google.android.libraries.navigation.internal.iu.r");

    public final ParamsRefresher refresher;
    public final TimestampedSettings settings;
    public final ContextProvider clientConfigProvider;
    public final ContextProvider localeProvider;
    public final SettingsStore prefs;

    /**
     * Incremented once per requestUpdate call.
     */
    private final AtomicInteger forcedUpdateCount = new AtomicInteger(0);
    private final StartListener startListener;

    public ClientParamsManager(
            TimestampedSettings timestampedSettings,
            ParamsRefresher paramsRefresher,
            ContextProvider contextProvider,
            ContextProvider contextProvider2,
            SettingsStore settingsStore) {
        // The listener only holds a reference here; it reads the manager's fields when an event
        // fires, and registration happens last so those fields are already set.
        StartListener startListener = new StartListener(this);
        this.startListener = startListener;
        this.settings = timestampedSettings;
        this.refresher = paramsRefresher;
        this.clientConfigProvider = contextProvider;
        this.localeProvider = contextProvider2;
        this.prefs = settingsStore;
        timestampedSettings.readinessEvents()
            .addListener(startListener, MainThreadExecutor.INSTANCE);
    }

    @Override
    public final void requestUpdate() {
        this.forcedUpdateCount.incrementAndGet();
        ParamsRefresher refresher = this.refresher;
        // The state check uses the same lock StartListener holds while it sets state to 3. A
        // request therefore lands either before start, as state 2, or after it, as a direct
        // schedule.
        synchronized (refresher.lock) {
            if (refresher.state != 3) {
                refresher.state = 2;
                return;
            }
        }
        // The caller's thread name travels with the task and ends up in the refresher's lastSource
        // text.
        String threadName = Thread.currentThread().getName();
        refresher.scheduleRefresh(0L, RefreshReason.FORCED_UPDATE, threadName);
    }
}
