/*
 * A SettingScope with no members; SettingKey shares one instance of it across user-wide keys.
 */
package com.google.android.libraries.navigation.internal.settings4;

public final class UserScope implements SettingScope {
}
