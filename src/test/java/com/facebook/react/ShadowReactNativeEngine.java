package com.facebook.react;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only, for a test that runs a React Native screen: stands in for React Native's native part. The instance
 * manager is React Native's own, but the JavaScript engine (Hermes, a native library a JVM under Robolectric cannot
 * load) does not start: the thread that would build the React context from the bundle is not run, so the context
 * stays pending, as while an app's bundle is still loading. Used with {@link ShadowReactNativeHostWithInstance}.
 */
@Implements(ReactInstanceManager.class)
public class ShadowReactNativeEngine {
    @Implementation
    protected void runCreateReactContextOnNewThread(
            @ClassName("com.facebook.react.ReactInstanceManager$ReactContextInitParams") Object initParams) {
    }
}
