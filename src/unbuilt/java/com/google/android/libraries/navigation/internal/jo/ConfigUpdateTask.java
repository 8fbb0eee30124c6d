/*
 * Runnable that copies the enabled flag of a provided FlagSettingsGroup into the settings store
 * under TypographyParamRegistrar.TYPOGRAPHY_CLIENT_PARAM. TypographyParamRegistrar creates it and
 * schedules it to run after startup completes.
 */
package com.google.android.libraries.navigation.internal.jo;

import com.google.android.libraries.navigation.internal.messages2.FlagSetting;
import com.google.android.libraries.navigation.internal.messages2.FlagSettingsGroup;
import com.google.android.libraries.navigation.internal.aep.ContextProvider;
import com.google.android.libraries.navigation.internal.settings4.IntentExtras;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class ConfigUpdateTask implements Runnable {
    public final SettingsStore registry;
    public final ContextProvider settingsProvider;

    public ConfigUpdateTask(SettingsStore settingsStore, ContextProvider contextProvider) {
        this.registry = settingsStore;
        this.settingsProvider = contextProvider;
    }

    @Override
    public final void run() {
        ContextProvider contextProvider = this.settingsProvider;
        SettingsStore settingsStore = this.registry;
        IntentExtras intentExtras = TypographyParamRegistrar.TYPOGRAPHY_CLIENT_PARAM;
        // The group is fetched when the task runs, not when it is built, so the stored flag
        // reflects that moment; the provider must supply a FlagSettingsGroup or the cast throws.
        FlagSetting flagSetting = ((FlagSettingsGroup) contextProvider.get()).setting;
        // A missing setting falls back to the default instance, so the stored value is then its
        // enabled field.
        if (flagSetting == null) {
            flagSetting = FlagSetting.DEFAULT_INSTANCE;
        }
        settingsStore.putBoolean(intentExtras, flagSetting.enabled);
    }
}
