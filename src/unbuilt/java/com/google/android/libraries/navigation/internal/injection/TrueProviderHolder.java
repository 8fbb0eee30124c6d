/*
 * Holds one shared TrueProvider, created when this class is first initialized.
 */
package com.google.android.libraries.navigation.internal.injection;

final class TrueProviderHolder {
    public static final TrueProvider trueProvider;

    static {
        trueProvider = new TrueProvider();
    }
}
