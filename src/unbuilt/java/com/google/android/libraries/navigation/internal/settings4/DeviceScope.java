/*
 * A SettingScope with no members; SettingKey shares one instance of it across every device-wide
 * key.
 */
package com.google.android.libraries.navigation.internal.settings4;

public final class DeviceScope implements SettingScope {
}
