/*
 * Holds one static ThresholdConfigFactory, created when this holder class initializes.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class ThresholdConfigHolder {
    public static final ThresholdConfigFactory factory = new ThresholdConfigFactory();
}
