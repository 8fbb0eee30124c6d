package com.facebook.react.internal.featureflags;

import org.robolectric.annotation.Implements;

/**
 * Tests only, for a test that runs a React Native screen: React Native reads its feature flags from its native
 * library, which a JVM under Robolectric cannot load. Shadowed, each native flag read answers false (the features
 * off, the classic architecture the app's host uses).
 */
@Implements(ReactNativeFeatureFlagsCxxInterop.class)
public class ShadowReactNativeFeatureFlagsCxxInterop {
}
