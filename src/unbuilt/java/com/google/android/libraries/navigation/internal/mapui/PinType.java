/*
 * Enum of pin kinds; newDefaultBuilder selects NORMAL for every default pin.
 */
package com.google.android.libraries.navigation.internal.mapui;

public enum PinType {
    NORMAL,
    AD,
    MINI,
    AD_PURPLE,
    CUSTOM_ICON,
    AD_GREEN,
    NAMED_STYLE;
}
