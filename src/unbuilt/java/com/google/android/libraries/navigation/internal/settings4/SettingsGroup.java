/*
 * Bundles an array of setting keys, kept as given, with the fixed prefix "Camera_".
 */
package com.google.android.libraries.navigation.internal.settings4;

public final class SettingsGroup {
    public final SettingKey[] keys;
    public final String prefix = "Camera_";

    public SettingsGroup(SettingKey[] keys) {
        this.keys = keys;
    }
}
