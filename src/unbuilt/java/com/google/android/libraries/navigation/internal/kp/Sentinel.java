/*
 * Provides four fixed marker objects that callers can compare by identity.
 */
package com.google.android.libraries.navigation.internal.kp;

import java.util.concurrent.ConcurrentHashMap;

/** Shared marker instances. */
public final class Sentinel {

    /**
     * Each constant is a separate instance, so ALPHA == BETA is false.
     */
    public static final Sentinel ALPHA = new Sentinel();
    public static final Sentinel BETA = new Sentinel();
    public static final Sentinel GAMMA = new Sentinel();
    public static final Sentinel DELTA = new Sentinel();

    static {
        new ConcurrentHashMap<>();
    }
}
