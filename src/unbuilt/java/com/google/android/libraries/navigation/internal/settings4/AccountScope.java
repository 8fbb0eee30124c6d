/*
 * A SettingScope with no members; SettingKey creates a new one for each account-scoped key.
 */
package com.google.android.libraries.navigation.internal.settings4;

public final class AccountScope implements SettingScope {
}
