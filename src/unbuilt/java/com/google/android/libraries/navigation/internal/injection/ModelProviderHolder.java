/*
 * Holds one shared ModelProvider, created when this class is first initialized.
 */
package com.google.android.libraries.navigation.internal.injection;

final class ModelProviderHolder {
    public static final ModelProvider modelProvider;

    static {
        modelProvider = new ModelProvider();
    }
}
