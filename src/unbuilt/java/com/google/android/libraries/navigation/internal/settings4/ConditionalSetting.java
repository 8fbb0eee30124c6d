/*
 * Supplies a setting only when its key is registered. get checks the SettingsRegistry's key
 * collection for the key and returns Absent.INSTANCE if the key is missing. Otherwise it calls the
 * fallback supplier and wraps that result with Lookup.of.
 */
package com.google.android.libraries.navigation.internal.settings4;

import com.google.android.libraries.navigation.internal.functional.Absent;
import com.google.android.libraries.navigation.internal.functional.Lookup;
import com.google.android.libraries.navigation.internal.functional.Supplier2;

public final class ConditionalSetting implements Supplier2 {
    public final Supplier2 fallback;
    public final String key;
    public final SettingsRegistry settingsRegistry;

    public ConditionalSetting(SettingsRegistry settingsRegistry, String key, Supplier2 fallback) {
        this.settingsRegistry = settingsRegistry;
        this.key = key;
        this.fallback = fallback;
    }

    @Override
    public final Object get() {
        // Checked first so that the fallback supplier is never called for a key the registry does
        // not hold.
        if (!this.settingsRegistry.keys.contains(this.key)) {
            return Absent.INSTANCE;
        }
        return Lookup.of(this.fallback.get());
    }
}
