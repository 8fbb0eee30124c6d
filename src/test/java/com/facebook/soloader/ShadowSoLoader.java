package com.facebook.soloader;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: SoLoader reads the app's native library folder, which a JVM under Robolectric does not have, so
 * PrilariaApp's {@code SoLoader.init} call puts SoLoader in its test mode instead (libraries then load through
 * System.loadLibrary, which finds none here: React Native's native side does not run on this host).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, ExternalSoMapping externalSoMapping) {
        SoLoader.setInTestMode();
    }
}
