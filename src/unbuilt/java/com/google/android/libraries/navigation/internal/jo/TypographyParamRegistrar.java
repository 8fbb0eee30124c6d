/*
 * Constructing this class schedules one ConfigUpdateTask on the given executor for the
 * ON_STARTUP_FULLY_COMPLETE phase; it keeps no fields of its own.
 */
package com.google.android.libraries.navigation.internal.jo;

import com.google.android.libraries.navigation.internal.aep.ContextProvider;
import com.google.android.libraries.navigation.internal.settings4.IntentExtras;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.startup3.StartupPhase;
import com.google.android.libraries.navigation.internal.startup3.Stop;

import java.util.concurrent.Executor;

public final class TypographyParamRegistrar {
    /**
     * User-scoped setting key that ConfigUpdateTask writes.
     */
    public static final IntentExtras TYPOGRAPHY_CLIENT_PARAM = new IntentExtras("gm3_typography_client_param_enabled", SettingKey.userScope);

    public TypographyParamRegistrar(ContextProvider contextProvider, SettingsStore settingsStore, Stop stop, Executor executor) {
        // Scheduling happens in the constructor, so every instance queues one more task.
        stop.schedule(new ConfigUpdateTask(settingsStore, contextProvider), executor, StartupPhase.ON_STARTUP_FULLY_COMPLETE);
    }
}
