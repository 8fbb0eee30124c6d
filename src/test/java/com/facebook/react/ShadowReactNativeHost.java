package com.facebook.react;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: a React Native instance loads fbjni and its JavaScript engine as native libraries, which a JVM under
 * Robolectric cannot. Here the host has no instance, so PrilariaApp's early creation of the React context fails into
 * its own catch and is logged; the React Native screens do not run on this host.
 */
@Implements(ReactNativeHost.class)
public class ShadowReactNativeHost {
    @Implementation
    protected ReactInstanceManager getReactInstanceManager() {
        return null;
    }
}
