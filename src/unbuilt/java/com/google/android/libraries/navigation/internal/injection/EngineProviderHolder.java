/*
 * Holds one shared EngineProvider, created when this class is first initialized.
 */
package com.google.android.libraries.navigation.internal.injection;

final class EngineProviderHolder {
    public static final EngineProvider engineProvider;

    static {
        engineProvider = new EngineProvider();
    }
}
