/*
 * Singleton marker value that is passed when actions are posted.
 */
package com.google.android.libraries.navigation.internal.ov;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }
}
