/*
 * Final class with no fields or methods, instantiated by AnalyticsFactory.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class Analytics {
}
