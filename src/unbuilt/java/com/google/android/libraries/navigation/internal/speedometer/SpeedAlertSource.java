/*
 * Empty interface; the presenter's severity checks cast its instance to PolicyState.
 */
package com.google.android.libraries.navigation.internal.speedometer;

public interface SpeedAlertSource {
}
