/*
 * A marker type with no methods, implemented by DeviceScope, UserScope and AccountScope.
 */
package com.google.android.libraries.navigation.internal.settings4;

public interface SettingScope {
}
