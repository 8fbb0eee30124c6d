/*
 * Empty interface; MapView2 returns it from getCalloutSettings.
 */
package com.google.android.libraries.navigation.internal.od;

public interface CalloutSettings {
}
