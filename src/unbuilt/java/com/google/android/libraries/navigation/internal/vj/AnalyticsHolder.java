/*
 * Holds one shared AnalyticsFactory, created once when this holder class initializes.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class AnalyticsHolder {
    public static final AnalyticsFactory factory = new AnalyticsFactory();
}
