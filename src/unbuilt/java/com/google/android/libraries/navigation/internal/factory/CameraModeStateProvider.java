/*
 * Builds a new CameraModeState on every get() call from the settings the config source currently
 * holds, so each instance captures the settings as they were at that call.
 */
package com.google.android.libraries.navigation.internal.factory;

import com.google.android.libraries.navigation.internal.cameramode.CameraModeState;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.sources.ConfigSource;

public final class CameraModeStateProvider implements Provider2 {
    private final ConfigSource provider;

    public CameraModeStateProvider(ConfigSource source) {
        this.provider = source;
    }

    @Override
    public Object get() {
        // A ClassCastException follows if the source yields anything other than a SettingsStore.
        SettingsStore settings = (SettingsStore)this.provider.get();
        return new CameraModeState(settings);
    }
}
