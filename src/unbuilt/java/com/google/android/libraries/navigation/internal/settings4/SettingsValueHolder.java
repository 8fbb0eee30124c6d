/*
 * A mutable holder for one String, which is null until assigned.
 */
package com.google.android.libraries.navigation.internal.settings4;

public final class SettingsValueHolder {
    public String value;
}
