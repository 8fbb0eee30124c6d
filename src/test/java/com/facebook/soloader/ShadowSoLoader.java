package com.facebook.soloader;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: SoLoader reads the app's native library folder, which a JVM under Robolectric does not have, so
 * PrilariaApp's {@code SoLoader.init} call puts SoLoader in its test mode instead (libraries then load through
 * System.loadLibrary, which finds none here: React Native's native side does not run on this host). As this is the
 * first call of PrilariaApp.onCreate, it also gives the test JVM a default handler for uncaught exceptions, which prints
 * them: Crashlytics, which the app starts next, ends the process on an uncaught exception when no default handler
 * exists, and background work of an app from an earlier test can fail once that test's environment is gone. The
 * handler is set anew at each start: Crashlytics and Intercom wrap the handler they find, so the apps of earlier tests
 * would stack their handlers, each holding the failing thread for seconds, and a later test's main thread would stall.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, ExternalSoMapping externalSoMapping) {
        SoLoader.setInTestMode();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            System.err.println("Uncaught in " + thread.getName() + ":");
            throwable.printStackTrace();
        });
    }
}
