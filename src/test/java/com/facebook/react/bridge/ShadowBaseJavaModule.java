package com.facebook.react.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Tests only: a module's React context getter checks it through Infer's annotation library, which React Native's
 * release AAR uses but this build does not carry; here the getter hands back the context the module was built with.
 */
@Implements(BaseJavaModule.class)
public class ShadowBaseJavaModule {
    @RealObject
    private BaseJavaModule module;

    @Implementation
    protected ReactApplicationContext getReactApplicationContext() {
        return ReflectionHelpers.getField(module, "mReactApplicationContext");
    }
}
