package com.facebook.react;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Tests only, for a test that runs a React Native screen: undoes {@link ShadowReactNativeHost} (which gives the app's
 * host no instance), so the host builds its real instance manager from the app's packages; the native JavaScript
 * engine is left out by {@link ShadowReactNativeEngine}.
 */
@Implements(ReactNativeHost.class)
public class ShadowReactNativeHostWithInstance {
    @RealObject
    private ReactNativeHost host;

    @Implementation
    protected ReactInstanceManager getReactInstanceManager() {
        return reflector(HostReflector.class, host).getReactInstanceManager();
    }

    @ForType(ReactNativeHost.class)
    interface HostReflector {
        @Direct
        ReactInstanceManager getReactInstanceManager();
    }
}
