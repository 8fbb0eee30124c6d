/*
 * When a layer becomes enabled; FeatureGate assigns one mode to each configured layer.
 */
package com.google.android.libraries.navigation.internal.proto;

public enum StartupMode {
    ENABLE_AT_STARTUP,
    ENABLE_AFTER_STARTUP,
    ENABLE_WHEN_INTENTED
}
