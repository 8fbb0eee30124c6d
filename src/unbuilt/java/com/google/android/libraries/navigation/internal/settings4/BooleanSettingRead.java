/*
 * Reads one boolean setting on demand. Each get call asks the SettingsRegistry given at
 * construction for the stored key's value and passes false as the default, so the result is a
 * boxed Boolean.
 */
package com.google.android.libraries.navigation.internal.settings4;

import com.google.android.libraries.navigation.internal.functional.Supplier2;

public final class BooleanSettingRead implements Supplier2 {
    public final SettingsRegistry settingsRegistry;
    public final IntentExtras setting;

    public BooleanSettingRead(SettingsRegistry settingsRegistry, IntentExtras setting) {
        this.settingsRegistry = settingsRegistry;
        this.setting = setting;
    }

    @Override
    public final Object get() {
        return this.settingsRegistry.getBooleanOrDefault(this.setting, false);
    }
}
